package com.ixtatia.mycar.leafpage.betaprogram

import androidx.compose.runtime.Composable

/**
 * Object properties are created once, so every use shares the same lambda instance.
 */
object ComposableSingletonsBetaProgramActivationDialog {

    // Sample content showing the activation dialog with a no-op confirm action
    internal val sampleActivationDialog: @Composable () -> Unit = {
        BetaProgramActivationDialog("Imagination") {}
    }
}
