package com.ixtatia.payment.berthapaysdk.fuelling.transition

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction

/** One of the listeners a [TransitionObserver] hands each transition to. */
internal interface TransitionListener {
    suspend fun onTransition(action: FuelingAction, transition: FuelingTransition)
}
