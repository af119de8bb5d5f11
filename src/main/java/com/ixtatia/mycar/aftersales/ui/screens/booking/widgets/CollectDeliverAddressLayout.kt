/*
 * Serves as the composable content of a constraint layout for the address modal. Each composition
 * marks the content as run, resets the constraint scope and emits ModalContent into it. After the
 * composition commits, it snapshots the resulting constraints. The first snapshot seeds both start
 * and end, and later snapshots go to the channel.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionAddressDomainType

import kotlinx.coroutines.channels.Channel

internal class CollectDeliverAddressLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val modalTitle: String,
    private val isDifferentDeliveryAddress: Boolean,
    private val addressesType: MobilityOptionAddressDomainType,
    private val collectAddress: CollectDeliverFormState,
    private val deliverAddress: CollectDeliverFormState,
    private val onChangeCollectAddress: (CollectDeliverFormState) -> Unit,
    private val onChangeDeliverAddress: (CollectDeliverFormState) -> Unit,
    private val onUseDifferentAddress: (Boolean) -> Unit,
    private val onCancel: () -> Unit,
    private val onSave: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker on every composition lets readers of this state see that the content
        // has recomposed.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; a source that is already set stays as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears earlier declarations so ModalContent builds its constraints into a fresh scope
        // instead of adding to the last pass.
        scope.reset()
        ModalContent(
            scope = scope,
            modalTitle = modalTitle,
            isDifferentDeliveryAddress = isDifferentDeliveryAddress,
            addressesType = addressesType,
            collectAddress = collectAddress,
            deliverAddress = deliverAddress,
            onChangeCollectAddress = onChangeCollectAddress,
            onChangeDeliverAddress = onChangeDeliverAddress,
            onUseDifferentAddress = onUseDifferentAddress,
            onCancel = onCancel,
            onSave = onSave
        )
        // Keyed on scope and channel, so the same callback is reused across recompositions until
        // either of them changes.
        val onCommit = remember(scope, channel) {
            {
                val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
                // If either set is missing, both get the same snapshot, so start and end begin
                // equal.
                if (start.value == null || end.value == null) {
                    start.value = rawConstraintSet
                    end.value = start.value
                } else {
                    // trySend never suspends, and a set the channel refuses is dropped. The
                    // trailing Unit makes both branches yield Unit.
                    channel.trySend(rawConstraintSet)
                    Unit
                }
            }
        }
        // Runs onCommit after each successful composition, so the clone holds what ModalContent
        // just declared.
        SideEffect(onCommit)
    }
}
