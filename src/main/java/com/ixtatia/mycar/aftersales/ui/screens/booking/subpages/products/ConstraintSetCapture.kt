package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Captures the current constraints: the first capture fills the start and end states,
 * later ones are sent to the channel.
 */
internal class ConstraintSetCapture constructor(
    private val constraintScope: ConstraintLayoutScope,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
    private val constraintChannel:  Channel<RawConstraintSet>
) : Function0<Unit> {

    override fun invoke() {
        // A clone of the container is captured, not the container itself.
        val newValidConstraints = RawConstraintSet(constraintScope.containerObject.clone())

        // Until both states are set, they are seeded with the same set, so start equals end; every
        // later capture goes to the channel.
        if (startState.value == null || endState.value == null) {
            startState.value = newValidConstraints
            endState.value = startState.value
        } else {
            // trySend never suspends; a value the channel cannot take is dropped.
            constraintChannel.trySend(newValidConstraints)
        }
    }
}
