package com.ixtatia.ris.enterprise.shared.ui.compose.search

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Takes snapshots of the layout ConstraintSets.
 *
 * The first snapshot becomes both the start and the end set; once both are set,
 * further snapshots are sent to the channel.
 */
class ConstraintSetSnapshot(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // Cloned so later edits to containerObject don't change a snapshot already stored or sent.
        val currSnapshot = scope.containerObject.clone()
        val rawSet = RawConstraintSet(currSnapshot)
        if (start.value != null && end.value != null) {
            // the result of trySend is ignored
            channel.trySend(rawSet)
        } else {
            start.value = rawSet
            // Both states hold the same instance; every later call finds them set and sends to the
            // channel instead.
            end.value = start.value
        }
    }
}
