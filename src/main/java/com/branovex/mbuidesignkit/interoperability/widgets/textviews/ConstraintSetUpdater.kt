/*
 * Snapshots the layout's current constraints on each call: the first snapshot seeds both the start
 * and end states, and every later one is sent to the channel instead.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Dynamically update the constraint sets in the Layout
 */
private class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val newConstraintSet =
            RawConstraintSet(scope.containerObject.clone())

        // Both states stay non-null after the first call, so all later snapshots take this branch.
        if (start.value != null && end.value != null) {
            channel.trySend(newConstraintSet)
        } else {
            start.value = newConstraintSet
            // Start and end now hold the same snapshot object.
            end.value = start.value
        }
    }
}
