package com.ixtatia.payment.berthapaysdk.fueling

import kotlinx.coroutines.flow.StateFlow

/**
 * Actions go in through action, and results come back only as states through getState.
 */
interface FuelingStateMachine {

    /**
     * Send the actions to be processed by the [FuelingStateMachine]
     */
    fun action(action: FuelingAction)

    /**
     * The state flow to be observed for changes on the [FuelingState].
     */
    fun getState(): StateFlow<FuelingState>
}
