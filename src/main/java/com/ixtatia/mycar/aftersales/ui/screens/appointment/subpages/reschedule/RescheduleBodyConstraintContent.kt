/*
 * Builds the constraint-layout body of the reschedule screen. It records that the content ran,
 * creates three references and places the content, shadow and bottom buttons against them. After
 * each composition it signals the channel once both start and end hold values.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow

import java.time.LocalDate
import java.time.LocalTime

import kotlinx.coroutines.channels.Channel

/**
 * Lays out the reschedule content, an inner shadow and the bottom action buttons
 * inside a ConstraintLayout.
 */
@Composable
internal fun RescheduleBodyConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<Unit>,
    start: MutableState<Any?>,
    end: MutableState<Any?>,
    state: RescheduleState.Content,
    isDayEnabled: (LocalDate) -> Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    clearDialog: () -> Unit,
    onRescheduleClick: () -> Unit
) {
    // Writing the tracker on every composition lets observers of contentTracker see that this
    // content ran; its equality policy decides whether this counts as a change.
    contentTracker.value = Unit
    // Only an Unknown source is replaced, so a source that is already set stays as it is.
    if (compositionSource.value == CompositionSource.Unknown) compositionSource.value = CompositionSource.Content
    with(scope) {
        // Clears references and helpers from the previous pass before createRefs hands out new
        // ones.
        reset()
        // The destructuring order decides which reference is the scroll area, the buttons and the
        // shadow.
        val (scroll, actionButtons, shadow) = createRefs()

        // Main content area, constrained against the action buttons
        Content(
            modifier = Modifier.constrainAs(scroll, remember(actionButtons) { constrainForReference1(actionButtons) }),
            state = state,
            isDayEnabled = isDayEnabled,
            onDateSelected = onDateSelected,
            onTimeSelected = onTimeSelected,
            dialogContent = state.dialogContent,
            clearDialog = clearDialog
        )

        // Inner shadow constrained against the action buttons
        BoxInnerShadow(
            modifier = Modifier.constrainAs(shadow, remember(actionButtons) { constrainBelowReference1(actionButtons) })
        )

        // The buttons take an unkeyed remembered constraint block, and both other children are
        // placed against this reference.
        RescheduleBottomActionButtons(
            modifier = Modifier.constrainAs(actionButtons, remember { constrainToNothing() }),
            selectedDateTimeFormatted = state.selectedDateTimeFormatted,
            showLoading = state.showRescheduleButtonLoading,
            isEnabled = state.isRescheduleButtonEnabled,
            buttonText = state.rescheduleButtonText,
            onRescheduleClick = onRescheduleClick
        )
    }
    // Notifies the layout once both constraint bounds are known
    val onLayoutUpdated = remember(scope, channel) {
        {
            // If either bound is null, nothing is sent on this pass and the next composition
            // checks again.
            if (start.value != null && end.value != null) {
                // trySend does not suspend, and its result is ignored.
                channel.trySend(Unit)
            }
            Unit
        }
    }
    // SideEffect runs the check after every successful composition.
    SideEffect(onLayoutUpdated)
}
