/*
 * Works as a no-argument callback that copies the layout scope's current container object into a
 * new raw constraint set. The first call puts that set into both the start and end states. Later
 * calls, once both states are non-null, push each new set onto the channel instead.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    // Sends the new set once both states are filled; otherwise uses it as start and end.
    override fun invoke() {
        // Cloning gives each set its own copy of the container object rather than the scope's live
        // one.
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        when {
            start.value != null && end.value != null -> {
                // trySend does not suspend, and its result is ignored, so a set the channel cannot
                // accept is simply dropped.
                channel.trySend(
                    element = newConstraintSet
                )
            }

            else -> {
                start.value = newConstraintSet
                // end is read back from start, so both states hold the same instance.
                end.value = start.value
            }
        }
    }

}
