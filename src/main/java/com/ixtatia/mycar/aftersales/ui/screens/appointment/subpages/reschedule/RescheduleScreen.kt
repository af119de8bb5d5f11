/*
 * Compose UI for rescheduling an existing appointment. RescheduleScreen gets a RescheduleViewModel
 * from Koin, starts loading timeslots on first composition and registers the view model as a
 * lifecycle observer while the screen is shown. The stateless view tree below it chooses a layout
 * from the RescheduleState subtype: a skeleton, an error with retry, an empty message, or the
 * booking content. The content has a calendar and, once a day is picked, that day's timeslots in a
 * scrolling column, above a pinned bar with the chosen date-time and the reschedule button. User
 * actions go back up as callbacks to view model methods, and dialogs come from the state's
 * dialogContent.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.error.OabErrorOrEmptyScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.loading.compose.TimeslotListSkeletonScreen
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.TimeslotsSection
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.BoxWithBottomShadow
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.mycar.screen.mystarview.MyStarCalendar
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun RescheduleScreen(
    appointment: Appointment,
    onRescheduleSuccess: (Appointment) -> Unit,
    onCloseClick: () -> Unit,
    viewModel: RescheduleViewModel = koinViewModel()
) {
    // Keyed on Unit, so the load runs once each time the screen enters composition and not on
    // recomposition; leaving and re-entering composition loads again.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadTimeslots(appointment = appointment)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets the observer and the old one loses it;
    // onDispose removes the observer so the view model gets no lifecycle events once the screen
    // leaves composition.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }

    // Retry reuses the same appointment argument as the first load, and the reschedule click
    // passes both the success and close callbacks to the view model, which decides which one to
    // call.
    RescheduleView(
        state = viewModel.state,
        isDayEnabled = viewModel::isDayEnabled,
        onDateSelected = viewModel::onDateSelected,
        onTimeSelected = viewModel::onTimeSelected,
        onRescheduleClick = {
            viewModel.onReschedule(
                onRescheduleSuccess = onRescheduleSuccess,
                onCloseClick = onCloseClick
            )
        },
        onRetry = {
            viewModel.loadTimeslots(appointment = appointment)
        },
        clearDialog = viewModel::clearDialog,
        onClose = onCloseClick
    )
}

/**
 * Stateless wrapper that puts the content in a leaf page with a close button; both
 * RescheduleScreen and the preview call it, so the preview can render any state with no view
 * model.
 */
@Composable
private fun RescheduleView(
    state: RescheduleState,
    isDayEnabled: (LocalDate) -> Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    onRescheduleClick: () -> Unit,
    onRetry: () -> Unit,
    clearDialog: () -> Unit,
    onClose: () -> Unit
) {
    LeafPageView(
        title = stringResource(id = R.string.mystar_leafpage_booking_appointment_reschedule_title),
        onCloseClick = onClose,
        showCloseButton = true
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceVisualArea)
        ) {
            RescheduleContent(
                state = state,
                isDayEnabled = isDayEnabled,
                onDateSelected = onDateSelected,
                onTimeSelected = onTimeSelected,
                onRescheduleClick = onRescheduleClick,
                onRetry = onRetry,
                clearDialog = clearDialog
            )
        }
    }
}

@Composable
private fun RescheduleContent(
    state: RescheduleState,
    isDayEnabled: (LocalDate) -> Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    onRescheduleClick: () -> Unit,
    onRetry: () -> Unit,
    clearDialog: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea)
    ) {
        // Only the Error branch has a button wired to onRetry; the Empty screen gets just a title,
        // so from there the user can only close the page.
        when (state) {
            is RescheduleState.Loading -> {
                TimeslotListSkeletonScreen()
            }

            is RescheduleState.Error -> {
                OabErrorOrEmptyScreen(
                    title = stringResource(R.string.mystar_leafpage_booking_appointment_reschedule_error_title),
                    primaryButtonText = stringResource(R.string.mystar_leafpage_booking_appointment_reschedule_error_retry_button),
                    onPrimaryButtonClick = onRetry
                )
            }

            is RescheduleState.Empty -> {
                OabErrorOrEmptyScreen(
                    title = stringResource(R.string.mystar_leafpage_booking_appointment_reschedule_empty_title)
                )
            }

            is RescheduleState.Content -> {
                RescheduleBodyContent(
                    state = state,
                    isDayEnabled = isDayEnabled,
                    onDateSelected = onDateSelected,
                    onTimeSelected = onTimeSelected,
                    onRescheduleClick = onRescheduleClick,
                    clearDialog = clearDialog
                )
            }
        }
    }
}

@Composable
private fun RescheduleBodyContent(
    state: RescheduleState.Content,
    isDayEnabled: (LocalDate) -> Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    onRescheduleClick: () -> Unit,
    clearDialog: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea)
    ) {
        // The content's bottom is linked to the top of the button bar, so the scroll area ends
        // where the bar begins, and the shadow sits along that same edge.
        val (content, buttons, boxWithShadow) = createRefs()

        // Scrollable content
        Content(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(buttons.top)
                // fillToConstraints makes the scroll area take exactly the space between the
                // parent's top and the bar, so it shrinks when the bar grows, for example when the
                // date summary row appears.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            state = state,
            isDayEnabled = isDayEnabled,
            onDateSelected = onDateSelected,
            onTimeSelected = onTimeSelected,
            dialogContent = state.dialogContent,
            clearDialog = clearDialog,
        )

        // Placed after the content, so the shadow is drawn over the bottom edge of the scroll
        // area.
        BoxInnerShadow(
            modifier = Modifier.constrainAs(boxWithShadow) {
                width = Dimension.fillToConstraints
                bottom.linkTo(buttons.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // Fixed bottom buttons
        RescheduleBottomActionButtons(
            modifier = Modifier.constrainAs(buttons) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            selectedDateTimeFormatted = state.selectedDateTimeFormatted,
            showLoading = state.showRescheduleButtonLoading,
            isEnabled = state.isRescheduleButtonEnabled,
            buttonText = state.rescheduleButtonText,
            onRescheduleClick = onRescheduleClick
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    state: RescheduleState.Content,
    isDayEnabled: (LocalDate) -> Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    dialogContent: DialogContent? = null,
    clearDialog: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    // The caller's modifier, which carries the ConstraintLayout constraints, is appended to this
    // scrolling column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .then(modifier)
    ) {
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))

        BoxWithBottomShadow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.surface1)
                .padding(AppTheme.dimensions.paddingDefault)
        ) {
            // The displayed range is bounded by minDisplayDate and maxDisplayDate, and
            // isDayEnabled decides which days can be tapped; the highlight comes from
            // initialSelectedDate, not from selectedDate.
            MyStarCalendar(
                modifier = Modifier,
                minDateToDisplay = state.minDisplayDate,
                maxDateToDisplay = state.maxDisplayDate,
                initialFocusDate = state.initialFocusDate,
                selectedDate = state.initialSelectedDate,
                isDateEnabled = isDayEnabled,
                onDayClicked = onDateSelected
            )
        }

        // The timeslot section appears only after a day is selected, and it lists that day's
        // items.
        state.selectedDate?.let { selectedDate ->
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
            BoxWithBottomShadow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(AppTheme.colors.surface1)
            ) {
                // When no time is chosen yet this is null, and no timeslot is marked as selected.
                val time = state.selectedTime?.time
                TimeslotsSection(
                    availableTimeslots = selectedDate.items,
                    selectedTimeslot = time,
                    is24HourFormat = UnitProvider.is24HourFormat(),
                    onTimeslotsClicked = { timeslotItemReadyDomainModel ->
                        scope.launch {
                            // The call runs in a coroutine from the remembered scope, which is
                            // cancelled when Content leaves composition.
                            onTimeSelected(timeslotItemReadyDomainModel.time)
                        }
                    }
                )
            }
        }
    }

    // Called outside the scrolling Column, so the dialog is not part of the scrolled content.
    RescheduleDialog(dialogContent, clearDialog)
}

@Composable
internal fun RescheduleBottomActionButtons(
    modifier: Modifier = Modifier,
    selectedDateTimeFormatted: String?,
    showLoading: Boolean,
    isEnabled: Boolean,
    buttonText: String,
    onRescheduleClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val scope = rememberCoroutineScope()
        // The summary row animates in once a formatted date-time exists.
        AnimatedVisibility(visible = selectedDateTimeFormatted != null) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Body1(
                    text = stringResource(R.string.mystar_leafpage_booking_appointment_reschedule_summary_date),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary
                )

                // During the exit animation AnimatedVisibility keeps its content composed while
                // the value is already null, so this let skips the text in that case.
                selectedDateTimeFormatted?.let {
                    Subtitle2(
                        text = selectedDateTimeFormatted,
                    )
                }
            }
        }
        // The enabled and loading flags come directly from the Content state, and the click is
        // launched in the scope remembered above.
        MyStarPrimaryButton(
            modifier = modifier.fillMaxWidth(),
            text = buttonText,
            isEnabled = isEnabled,
            loading = showLoading,
            onClick = { scope.launch { onRescheduleClick() } }
        )
    }
}

/**
 * Keeps its own copy of the last non-null dialog content, so the dialog stays up until the user
 * dismisses it even if the caller later passes null. Example: content A arrives and is stored; the
 * state then sets dialogContent to null; A is still shown until dismissed, which clears the copy
 * and calls onClearDialog.
 */
@Composable
private fun RescheduleDialog(content: DialogContent?, onClearDialog: () -> Unit) {
    val dialogContent = remember { mutableStateOf<DialogContent?>(null) }

    // This read comes before the assignment below, so a newly passed dialog is first shown on the
    // recomposition that the state write triggers.
    dialogContent.value?.let {
        MyStarDialog(
            dialogContent = it,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            onDismiss = {
                dialogContent.value = null
                onClearDialog()
            }
        )
    }

    if (content != null) {
        // A null argument never clears the stored content; only a dismissal does that.
        dialogContent.value = content
    }
}

/**
 * Renders RescheduleView for each state from RescheduleScreenParameterProvider, with no-op
 * callbacks and every calendar day enabled.
 */
@MyStarPreview
@Composable
fun RescheduleScreenPreview(
    @PreviewParameter(RescheduleScreenParameterProvider::class) state: RescheduleState
) {
    AppTheme {
        RescheduleView(
            state = state,
            isDayEnabled = { true },
            onDateSelected = {},
            onTimeSelected = {},
            onRescheduleClick = {},
            onRetry = {},
            clearDialog = {},
            onClose = {}
        )
    }
}
