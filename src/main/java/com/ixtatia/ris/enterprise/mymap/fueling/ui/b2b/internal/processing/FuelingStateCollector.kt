package com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.processing

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The business processing page's part of the pre-commit states: a state carrying the flow's context shows its pump
 * and amount, an error is handed to the page, a finished fueling opens the summary.
 */
internal class FuelingStateCollector(
    private val fragment: ProcessingB2BInternalFragment,
) : FlowCollector<FuelingState> {

    override suspend fun emit(value: FuelingState) {
        if (value is FuelingState.Error) {
            fragment.handleError(value)
        } else if (value is FuelingState.FuelingFinished) {
            fragment.openPaymentSummaryB2BFragment()
        } else {
            value.fuelingContext?.let { fragment.showPumpInfoAndAmount(it) }
        }
    }
}
