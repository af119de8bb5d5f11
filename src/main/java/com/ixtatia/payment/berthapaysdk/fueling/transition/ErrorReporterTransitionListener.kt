/*
 * Passes each transition whose new state is an error to the error reporter. Other states do
 * nothing, and so does every transition when no reporter is given.
 */
package com.ixtatia.payment.berthapaysdk.fueling.transition

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.payment.berthapaysdk.fueling.error.ErrorReporter

class ErrorReporterTransitionListener(
	private val errorReporter: ErrorReporter?
) : TransitionListener {

	override suspend fun onTransition(action: FuelingAction, transition: FuelingTransition) {
		when (val state = transition.newState) {
			is FuelingState.Error -> errorReporter?.report(state)
		}
	}
}
