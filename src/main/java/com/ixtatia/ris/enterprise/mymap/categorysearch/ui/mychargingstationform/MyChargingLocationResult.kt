package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

/**
 * Hands the location picked on the charging station location screen back to the form: the form takes it once.
 * Also remembers whether the user moved the pin, for tracking.
 */
class MyChargingLocationResult {
    private var result: GeoCoordinate? = null

    var markerPinMovedByUser: Boolean = false
        private set

    fun setResult(coordinate: GeoCoordinate) {
        result = coordinate
    }

    /** The picked location, or null when none was picked since the last call. */
    fun getResult(): GeoCoordinate? = result.also { result = null }

    fun markPinAsMovedByUser() {
        markerPinMovedByUser = true
    }
}
