/*
 * Watches the station data state machine only for connection errors. Such an error shows a retry
 * dialog that sends the failed action again to stationDataStateMachine, and any other state
 * dismisses that dialog.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import kotlinx.coroutines.flow.FlowCollector

internal class StationDataStateCollector(private val dialog: FuelingFlowContainerDialog) : FlowCollector<FuelingState> {

    override suspend fun emit(state: FuelingState) {
        if (state is FuelingState.Error.NoInternetConnection) {
            dialog.showNoInternetConnectionErrorWithRetryAction {
                // No retry happens when actionToRetry is null.
                state.actionToRetry?.let { action ->
                    dialog.stationDataStateMachine.action(FuelingAction.Retry(action))
                }
            }
        } else {
            dialog.dismissRetryDialog()
        }
    }
}
