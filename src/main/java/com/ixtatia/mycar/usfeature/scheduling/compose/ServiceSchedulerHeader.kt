/*
 * Draws the collapsible progress header for a multi-step service scheduling flow. The first
 * overload collects the draft appointment from an injected service and passes it to the second.
 * The second owns a local expanded flag and reports it through onExpandClick. It switches between
 * a full list of steps and a collapsed summary with a progress bar. Each step's status comes from
 * comparing its number with the available step, and both views share one animated arrow rotation.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Button1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.DraftAppointmentService
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.DraftAppointment
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo

import org.koin.compose.koinInject

@Composable
fun ServiceSchedulerHeader(
    modifier: Modifier = Modifier,
    stepsState: StepsState,
    expanded: Boolean = false,
    onStepClick: (ServiceSchedulingStep) -> Unit,
    onExpandClick: (Boolean) -> Unit,
    onCollapsedHeightMeasured: (Int) -> Unit,
    trackClickDropdown: (VehicleInfo, ServiceSchedulingStep) -> Unit,
    service: DraftAppointmentService = koinInject(),
) {
    // DraftAppointment() is shown until the flow emits, so early on the vehicle may be absent and
    // the dropdown tracking call is skipped.
    val draftAppointment by service.draftAppointment.collectAsState(DraftAppointment())
    ServiceSchedulerHeader(
        modifier = modifier,
        stepsState = stepsState,
        expanded = expanded,
        draftAppointment = draftAppointment,
        onStepClick = onStepClick,
        onExpandClick = onExpandClick,
        onCollapsedHeightMeasured = onCollapsedHeightMeasured,
        trackClickDropdown = trackClickDropdown,
    )
}

@Composable
fun ServiceSchedulerHeader(
    modifier: Modifier = Modifier,
    stepsState: StepsState,
    expanded: Boolean = false,
    draftAppointment: DraftAppointment,
    onStepClick: (ServiceSchedulingStep) -> Unit,
    onExpandClick: (Boolean) -> Unit,
    onCollapsedHeightMeasured: (Int) -> Unit,
    trackClickDropdown: (VehicleInfo, ServiceSchedulingStep) -> Unit,
) {
    // The expanded parameter only seeds this state on first composition. Because remember has no
    // key, later changes to the parameter are not picked up, and from then on the header owns the
    // flag.
    var isExpanded by remember { mutableStateOf(expanded) }
    // Destructuring is positional, so these names follow the order of StepsState's component
    // functions, not the names of its properties.
    val (availableStep, currentStep, steps) = stepsState

    // Report every change of the expanded state to the caller
    LaunchedEffect(isExpanded) {
        // LaunchedEffect also runs on first composition, so the caller receives the initial value
        // once as well as every later toggle.
        onExpandClick(isExpanded)
    }

    // The arrow points down at 0f while collapsed and is flipped by 180f while expanded. The
    // rotation animates between the two, and both the expanded and collapsed icon buttons use it.
    val arrowRotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "arrowRotation",
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1),
    ) {
        // The step list grows and shrinks in height rather than appearing abruptly.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            Column {
                // Status is keyed to availableStep, not currentStep. For example, with an
                // available step numbered 2, step 1 is Completed, step 2 is Active and steps 3 and
                // up are Unavailable.
                steps.forEach { step ->
                    val status = when {
                        step == availableStep -> StepStatus.Active
                        step.number < availableStep.number -> StepStatus.Completed
                        else -> StepStatus.Unavailable
                    }
                    // Every row is clickable whatever its status, so onStepClick must decide
                    // whether an Unavailable step can be opened.
                    ProgressStep(step, status) { onStepClick(step) }
                }
                // This row is only composed while expanded, so its toggle always collapses the
                // header.
                ShowLess(isExpanded, arrowRotation) {
                    isExpanded = !isExpanded
                }
            }
        }

        // Unlike the animated list above, the collapsed summary is added or removed at once. When
        // the header expands, the summary disappears while the list is still growing.
        if (!isExpanded) {
            // onGloballyPositioned runs after every placement, so the caller may receive the same
            // pixel height many times and should handle repeats.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .onGloballyPositioned { coords ->
                        onCollapsedHeightMeasured(coords.size.height)
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                CollapsedProgress(availableStep, arrowRotation) {
                    // Tracking needs a vehicle, so it is skipped while the draft has none, but the
                    // toggle happens either way.
                    draftAppointment.vehicle?.let { trackClickDropdown(it, availableStep) }
                    isExpanded = !isExpanded
                }
            }
        }
    }
}

@Composable
internal fun ProgressStep(step: ServiceSchedulingStep, status: StepStatus, onClick: () -> Unit) {
    // Any step without its own branch, including the last, falls through to the overview label.
    // CollapsedProgress uses the same mapping.
    val label = when (step) {
        ServiceSchedulingStep.Services -> stringResource(R.string.mystar_leafpage_vehicleservice_us_step1_services)
        ServiceSchedulingStep.Transport -> stringResource(R.string.mystar_leafpage_vehicleservice_us_step2_transportation)
        ServiceSchedulingStep.DateTime -> stringResource(R.string.mystar_leafpage_vehicleservice_us_step3_date)
        else -> stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_overview)
    }
    // clickable comes before padding, so the touch and ripple area covers the padded row and not
    // just its contents.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = 14.dp,
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        CircularProgressStep(step, status)
        Subtitle1(
            text = label,
            modifier = Modifier.padding(start = AppTheme.dimensions.paddingMedium),
            color = when (status) {
                // Only Unavailable steps get the secondary text color; Active and Completed labels
                // look the same here and are told apart by the badge.
                StepStatus.Unavailable -> AppTheme.colors.textSecondary
                else -> AppTheme.colors.textPrimary
            },
        )
    }
}

@Composable
private fun CircularProgressStep(step: ServiceSchedulingStep, status: StepStatus) {
    // The badge diameter reuses a padding dimension, so changing paddingLarge also resizes every
    // step circle.
    val size = AppTheme.dimensions.paddingLarge
    // clip comes before background so the fill is circular. The accent ring is added for Active
    // and Completed but not Unavailable, and an empty Modifier keeps the chain unchanged in that
    // case.
    val modifier = Modifier
        .size(size)
        .clip(CircleShape)
        .background(
            when (status) {
                StepStatus.Active -> AppTheme.colors.surface1
                StepStatus.Completed -> AppTheme.colors.accentPrimary
                StepStatus.Unavailable -> AppTheme.colors.grey4
            },
        )
        .then(
            if (status != StepStatus.Unavailable) {
                Modifier.border(1.dp, AppTheme.colors.accentPrimary, CircleShape)
            } else {
                Modifier
            },
        )
        .wrapContentHeight()
    // Active gives accent digits on the surface color with a ring, Completed gives white digits on
    // an accent fill, and Unavailable gives tertiary digits on grey with no ring.
    Button1(
        text = step.number.toString(),
        modifier = modifier,
        color = when (status) {
            StepStatus.Active -> AppTheme.colors.accentPrimary
            StepStatus.Completed -> AppTheme.colors.textFixedWhitePrimary
            StepStatus.Unavailable -> AppTheme.colors.textTertiary
        },
        textAlign = TextAlign.Center,
    )
}

@Composable
internal fun ShowLess(isExpanded: Boolean, arrowRotation: Float, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingMedium,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Body1(
            text = stringResource(R.string.mystar_leafpage_vehicleservice_us_show_less),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
        )
        // Only the icon button toggles. The rest of the row, including the label, does not respond
        // to taps.
        IconButton(
            onClick = { onClick() },
            modifier = Modifier
                .size(AppTheme.dimensions.leafPageNavigationButtonSize)
                .rotate(arrowRotation),
        ) {
            // The description follows isExpanded, though this row is only shown while expanded.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_down_24dp),
                contentDescription = if (isExpanded) "Collapse" else "Expand",
                tint = AppTheme.colors.contrast,
            )
        }
    }
}

/**
 * Shows the available step's label, its position out of the total, and a bar filled in proportion
 * to that position. Tapping the arrow runs onClick, which tracks the dropdown and expands the
 * header.
 */
@Composable
private fun CollapsedProgress(availableStep: ServiceSchedulingStep, arrowRotation: Float, onClick: () -> Unit) {
    val label = when (availableStep) {
        ServiceSchedulingStep.Services -> stringResource(R.string.mystar_leafpage_vehicleservice_us_step1_services)
        ServiceSchedulingStep.Transport -> stringResource(R.string.mystar_leafpage_vehicleservice_us_step2_transportation)
        ServiceSchedulingStep.DateTime -> stringResource(R.string.mystar_leafpage_vehicleservice_us_step3_date)
        else -> stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_overview)
    }
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingDefault),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Subtitle1(label)
                Spacer(Modifier.height(2.dp))
                // The resource is formatted with two numbers: the available step's number and
                // ServiceSchedulingStep.totalCount.
                Body1(
                    stringResource(
                        R.string.mystar_leafpage_vehicleservice_us_services_step,
                        availableStep.number,
                        ServiceSchedulingStep.totalCount,
                    ),
                )
            }
            IconButton(
                onClick = { onClick() },
                modifier = Modifier
                    .size(AppTheme.dimensions.leafPageNavigationButtonSize)
                    .rotate(arrowRotation),
            ) {
                // There is no content description here, unlike the arrow in ShowLess.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_down_24dp),
                    contentDescription = null,
                    tint = AppTheme.colors.contrast,
                )
            }
        }
        // The fill is number divided by total count; with step 2 of 4 the bar is 0.5 full. The
        // progress lambda is read when drawing. An empty stop indicator and zero gap give one
        // flat, continuous bar with square ends.
        LinearProgressIndicator(
            progress = { (availableStep.number.toFloat() / ServiceSchedulingStep.totalCount.toFloat()) },
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.progressIndicatorHeight),
            color = AppTheme.colors.accentPrimary,
            trackColor = AppTheme.colors.grey2_5,
            strokeCap = StrokeCap.Square,
            drawStopIndicator = {},
            gapSize = 0.dp,
        )
    }
}

@MyStarPreview
@Composable
private fun AppointmentBookingHeaderPreview() {
    // The preview starts on the second step and falls back to the first if there is no next step.
    var currentStep by remember { mutableStateOf(ServiceSchedulingStep.first.next() ?: ServiceSchedulingStep.first) }
    AppTheme {
        Column() {
            Spacer(Modifier.height(AppTheme.dimensions.paddingLarge))
            Text(text = "Expanded:", style = MaterialTheme.typography.titleMedium)
            // currentStep fills the first position and its successor the second, so clicking a
            // step in the preview moves both forward together.
            val stepsState = StepsState(
                currentStep,
                currentStep.next() ?: currentStep,
                ServiceSchedulingStep.entries,
            )
            // This call goes through the overload that gets its draft from the injected service.
            ServiceSchedulerHeader(
                stepsState = stepsState,
                onStepClick = { currentStep = it },
                expanded = true,
                onExpandClick = {},
                onCollapsedHeightMeasured = {},
                trackClickDropdown = { _, _ -> },
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingLarge))
            Text(text = "Collapsed:", style = MaterialTheme.typography.titleMedium)
            // This call passes a draft directly, using the overload that does no injection.
            ServiceSchedulerHeader(
                stepsState = stepsState,
                onStepClick = { currentStep = it },
                draftAppointment = DraftAppointment(
                    services = listOf(AvailableServiceInfo(title = "service")),
                ),
                expanded = false,
                onExpandClick = {},
                onCollapsedHeightMeasured = {},
                trackClickDropdown = { _, _ -> },
            )
        }
    }
}
