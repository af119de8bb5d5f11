@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep

/**
 * As a top-level val, this lambda is created once and reused on every read.
 */
internal val serviceSchedulerContentSuccessPreview: @Composable () -> Unit =
    { ServiceSchedulerContent(loadingState = SchedulingPageLoadingState.Success, currentStep = ServiceSchedulingStep.Overview) }
