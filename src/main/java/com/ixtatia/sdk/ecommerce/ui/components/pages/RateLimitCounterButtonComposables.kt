/*
 * Shows RateLimitCounterButton with totalTimeLeft fixed at 30 seconds and a click handler that
 * does nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.runtime.Composable

import java.time.Duration

val rateLimitCounterButtonLambda: @Composable () -> Unit = {
    RateLimitCounterButton(
        totalTimeLeft = Duration.ofSeconds(30),
        onClick = {},
    )
}
