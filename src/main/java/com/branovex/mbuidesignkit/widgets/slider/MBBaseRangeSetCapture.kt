/*
 * Snapshots a ConstraintLayoutScope's current constraints as a RawConstraintSet, then either seeds
 * the start and end states or sends the snapshot on a channel.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class MBBaseRangeSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) {
    operator fun invoke() {
        val current = RawConstraintSet(scope.containerObject.clone())
        // Until both states hold a set, both get the same snapshot; later snapshots go to the
        // channel, where trySend drops one without suspending if the channel cannot accept it.
        if (start.value == null || end.value == null) {
            start.value = current
            end.value = start.value
        } else {
            channel.trySend(current)
        }
    }
}
