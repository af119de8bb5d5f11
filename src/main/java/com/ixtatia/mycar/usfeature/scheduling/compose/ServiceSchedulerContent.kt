/*
 * Chooses which scheduling screen to show from the current step. The transport and summary screens
 * receive the modifier, and only the summary receives the loading state.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.scheduling.compose.summary.ServiceSchedulerSummaryScreen
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep

@Composable
fun ServiceSchedulerContent(
    modifier: Modifier = Modifier,
    loadingState: SchedulingPageLoadingState,
    currentStep: ServiceSchedulingStep
) {
    // The Services and DateTime screens are called with no arguments, so neither modifier nor
    // loadingState reaches them.
    when (currentStep) {
        ServiceSchedulingStep.Services -> ServiceSchedulingServicesListView()
        ServiceSchedulingStep.Transport -> ServiceSchedulingTransportationView(modifier)
        ServiceSchedulingStep.DateTime -> ServiceSchedulingAppointmentsView()
        ServiceSchedulingStep.Overview -> ServiceSchedulerSummaryScreen(modifier,loadingState)
    }
}

/**
 * Wraps the content in AppTheme so the preview renders with the app's theme.
 */
@MyStarPreview
@Composable
fun ServiceSchedulerContentPreview() {
    // The preview always renders the Services step in the Success state.
    AppTheme { ServiceSchedulerContent(modifier = Modifier,loadingState = SchedulingPageLoadingState.Success, currentStep = ServiceSchedulingStep.Services) }
}
