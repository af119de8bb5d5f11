package com.ixtatia.sdk.ecommerce.ui.pdp

import androidx.compose.runtime.Composable

/**
 * Lambdas here are created once when the object is first used, then shared.
 */
internal object ComposableSingletonsOptionsHintKt {
    // Options hint in its enabled state, all other parameters left at their defaults
    val optionsHintShown: @Composable () -> Unit = {
        OptionsHint(enabled = true)
    }
}
