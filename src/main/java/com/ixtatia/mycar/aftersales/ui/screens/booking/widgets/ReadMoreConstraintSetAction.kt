package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Publishes constraint snapshots into start and end, which are shared with whoever also reads the
 * channel.
 */
internal class ReadMoreConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    // The first run seeds both start and end; later runs send the new set through the channel.
    override fun invoke() {
        // The set wraps a clone, so later changes to the scope's container do not alter it.
        val set = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend never suspends; when the channel cannot accept the set, it is dropped.
            channel.trySend(set)
        } else {
            start.value = set
            // Both start and end hold the same instance.
            end.value = start.value
        }
    }
}
