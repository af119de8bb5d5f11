/*
 * Declares a reporter for fueling error states and a shared message for failed station data
 * retrieval.
 */
package com.ixtatia.payment.berthapaysdk.fueling.error

import com.ixtatia.payment.berthapaysdk.fueling.FuelingState

interface ErrorReporter {

    companion object {
        const val ERROR_RETRIEVING_STATION_DATA: String = "Error retrieving station data"
    }

    fun report(state: FuelingState.Error)
}
