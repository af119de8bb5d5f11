/*
 * Stores a composable lambda that renders the whole ServiceSchedulerScreen with sample data:
 * transport required, a Success state, Overview as current step and Transport as previous.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep

/**
 * ServiceSchedulingStep.entries passes every step in declaration order; all three callbacks are
 * no-ops, and the previous-step one ignores both arguments.
 */
internal val serviceSchedulerScreenPreview: @Composable () -> Unit =
    {
        ServiceSchedulerScreen(
            transportRequired = true,
            state = SchedulingPageLoadingState.Success,
            allSchedulingSteps = ServiceSchedulingStep.entries,
            currentStep = ServiceSchedulingStep.Overview,
            previousStep = ServiceSchedulingStep.Transport,
            onGoToNextStep = {},
            onBackButtonClicked = {},
            onGoToPreviousStep = { _, _ -> },
        )
    }
