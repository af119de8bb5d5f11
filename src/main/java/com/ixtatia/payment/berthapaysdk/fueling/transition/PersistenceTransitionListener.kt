package com.ixtatia.payment.berthapaysdk.fueling.transition

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.cache.FuelingDataRepository

/**
 * Saves each transition to the [FuelingDataRepository],
 * except those caused by retry and cancellation-dismissed actions.
 */
internal class PersistenceTransitionListener(
	private val fuelingDataRepository: FuelingDataRepository,
) : TransitionListener {

	override suspend fun onTransition(action: FuelingAction, transition: FuelingTransition) {
		// Retry and CancellationDismissed never reach the repository. Every other action is saved,
		// whatever its new state.
		if (action !is FuelingAction.Retry && action !is FuelingAction.CancellationDismissed) {
			fuelingDataRepository.save(
				fuelingAction = action,
				fuelingTransition = transition,
			)
		}
	}
}
