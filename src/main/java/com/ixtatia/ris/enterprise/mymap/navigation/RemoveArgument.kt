/*
 * A closed set of two singleton options, exhaustively matchable in when.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

sealed class RemoveArgument {
    data object LeaveMapMarkers : RemoveArgument()
    data object DontShowDeletedChargingStation : RemoveArgument()
}
