/*
 * Defines two stored composable lambdas that render ServiceSchedulingTransportationView in Error
 * and Loading states, with no options and no pickup time.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState

/**
 * The selection callback discards its single argument, so choosing an option changes nothing here.
 */
internal val transportationViewErrorPreview: @Composable () -> Unit =
    {
        ServiceSchedulingTransportationView(
            state = SchedulingPageLoadingState.Error,
            options = emptyList(),
            timeTransferPickUp = null,
            onTransportationSelected = { _ -> },
        )
    }

/**
 * Mirrors the error lambda, with Loading as the only changed argument.
 */
internal val transportationViewLoadingPreview: @Composable () -> Unit =
    {
        ServiceSchedulingTransportationView(
            state = SchedulingPageLoadingState.Loading,
            options = emptyList(),
            timeTransferPickUp = null,
            onTransportationSelected = { _ -> },
        )
    }
