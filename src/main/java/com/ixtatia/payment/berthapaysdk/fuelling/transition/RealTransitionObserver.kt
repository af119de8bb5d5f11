/*
 * Passes each fuelling action and its transition to every listener in the list, one after another.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.transition

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction

internal class RealTransitionObserver(
        private val services: List<TransitionListener>
) : TransitionObserver {

    override suspend fun notify(action: FuelingAction, transition: FuelingTransition) {
        // Listeners run in list order, and each is awaited before the next; an exception from one
        // stops the remaining ones.
        services.forEach { service ->

            service.onTransition(action, transition)
        }
    }
}
