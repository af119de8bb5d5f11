/*
 * Shows an upcoming service appointment and lets the user reschedule or cancel it.
 * ServiceAppointmentScreen keeps four remembered flags: the reschedule screen's visibility, the
 * success snackbar, the error popup type and the cancel confirmation. It passes them down as
 * values and callbacks. The summary raises reschedule and cancel requests, PopupContent turns the
 * confirmation flag and error type into a single dialog, and the sliding reschedule screen reports
 * success or failure back through the same flags. Cancellation goes to
 * ServiceSchedulerAppointmentViewModel, whose result flow closes the screen or shows an error.
 * Rescheduling goes through a Koin-injected RescheduleAppointmentsViewModel, whose loading state
 * drives the update button and the outcome.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.MyStarSnackbar
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.history.model.UpcomingServiceAppointment
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulerAppointmentState
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulerAppointmentViewModel
import com.ixtatia.mycar.usfeature.scheduling.compose.ServiceSchedulingAppointmentsView
import com.ixtatia.mycar.usfeature.scheduling.compose.getSchedulingActionBarDateTimeFormatter
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.serviceSchedulerAppointmentStateMock
import com.branovex.mbuidesignkit.components.dialogs.CloseIconState
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.utils.Drawable
import java.time.OffsetDateTime
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Used by both the slide-in and the slide-out of the reschedule screen, so both directions take
 * the same 300 ms.
 */
private const val ANIMATION_DURATION_MILLIS = 300

/**
 * Hosts the appointment summary, its dialogs and the sliding reschedule screen, and links them
 * only through remembered flags. The model defaults to a Koin-provided view model and is used here
 * only to cancel and to report cancellation results. A null appointment still renders, but
 * cancelling then does nothing.
 */
@Composable
fun ServiceAppointmentScreen(
    upcomingServiceAppointment: UpcomingServiceAppointment?,
    showBackButton: Boolean,
    onClose: () -> Unit,
    model: ServiceSchedulerAppointmentViewModel = koinViewModel()
) {
    val showReschedulingScreen = remember { mutableStateOf(false) }
    val showSnackbarReschedule = remember { mutableStateOf(false) }
    // NONE means no error dialog; RESCHEDULE and CANCELLATION select the title and message in
    // PopupContent.
    val errorPopup = remember { mutableStateOf(ErrorPopupType.NONE) }
    val showCancelConfirm = remember { mutableStateOf(false) }

    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()

    // Keyed on Unit, so collection starts once when the screen enters composition and ends when it
    // leaves; the collect call suspends for as long as the flow keeps emitting.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            observeAppointmentErrors(model, onClose, errorPopup)
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Shows at most one dialog; its dismiss callback clears both the confirmation flag and the
        // error type, whichever dialog was showing.
        PopupContent(
            showCancelConfirmation = showCancelConfirm.value,
            type = errorPopup.value,
            onConfirm = {
                val orderId = upcomingServiceAppointment?.id
                val merchantId = upcomingServiceAppointment?.merchant?.id
                if (orderId != null && merchantId != null) {
                    // Runs only when both the appointment id and its merchant id are present;
                    // otherwise confirming just closes the dialog with no request. The outcome
                    // arrives later through serviceCancellationSuccessFlow, not from this call.
                    model.cancelAppointment(appointmentId = orderId, dealerId = merchantId)
                }
            },
            onDismiss = {
                showCancelConfirm.value = false
                errorPopup.value = ErrorPopupType.NONE
            }
        )
        // The summary only reports taps upward as flag changes; it does not call either view model
        // itself.
        ServiceSchedulerAppointmentScreen(
            state = serviceSchedulerAppointmentStateMock,
            showBackButton = showBackButton,
            showRescheduleSuccess = showSnackbarReschedule.value,
            onSnackbarDismiss = { showSnackbarReschedule.value = false },
            onRescheduleClick = { showReschedulingScreen.value = true },
            onCancelAppointmentClick = { showCancelConfirm.value = true },
            onCloseClick = onClose
        )
    }

    // Composed only while rescheduling is shown, and placed after the summary, so it catches taps
    // that would otherwise reach the summary buttons.
    AbsorbBleedingEventsSection(showReschedulingScreen.value)

    // Reschedule outcomes flip flags: success hides this screen and shows the snackbar, an error
    // raises the RESCHEDULE popup while leaving the screen open, and back only hides it.
    SlideInOutScreen(showReschedulingScreen.value) {
        RescheduleBodyContent(
            upcomingServiceAppointment = upcomingServiceAppointment,
            onErrorOccurred = {
                errorPopup.value = ErrorPopupType.RESCHEDULE
            },
            onAppointmentRescheduled = {
                showReschedulingScreen.value = false
                showSnackbarReschedule.value = true
            },
            onBack = {
                showReschedulingScreen.value = false
            }
        )
    }
}

/**
 * Follows the cancellation results: a cancelled appointment closes the screen, a failed
 * cancellation shows the cancellation error popup.
 */
private suspend fun observeAppointmentErrors(
    model: ServiceSchedulerAppointmentViewModel,
    onClose: () -> Unit,
    errorPopup: MutableState<ErrorPopupType>,
) {
    // Each emission is handled on its own: true closes through onClose, false sets the
    // cancellation error. A later false after a dismissal shows the dialog again.
    model.serviceCancellationSuccessFlow.collect { isCancelled ->
        if (isCancelled) {
            onClose()
        } else {
            errorPopup.value = ErrorPopupType.CANCELLATION
        }
    }
}

/**
 * Full-size transparent layer whose click handler does nothing and has no indication, so taps are
 * consumed without a ripple while the reschedule screen is visible.
 */
@Composable
private fun AbsorbBleedingEventsSection(showReschedulingScreen: Boolean) {
    if (showReschedulingScreen) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
        )
    }
}

/**
 * Picks one dialog: the cancel confirmation wins over any error type. For example, with the
 * confirmation flag true and type CANCELLATION, only the confirmation shows; dismissing it clears
 * both, so the error dialog does not follow.
 */
@Composable
private fun PopupContent(
    showCancelConfirmation: Boolean,
    type: ErrorPopupType,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    when {
        showCancelConfirmation -> {
            // Yes calls onConfirm and then onDismiss, so the dialog closes at once while the
            // cancellation runs. No and dismissing from outside only clear the flags.
            MBDialogBuilder(onDismiss)
                .setTitle(title = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_apt_cancel_confirm_title))
                .setMessage(message = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_apt_cancel_confirm_message))
                .setPositiveButton(
                    text = stringResource(id = R.string.general_yes),
                    onClick = {
                        onConfirm()
                        onDismiss()
                    },
                )
                .addNeutralButton(
                    text = stringResource(id = R.string.general_no),
                    onClick = onDismiss
                )
                .Show()
        }

        type != ErrorPopupType.NONE -> {
            // NONE cannot reach this branch because of the guard above; the else branch returns
            // from PopupContent without drawing anything.
            val (title, message) = when (type) {
                ErrorPopupType.RESCHEDULE -> stringResource(R.string.mystar_leafpage_vehicleservice_us_reschedule_failed_title) to
                    stringResource(id = R.string.mystar_generic_error_message)

                ErrorPopupType.CANCELLATION -> stringResource(R.string.mystar_leafpage_vehicleservice_us_apt_cancel_failed_title) to
                    stringResource(id = R.string.mystar_leafpage_vehicleservice_us_apt_cancel_failed_message)

                else -> return
            }

            // Both error kinds share this layout: a close button, a top-end close icon and a 40 dp
            // error icon with its tint left unset.
            MBDialogBuilder(onDismiss = onDismiss)
                .setTitle(title = title)
                .setMessage(message = message)
                .setPositiveButton(
                    text = stringResource(id = R.string.mystar_generic_close),
                    onClick = onDismiss
                )
                .showCloseIcon(CloseIconState.TOP_END)
                .setContentIcon(
                    Drawable(
                        drawableRes = R.drawable.ic_error,
                        modifier = Modifier.size(40.dp),
                        contentDesc = ERROR_ICON_CONTENT_DESCRIPTION,
                        tint = null
                    )
                )
                .Show()
        }
    }
}

/**
 * Owns the reschedule flow's state: the currently chosen date and a
 * RescheduleAppointmentsViewModel built with this appointment. It turns the view model's loading
 * state into the onAppointmentRescheduled or onErrorOccurred callbacks.
 */
@Composable
private fun RescheduleBodyContent(
    upcomingServiceAppointment: UpcomingServiceAppointment?,
    onErrorOccurred: () -> Unit,
    onAppointmentRescheduled: () -> Unit,
    onBack: () -> Unit
) {
    // Starts at the appointment's current time, so the action bar shows a date before any new
    // pick. Its remember has no key, so a new appointment does not reset it.
    val selectedDateTimeFormatted: MutableState<OffsetDateTime?> =
        remember { mutableStateOf(upcomingServiceAppointment?.dateTime) }

    // Keyed on the appointment, this builds the parameter lambda Koin uses to create the view
    // model. It passes the appointment and a callback through which the view model pushes
    // DateTimeSelected events into the local date state.
    val parameterHashMap = remember(upcomingServiceAppointment) {
        {
            parametersOf(upcomingServiceAppointment, { event: RescheduleEvent ->
                when (event) {
                    is RescheduleEvent.DateTimeSelected -> {
                        selectedDateTimeFormatted.value = event.newDateTime
                    }
                }
            })
        }
    }

    val model: RescheduleAppointmentsViewModel = koinInject(
        parameters = parameterHashMap
    )

    val reschedulingLoadingState: ReschedulingLoadingState by model.reschedulingLoadingState.collectAsState()
    // Restarts on every new loading state; Loading, Uninitialized and a Success without a
    // rescheduled appointment trigger nothing.
    LaunchedEffect(reschedulingLoadingState) {
        when (val currentState = reschedulingLoadingState) {
            is ReschedulingLoadingState.Success -> {
                if (currentState.rescheduledAppointment) {
                    // Reports success only when the result says the appointment was actually
                    // moved; the caller then hides this screen and shows the snackbar.
                    onAppointmentRescheduled()
                }
            }

            is ReschedulingLoadingState.Error -> {
                // Raises the RESCHEDULE popup in the parent; this screen stays open, so the user
                // can try again.
                onErrorOccurred()
            }

            else -> {
                // NOOP
            }
        }
    }

    // Receives the date as a plain value and the loading state already collected here, so the UI
    // below reads no flows of its own.
    RescheduleBodyUI(
        onBack = onBack,
        model = model,
        selectedDateTimeFormatted = selectedDateTimeFormatted.value,
        reschedulingLoadingState = reschedulingLoadingState
    )
}

/**
 * Lays out the reschedule page in the leaf page's constraint scope: a slot list on top, an inner
 * shadow along its lower edge and the action bar pinned to the bottom. Update clicks are forwarded
 * to the view model from a coroutine.
 */
@Composable
private fun RescheduleBodyUI(
    onBack: () -> Unit,
    model: RescheduleAppointmentsViewModel,
    selectedDateTimeFormatted: OffsetDateTime?,
    reschedulingLoadingState: ReschedulingLoadingState
) {
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
    LeafPageView(
        title = stringResource(id = R.string.mystar_leafpage_booking_appointment_reschedule_title),
        showCloseButton = true,
        onCloseClick = onBack,
    ) {
        // The three references tie the list, the shadow and the action bar to one another.
        val (appBookingsView, body, actionbar) = createRefs()

        // Stretched between the parent's top and the action bar's top, so the list takes whatever
        // height the bar leaves.
        ServiceSchedulingAppointmentsView(
            modifier = Modifier.constrainAs(appBookingsView) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(actionbar.top)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            },
            viewModel = model,
        )

        // Anchored to the action bar's top with wrapped height, so it draws over the bottom strip
        // of the list rather than taking space of its own.
        BoxInnerShadow(
            modifier = Modifier.constrainAs(body) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(actionbar.top)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        )

        // A null date hides the date row. The button spins only in Loading and is disabled only in
        // Uninitialized, so Error and Success keep it enabled for another attempt.
        RescheduleBottomActionButtons(
            selectedDateTimeFormatted = selectedDateTimeFormatted?.format(
                getSchedulingActionBarDateTimeFormatter()
            ),
            isLoading = reschedulingLoadingState == ReschedulingLoadingState.Loading,
            isEnabled = reschedulingLoadingState != ReschedulingLoadingState.Uninitialized,
            buttonText = "Update",
            onClick = {
                coroutineScope.launch { model.onUpdateClicked() }
            },
            modifier = Modifier.constrainAs(actionbar) {
                top.linkTo(appBookingsView.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
        )
    }
}

/**
 * Action bar with an optional date row above a full-width primary button. Passing a null date
 * hides the row with an animation, and clicks run onClick from a coroutine in this composable's
 * scope.
 */
@Composable
internal fun RescheduleBottomActionButtons(
    modifier: Modifier = Modifier,
    selectedDateTimeFormatted: String?,
    isLoading: Boolean,
    isEnabled: Boolean,
    buttonText: String,
    onClick: () -> Unit
) {
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Animates the date row in or out whenever the formatted date switches between null and a
        // value.
        AnimatedVisibility(visible = selectedDateTimeFormatted != null) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Body1(
                    text = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_step3_datetime),
                    modifier = Modifier.weight(weight = 1f),
                    color = AppTheme.colors.textPrimary
                )

                // During the exit animation the row is still drawn after the value has become
                // null, so the date text is left out then.
                if (selectedDateTimeFormatted != null) {
                    Subtitle2(
                        text = selectedDateTimeFormatted
                    )
                }
            }
        }

        MyStarPrimaryButton(
            modifier = modifier.fillMaxWidth(),
            text = buttonText,
            loading = isLoading,
            isEnabled = isEnabled,
            onClick = {
                coroutineScope.launch { onClick() }
            }
        )
    }
}

/**
 * Reschedule and cancel buttons stacked on a shadowed surface; each tap calls its callback from a
 * coroutine in this composable's scope.
 */
@Composable
private fun BottomButtons(
    onRescheduleClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
    Column(
        modifier = Modifier
            .shadow(AppTheme.dimensions.leafPageHeaderShadowElevation)
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.Start
    ) {
        MyStarPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.mystar_leafpage_booking_appointment_reschedule_button),
            onClick = {
                coroutineScope.launch {
                    onRescheduleClick()
                }
            }
        )
        MyStarSecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.mystar_leafpage_booking_appointment_cancel_button),
            onClick = {
                coroutineScope.launch {
                    onCancelClick()
                }
            }
        )
    }
}

/**
 * Scrollable summary of the booked appointment. The services list is normalised before use: a null
 * list becomes empty and null entries are dropped, so a list of [A, null] shows only A.
 */
@Composable
private fun AppointmentInfo(
    modifier: Modifier = Modifier,
    types: AvailableTransportationInfo?,
    dateTimeFormatted: OffsetDateTime?,
    selectedServices: List<AvailableServiceInfo?>?,
    tellUsMore: String?
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceVisualArea),
        contentPadding = PaddingValues(vertical = AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
    ) {
        // The booking row needs both values. The service partner, documents and additional-work
        // cards are always listed. A non-null note is listed even when empty.
        if (types != null && dateTimeFormatted != null) {
            item {
                YourBookingCard(
                    selectedServices = selectedServices.orEmpty().filterNotNull(),
                    selectedTransport = types,
                    selectedTimeslot = dateTimeFormatted
                )
            }
        }

        item(content = ComposableSingletonsServiceSchedulerAppointment.`lambda$1815267964`)

        if (tellUsMore != null) {
            item {
                Comments(text = tellUsMore)
            }
        }

        item(content = ComposableSingletonsServiceSchedulerAppointment.`lambda$-1617665549`)

        item(content = ComposableSingletonsServiceSchedulerAppointment.`lambda$1840506804`)
    }
}

/**
 * Slides content in from and out to the right edge, linearly, over ANIMATION_DURATION_MILLIS.
 * Content is composed only while it is visible or animating.
 */
@Composable
private fun SlideInOutScreen(
    isVisible: Boolean,
    content: @Composable () -> Unit
) {
    // The initial offset equals the full width, so on a 400 px wide screen the content starts at x
    // = 400 and moves to 0.
    val slideInTransition = slideInHorizontally(
        animationSpec = tween(
            durationMillis = ANIMATION_DURATION_MILLIS,
            easing = LinearEasing
        ),
        initialOffsetX = { fullWidth -> fullWidth }
    )

    // The exit mirrors the entry: the target offset is the full width, so the content leaves past
    // the right edge.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInTransition,
        exit = slideOutHorizontally(
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION_MILLIS,
                easing = LinearEasing
            ),
            targetOffsetX = { it }
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * Appointment summary built only from the given state: a header, a weighted body showing a spinner
 * or the appointment info, bottom buttons with an optional success snackbar, and a local error
 * dialog for the Error loading state.
 */
@Composable
fun ServiceSchedulerAppointmentScreen(
    state: ServiceSchedulerAppointmentState,
    showBackButton: Boolean,
    showRescheduleSuccess: Boolean = false,
    onSnackbarDismiss: () -> Unit,
    onRescheduleClick: () -> Unit,
    onCancelAppointmentClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.surfaceVisualArea),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val showErrorPopup = remember { mutableStateOf(false) }
        val selectedTransportation = state.selectedTransport
        val loadingState = state.loadingState
        // Runs again only when the loading state changes, so after the user dismisses the dialog
        // it stays closed until another transition into Error.
        LaunchedEffect(loadingState) {
            showErrorPopup.value = (state.loadingState == SchedulingPageLoadingState.Error)
        }
        LeafPageHeader(
            modifier = Modifier.shadow(AppTheme.dimensions.leafPageHeaderShadowElevation),
            title = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_appt_title),
            isSubLeafPage = showBackButton,
            onCloseClick = onCloseClick
        )
        // A negative zIndex draws the body below the header, so the header's shadow falls over it.
        // The weight makes the body take the height between the header and the buttons.
        Box(
            modifier = Modifier
                .zIndex(-1f)
                .fillMaxWidth()
                .weight(weight = 1f)
                .background(AppTheme.colors.surfaceVisualArea),
            contentAlignment = Alignment.TopStart
        ) {
            // Only Loading shows the spinner; every other state, Error included, renders the
            // appointment info with whatever fields are set.
            if (state.loadingState == SchedulingPageLoadingState.Loading) {
                MyStarLoadingSpinner(modifier = Modifier.align(alignment = Alignment.Center))
            } else {
                AppointmentInfo(
                    types = selectedTransportation,
                    dateTimeFormatted = state.selectedTimeslot,
                    selectedServices = state.selectedServices,
                    tellUsMore = state.tellUsMore
                )
            }
        }
        // The snackbar shares this box with the buttons and is drawn after them, so it overlays
        // them at the bottom.
        Box(contentAlignment = Alignment.BottomCenter) {
            BottomButtons(
                onRescheduleClick = onRescheduleClick,
                onCancelClick = onCancelAppointmentClick,
            )
            if (showRescheduleSuccess) {
                MyStarSnackbar(
                    showSnackbar = true,
                    message = stringResource(id = R.string.mystar_leafpage_booking_appointment_reschedule_success_message),
                    onDismiss = onSnackbarDismiss
                )
            }
        }
        // The title and message match the RESCHEDULE popup in PopupContent, but this dialog is
        // driven by the page loading state rather than by the reschedule flow.
        if (showErrorPopup.value) {
            MyStarDialog(
                title = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_reschedule_failed_title),
                description = stringResource(id = R.string.mystar_generic_error_message),
                primaryButtonText = stringResource(id = R.string.mystar_generic_close),
                primaryButtonCallback = { showErrorPopup.value = false },
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                onDismiss = { showErrorPopup.value = false }
            )
        }
    }
}

/**
 * Preview rendering the summary with mock state and no-op callbacks inside AppTheme.
 */
@Composable
@MyStarPreview
private fun ServiceSchedulerAppointmentsScreenPreview() {
    AppTheme {
        ServiceSchedulerAppointmentScreen(
            state = serviceSchedulerAppointmentStateMock,
            showBackButton = false,
            onRescheduleClick = {},
            onCancelAppointmentClick = {},
            onCloseClick = {},
            onSnackbarDismiss = {}
        )
    }
}

/**
 * Accessibility description for the icon in the error dialogs built by PopupContent.
 */
private const val ERROR_ICON_CONTENT_DESCRIPTION = "Error icon"
