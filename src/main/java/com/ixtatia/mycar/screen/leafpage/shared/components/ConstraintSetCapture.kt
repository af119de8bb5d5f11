/*
 * Clones the constraint layout container into a RawConstraintSet on each invoke. The first
 * snapshot seeds both start and end, and later ones go to the channel.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val value = RawConstraintSet(scope.containerObject.clone())
        // Both states must be non-null to send; if either is null, both are reset to the same new
        // snapshot.
        when {
            start.value != null && end.value != null -> {
                channel.trySend(value)
            }
            else -> {
                start.value = value
                end.value = start.value
            }
        }
    }
}
