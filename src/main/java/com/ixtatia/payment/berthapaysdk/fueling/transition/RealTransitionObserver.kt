/*
 * Hands each transition to every listener in list order, awaiting each one before calling the
 * next.
 */
package com.ixtatia.payment.berthapaysdk.fueling.transition

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction

class RealTransitionObserver(
	private val services: List<TransitionListener>
) : TransitionObserver {

	override suspend fun notify(action: FuelingAction, transition: FuelingTransition) {
		services.forEach { it.onTransition(action, transition) }
	}
}
