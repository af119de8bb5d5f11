/*
 * Each call snapshots the layout's current container object as a RawConstraintSet. The first
 * snapshot seeds the shared start and end states. Later snapshots are queued on the channel for
 * whoever reads it.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components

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
        // The container object is cloned, so the snapshot is a separate object from the one the
        // scope keeps editing.
        val set = RawConstraintSet(scope.containerObject.clone())
        // The first set initialises both states; later sets are sent through the channel.
        if (start.value != null && end.value != null) {
            // trySend never suspends; if the channel cannot take the set, the set is dropped and
            // the result is ignored.
            channel.trySend(set)
        } else {
            start.value = set
            // End gets the same instance as start, so both states begin from one snapshot.
            end.value = start.value
        }
    }

}
