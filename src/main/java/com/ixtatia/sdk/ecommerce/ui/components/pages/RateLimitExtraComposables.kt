/*
 * Composable lambda that renders RateLimitExtra with 16dp padding applied on every side.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val rateLimitExtraLambda: @Composable () -> Unit = {
    RateLimitExtra(modifier = Modifier.padding(16.dp))
}
