/*
 * Closed set of detail-screen errors, holding only a missing vehicle location.
 */
package com.ixtatia.ris.enterprise.mymap.ui.fueling

sealed class FuelingStationDetailError {
    object NoVehicleLocationError : FuelingStationDetailError()
}
