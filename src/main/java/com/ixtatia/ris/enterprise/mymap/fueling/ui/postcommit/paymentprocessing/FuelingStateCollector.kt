package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentprocessing

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The post-commit payment processing page's part of the post-commit states: a state carrying the flow's context
 * shows its pump, an error is handed to the page.
 */
internal class FuelingStateCollector(
    private val fragment: PostCommitPaymentProcessingFragment,
) : FlowCollector<FuelingState> {

    override suspend fun emit(value: FuelingState) {
        if (value is FuelingState.Error) {
            fragment.handleError(value)
        } else {
            value.fuelingContext?.let { fragment.showPumpInfo(it) }
        }
    }
}
