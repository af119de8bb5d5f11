/*
 * Takes a raw constraint set of the layout scope's current container object each time it runs, and
 * either stores it in the start and end state pair or passes it on through the channel.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

// The first snapshot seeds both start and end; later snapshots are sent to the channel.
internal class ConstraintSetSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val snapshot = RawConstraintSet(scope.containerObject.clone())
        val originalRegular = start.value
        // Both start and end must already be set before a snapshot goes to the channel; if either
        // is null, this snapshot seeds them again.
        if (originalRegular != null && end.value != null) {
            // trySend does not suspend; if the channel cannot take the value, the result is
            // ignored and this snapshot is lost.
            channel.trySend(snapshot)
        } else {
            start.value = snapshot
            // End receives the very same snapshot instance as start, not a separate capture.
            end.value = start.value
        }
    }
}
