package com.ixtatia.payment.berthapaysdk.fuelling.transition

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction

/** Told of every action a state machine takes and the transition it led to. */
internal interface TransitionObserver {
    suspend fun notify(action: FuelingAction, transition: FuelingTransition)
}
