package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.error

import androidx.compose.runtime.Composable

/**
 * Fixed content for OabErrorOrEmptyScreen. Both click handlers do nothing, so these only show the
 * one-button and two-button layouts.
 */
internal object ComposableSingletonsOabErrorOrEmptyScreenKt {

    // Error screen with only the primary "Continue" action
    internal val errorScreenPrimaryOnly: @Composable () -> Unit = {
        OabErrorOrEmptyScreen(
            onPrimaryButtonClick = {},
            primaryButtonText = "Continue"
        )
    }

    // Error screen with the primary action and a "Switch Partner" secondary action
    internal val errorScreenWithSecondaryAction: @Composable () -> Unit = {
        OabErrorOrEmptyScreen(
            onPrimaryButtonClick = {},
            primaryButtonText = "Continue",
            onSecondaryButtonClick = {},
            secondaryButtonText = "Switch Partner"
        )
    }
}
