/*
 * Closed set of marker display states; being sealed, a when over it can be exhaustive.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling

sealed class FuelingMarkerStatus {
    object Selected : FuelingMarkerStatus()
    object Compact : FuelingMarkerStatus()
    object Full : FuelingMarkerStatus()
}
