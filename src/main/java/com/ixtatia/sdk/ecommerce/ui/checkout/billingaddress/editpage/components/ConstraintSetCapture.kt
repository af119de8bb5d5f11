/*
 * Snapshots the constraint set built by a ConstraintLayoutScope each time it is invoked. The first
 * snapshot seeds both the start and end states, and each later one is offered to the channel
 * instead.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Capture ConstraintSet by ConstraintLayoutScope
 */
class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // If either state is still null, both receive this one set, so start and end match until a
        // later capture goes through the channel.
        if (start.value == null || end.value == null) {
            start.value = newConstraintSet

            end.value = start.value
        } else {
            // trySend does not suspend, and its result is not checked here.
            channel.trySend(newConstraintSet)
        }
    }
}
