package com.ixtatia.payment.berthapaysdk.fuelling.statemachine

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import kotlinx.coroutines.flow.StateFlow

/** A fuel-and-pay flow: the host sends it actions and follows its [state]. */
interface FuelingStateMachine {
    val state: StateFlow<FuelingState>

    fun action(action: FuelingAction)
}
