/*
 * Builds the service-scheduling screen: a titled page header with a back or close action, a step
 * header laid over the body, and an action footer at the bottom. The stateful overload reads the
 * scheduling state from the injected service and passes plain values and view-model callbacks to
 * the stateless overload. The stateless overload keeps two pieces of local UI state. One says
 * whether the step header is expanded, which also dims the body. The other is the header's
 * measured collapsed height, used as the body's top padding.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.DraftAppointmentService
import com.ixtatia.mycar.usfeature.scheduling.SchedulingScreenViewModel
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulingStateService
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Stateful entry point. The back button appears on every step except Services, and step selection
 * and dropdown tracking go to the view model.
 */
@Composable
fun ServiceSchedulerScreen(
    model: SchedulingScreenViewModel = koinViewModel(),
    service: ServiceSchedulingStateService = koinInject(),
    showHeader: Boolean,
    onCloseClick: (Boolean) -> Unit
) {
    // Reading the collected value here makes the screen recompose whenever the service emits a new
    // scheduling state.
    val state = service.schedulingState.collectAsState().value
    // The arguments are positional, so their order must match the stateless overload's parameter
    // list: back-button flag, loading state, steps, next step, current step, then the three
    // callbacks.
    ServiceSchedulerScreen(
        state.currentStep != ServiceSchedulingStep.Services, state.bookingSubmitLoadingState,
        state.stepsList, state.nextStep,
        state.currentStep, model::onStepSelected, onCloseClick, model::trackClickDropdown
    )
}

@Composable
fun ServiceSchedulerScreen(
    showBackButton: Boolean,
    bookingLoadingState: SchedulingPageLoadingState,
    steps: List<ServiceSchedulingStep>,
    nextStep: ServiceSchedulingStep,
    currentStep: ServiceSchedulingStep,
    onStepSelected: (ServiceSchedulingStep) -> Unit,
    onCloseClick: (Boolean) -> Unit,
    trackClickDropdown: (vehicle: VehicleInfo, ServiceSchedulingStep) -> Unit
) {
    val localDensity = LocalDensity.current
    // Holds whether the step header is expanded. The same value is passed as the header's expanded
    // flag and as the body's overlay flag, so expanding the header dims the body.
    val showLoadingOverlay: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Starts at 0.dp, so the body has no top padding until the header reports its collapsed height
    // in pixels. That value is converted to dp with the current density.
    val headerHeightDp = remember { mutableStateOf(0.dp) }
    Column(modifier = Modifier.fillMaxSize()) {

        PageHeader(
            modifier = Modifier.wrapContentHeight(),
            step = currentStep,
            showBackButton = showBackButton,
            onStepSelected = onStepSelected, onCloseClick = onCloseClick
        )

        // weight(1f) gives this box all the height left between the page header and the footer.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f), contentAlignment = Alignment.TopStart) {


            // The header and body share one Box with top-start alignment, so the header sits on
            // top of the body instead of pushing it down.
            ServiceSchedulerHeader(
                modifier = Modifier.fillMaxWidth(),
                stepsState = StepsState(
                    currentStep = currentStep, nextStep = nextStep, steps = steps
                ),
                expanded = showLoadingOverlay.value,
                onStepClick = onStepSelected,
                onExpandClick = {
                    showLoadingOverlay.value = it
                },
                onCollapsedHeightMeasured = {
                    headerHeightDp.value = with(localDensity) { it.toDp() }
                },
                trackClickDropdown = trackClickDropdown
            )

            // zIndex(-1f) draws the body beneath the header. The top padding equals only the
            // collapsed header height, so an expanded header overlaps the body.
            Body(
                modifier = Modifier
                    .zIndex(-1f)
                    .fillMaxSize()
                    .padding(top = (headerHeightDp.value)),
                bookingLoadingState = bookingLoadingState,
                step = currentStep,
                showLoadingOverlay = showLoadingOverlay.value,
            )
        }

        // The footer stays below the weighted box, so it remains visible at the bottom whatever
        // the body's size.
        SchedulingActionFooter(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(elevation = AppTheme.dimensions.leafPageHeaderShadowElevation)
        )
    }
}

@Composable
private fun PageHeader(
    modifier: Modifier = Modifier,
    step: ServiceSchedulingStep,
    service: DraftAppointmentService = koinInject(),
    showBackButton: Boolean,
    onStepSelected: (ServiceSchedulingStep) -> Unit,
    onCloseClick: (Boolean) -> Unit
) {
    Column(modifier) {
        LeafPageHeader(
            title = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_title),
            isSubLeafPage = showBackButton,
        ) {
            // On any step but the first, back goes to the previous step. If previous() returns
            // null, nothing happens.
            if (step != ServiceSchedulingStep.first) {
                step.previous()?.let { onStepSelected(it) }
            }else {
                // On the first step, back closes the flow and reports whether a valid draft
                // appointment is in progress.
                onCloseClick(service.hasValidDraftInProgress())
            }
        }

        MBDivider(
            modifier = Modifier
                .background(color = AppTheme.colors.surface1)
                .padding(horizontal = AppTheme.dimensions.paddingDefault),
            color = AppTheme.colors.grey3
        )
    }
}

@Composable
private fun Body(
    modifier: Modifier = Modifier,
    bookingLoadingState: SchedulingPageLoadingState,
    step: ServiceSchedulingStep,
    showLoadingOverlay: Boolean
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        ServiceSchedulerContent(
            loadingState = bookingLoadingState,
            currentStep = step
        )
        // While the header is expanded, a half-transparent layer the size of the body is drawn
        // over the body content.
        if (showLoadingOverlay) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(AppTheme.colors.textFixedBlackPrimary.copy(alpha = 0.5f))
                    .clickable(enabled = false, onClick = {}),
            )
        }
    }
}

/**
 * The preview calls the stateful overload, so its view model and state service come from Koin
 * injection.
 */
@MyStarPreview
@Composable
private fun ServiceSchedulerScreenPreview() {
    AppTheme {
        ServiceSchedulerScreen(
            showHeader = true
        ) {}
    }
}
