package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

/**
 * Constraint Layout Snapshot class used to populate information between different [RawConstraintSet]s.
 *
 * @property scope [ConstraintLayoutScope] which will be used to extract [containerObject] and create appropriate [RawConstraintSet].
 * @property start compose state parameter used to store start constraints.
 * @property end compose state parameter used to store end constraints.
 * @property channel channel receiving new constraints once [start] and [end] are populated.
 */
private class ConstraintLayoutSnapshot(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    /**
     * Snapshot invoke when new [RawConstraintSet] should be created.
     * On the first call both [start] and [end] are set to the new set;
     * on later calls the new set is sent to [channel].
     */
    override operator fun invoke() {
        // The container is cloned so that the stored set is a separate object from the live
        // container.
        val set = RawConstraintSet(scope.containerObject.clone())

        if (start.value != null && end.value != null) {
            // trySend does not suspend, so if the channel is full or closed, this set is dropped.
            channel.trySend(set)
        } else {
            start.value = set
            // On the first call, start and end hold the same instance, so they start out equal.
            end.value = start.value
        }
    }
}
