/*
 * Renders the bottom bar of the service scheduling flow: a summary of the draft appointment's
 * choice for the current step, above a full-width primary button. The stateful overload collects
 * the view model's UI state and passes its fields to a stateless overload. That overload picks a
 * summary by step and maps the button action and state to a label and an enabled flag, and clicks
 * go back to the view model's onClick. Each summary returns without drawing when its input is null
 * or empty, leaving only the button in the column.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.FooterButtonAction
import com.ixtatia.mycar.usfeature.scheduling.FooterButtonState
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulingFooterViewModel
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import org.koin.androidx.compose.koinViewModel

// Picks a 24-hour or 12-hour pattern depending on the user's unit settings.
fun getSchedulingActionBarDateTimeFormatter(): DateTimeFormatter =
    DateTimeFormatter.ofPattern(if (UnitProvider.is24HourFormat()) "E, LLLL d 'at' H:mm" else "E, LLLL d 'at' h:mm a")

/**
 * Stateful entry point that gets its view model from Koin by default. Callers and tests can pass
 * their own model instead.
 */
@Composable
fun SchedulingActionFooter(
    modifier: Modifier = Modifier,
    model: ServiceSchedulingFooterViewModel = koinViewModel(),
) {
    // Recomposes whenever the state flow emits, so the summary and the button always reflect the
    // latest draft appointment and step.
    val uiState by model.uiState.collectAsState()
    val draftAppointment = uiState.draftAppointment
    // The services, transport and timeslot are forwarded as nullable values. The stateless
    // overload decides per step which of them to show.
    SchedulingActionFooter(
        modifier = modifier,
        currentStep = uiState.currentStep,
        services = draftAppointment.services,
        info = draftAppointment.transport,
        time = draftAppointment.timeslot,
        actionButtonAction = uiState.buttonAction,
        buttonState = uiState.buttonState,
        onActionButtonClick = model::onClick
    )
}

/**
 * Stateless overload with no view model, so the preview can call it with fixed values.
 */
@Composable
fun SchedulingActionFooter(
    modifier: Modifier = Modifier,
    currentStep: ServiceSchedulingStep,
    services: List<AvailableServiceInfo>?,
    info: AvailableTransportationInfo?,
    time: OffsetDateTime?,
    actionButtonAction: FooterButtonAction,
    buttonState: FooterButtonState,
    onActionButtonClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the Services, Transport and DateTime steps get a summary line. Any other step shows
        // just the button.
        when (currentStep) {
            ServiceSchedulingStep.Services -> {
                SelectedServicesFooter(services)
            }

            ServiceSchedulingStep.Transport -> {
                SelectedTransportationFooter(info)
            }

            ServiceSchedulingStep.DateTime -> {
                SelectedDateTimeFooter(time)
            }

            else -> {}
        }
        // The when has no else branch, so adding a FooterButtonAction value will not compile until
        // it gets a label here.
        val buttonText = when (actionButtonAction) {
            FooterButtonAction.Continue -> stringResource(R.string.mystar_generic_continue)
            FooterButtonAction.Retry -> stringResource(R.string.mystar_leafpage_oab_scheduling_booking_error_retry_button)
            FooterButtonAction.Submit -> stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_bookApptButton)
        }
        // Disabled maps to false, so the button stays visible but cannot be tapped.
        val isEnabled = when (buttonState) {
            FooterButtonState.Active -> true
            FooterButtonState.Disabled -> false
        }
        // The trailing lambda is the button's click handler.
        MyStarPrimaryButton(
            buttonText,
            modifier = Modifier.fillMaxWidth(),
            isEnabled = isEnabled
        ) {
            onActionButtonClick.invoke()
        }
    }
}

@Composable
private fun SelectedServicesFooter(services: List<AvailableServiceInfo>?) {
    // A null list counts as zero, so null and empty both draw nothing.
    val selectedServicesCount = services?.count() ?: 0
    if (selectedServicesCount == 0) {
        return
    }
    // Exactly one service uses its own string with no count argument. Two or more pass the count
    // into a formatted string, so three services yield that string with 3.
    if (selectedServicesCount == 1) {
        Body1(stringResource(R.string.mystar_leafpage_vehicleservice_us_step1_1service_selected))
    } else {
        Body1(
            stringResource(
                R.string.mystar_leafpage_vehicleservice_us_step1_services_selected,
                selectedServicesCount
            )
        )
    }
}

/**
 * Shows a label on the left and the chosen transport's title on the right, spaced apart across the
 * full width.
 */
@Composable
private fun SelectedTransportationFooter(info: AvailableTransportationInfo?) {
    if (info == null) {
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Body1(stringResource(R.string.mystar_leafpage_vehicleservice_us_step2_selected))
        Subtitle2(info.title)
    }
}

/**
 * Shows a label and the timeslot formatted with the unit-dependent pattern.
 */
@Composable
private fun SelectedDateTimeFooter(time: OffsetDateTime?) {
    if (time == null) {
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body1(stringResource(R.string.mystar_leafpage_vehicleservice_us_step3_datetime))
        // The formatter is rebuilt on each recomposition, so a change to the 24-hour setting
        // appears on the next redraw. For 14:45 on a Tuesday in March, this gives "Tue, March 5 at
        // 14:45" in 24-hour mode and "Tue, March 5 at 2:45 PM" otherwise, with the English names
        // depending on the locale.
        val dateTime = time.format(getSchedulingActionBarDateTimeFormatter())
        Subtitle2(text = dateTime)
    }
}

@Preview
@Composable
private fun SchedulingActionBarPreview() {
    @Composable
    fun actionBarPage(
        selectedStepNumber: Int,
        selectedServicesNumber: Int,
        selectedMinute: Int = 45,
        buttonState: FooterButtonState = FooterButtonState.Active
    ) {
        // When number returns null for the given index, the preview falls back to the first step.
        val step = ServiceSchedulingStep.number(selectedStepNumber) ?: ServiceSchedulingStep.first
        // The range is inclusive, so 0 yields one service and 2 yields three.
        val services = (0..selectedServicesNumber).map {
            AvailableServiceInfo(
                "name$it",
                false,
                "",
                false,
                null,
                "$123",
                "shortDescription",
                null
            )
        }
        SchedulingActionFooter(
            currentStep = step,
            services = services,
            info = AvailableTransportationInfo(
                "TYPE",
                "title",
                "shortDescription",
                "additionalInfo"
            ),
            time = OffsetDateTime.now().withMinute(selectedMinute),
            actionButtonAction = FooterButtonAction.Continue,
            buttonState = buttonState,
            onActionButtonClick = remember { {} }
        )
    }

    // Stacks four footers: two service counts on step 1, step 2, and step 3 with a disabled
    // button.
    AppTheme {
        Column {
            actionBarPage(1, 0)
            actionBarPage(1, 2)
            actionBarPage(2, 0)
            actionBarPage(3, 0, buttonState = FooterButtonState.Disabled)
        }
    }
}
