/*
 * Sends each fueling error state to App Center crash reporting as a handled error.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.error

import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.payment.berthapaysdk.fueling.error.ErrorReporter
import com.microsoft.appcenter.crashes.Crashes

class FuelingErrorReporter : ErrorReporter {
    override fun report(state: FuelingState.Error) {
        // The state's toString becomes the exception message, which is the only state detail in
        // the report.
        Crashes.trackError(Exception(state.toString()))
    }
}
