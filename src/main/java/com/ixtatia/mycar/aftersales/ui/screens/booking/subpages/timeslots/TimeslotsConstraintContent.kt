/*
 * Lays out the timeslot content, an inner-shadow strip and the bottom action buttons inside a
 * constraint layout scope, with the buttons pinned to the bottom and the content filling the space
 * above them. On each composition it writes the tracker, rebuilds the scope's references and,
 * after commit, snapshots the constraints into a raw set. The first snapshot seeds both start and
 * end; later ones go to the channel.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow

import kotlinx.coroutines.channels.Channel

import java.time.LocalDate
import java.time.LocalTime

@Composable
private fun TimeslotsConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    state: TimeslotsState.Content,
    clearDialog: () -> Unit,
    isDayEnabled: (LocalDate) -> Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    onContinueButtonClick: () -> Unit
) {
    // Written on every composition, so anything reading this state sees that the content ran
    // again.
    contentTracker.value = Unit
    with(compositionSource) {
        // Only an unset source is claimed as Content; a value already chosen is kept.
        if (value == CompositionSource.Unknown) {
            value = CompositionSource.Content
        }
    }
    // Resetting before createRefs keeps references and constraints from the previous pass from
    // piling up.
    with(scope) { reset() }
    val (
        contentReference,
        bottomButtonsReference,
        shadowReference
    ) = with(scope) { createRefs() }
    Content(
        modifier = with(scope) {
            Modifier.constrainAs(contentReference) {
                this.start.linkTo(parent.start)
                this.end.linkTo(parent.end)
                top.linkTo(parent.top)
                // The content's bottom meets the buttons' top, so it gets only the height the
                // buttons leave.
                bottom.linkTo(bottomButtonsReference.top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        },
        state = state,
        onClearDialog = clearDialog,
        isDayEnabled = isDayEnabled,
        onDateSelected = onDateSelected,
        onTimeSelected = onTimeSelected
    )
    BoxInnerShadow(
        modifier = with(scope) {
            Modifier.constrainAs(shadowReference) {
                this.start.linkTo(parent.start)
                this.end.linkTo(parent.end)
                // The shadow ends on the same edge as the content, so it overlaps the content's
                // lower strip by its own height.
                bottom.linkTo(bottomButtonsReference.top)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        }
    )
    TimeslotsBottomActionButtons(
        modifier = with(scope) {
            Modifier.constrainAs(bottomButtonsReference) {
                bottom.linkTo(parent.bottom)
                this.start.linkTo(parent.start)
                this.end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        },
        selectedDateTimeFormatted = state.selectedDateTimeFormatted,
        showLoading = state.showContinueButtonLoading,
        enabled = state.isContinueButtonEnabled,
        continueButtonText = state.continueButtonText,
        onContinueButtonClick = onContinueButtonClick
    )
    SideEffect {
        // Cloning keeps the captured set independent of later resets of the scope.
        val newConstraintSet = RawConstraintSet(
            scope.containerObject.clone()
        )
        // trySend never suspends; if the channel is full or closed, this snapshot is dropped.
        if (start.value != null && end.value != null) {
            channel.trySend(newConstraintSet)
        } else {
            start.value = newConstraintSet
            // On the first pass both states hold the same snapshot object.
            end.value = start.value
        }
    }
}
