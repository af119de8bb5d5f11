/*
 * Wraps the scope's current container as a RawConstraintSet on each call, seeding the start and
 * end states once and passing every later snapshot to a channel.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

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
    override fun invoke() {
        val copy = RawConstraintSet(scope.containerObject.clone())

        // The first snapshot fills both states; later ones are sent through the channel.
        if (start.value == null || end.value == null) {
            start.value = copy
            // end receives the very object just stored in start, not a second copy.
            end.value = start.value
        } else {
            // trySend never suspends, and its result is ignored, so a snapshot that cannot be sent
            // is dropped.
            channel.trySend(copy)
        }
    }
}
