/*
 * Passes states from the pre-commit state machine to the pumping fragment. WaitingForPumping is
 * rendered, Error goes to the fragment's handleError, and all other states are ignored.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.pumping

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import kotlinx.coroutines.flow.FlowCollector

internal class PumpingStateCollector(
    private val fragment: PreCommitPumpingFragment,
) : FlowCollector<FuelingState> {

    override suspend fun emit(value: FuelingState) {
       if (value is FuelingState.WaitingForPumping) {
           fragment.render(value)
       } else if (value is FuelingState.Error) {
           fragment.handleError(value)
       }
    }
}
