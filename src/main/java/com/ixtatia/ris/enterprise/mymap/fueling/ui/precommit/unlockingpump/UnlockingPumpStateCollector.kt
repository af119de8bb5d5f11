package com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.unlockingpump

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState

/**
 * The unlocking page's part of the pre-commit states, until the collecting coroutine is cancelled: a state carrying
 * the flow's context shows its pump and amount, an error is handed to the page.
 */
internal suspend fun collectUiState(fragment: PreCommitUnlockingPumpFragment) {
    fragment.preCommitStateMachine.state.collect { state ->
        if (state is FuelingState.Error) {
            fragment.handleError(state)
        } else {
            state.fuelingContext?.let { fragment.showPumpInfoAndAmount(it) }
        }
    }
}
