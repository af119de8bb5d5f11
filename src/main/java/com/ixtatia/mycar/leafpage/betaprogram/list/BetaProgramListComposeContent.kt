/*
 * Shows the activation dialog for the program held in lastBetaProgramInteracted while that value
 * is non-null, and routes its dismissal back to the owning dialog.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramActivationDialog

/**
 * Compose content builder for BetaProgramListDialogV2.
 * Handles activation dialog display.
 */
internal class BetaProgramListComposeContent(
    private val dialog: BetaProgramListDialogV2
) {
    @Composable
    fun Content() {
        // Collecting as state recomposes Content on every emission, so clearing the field removes
        // the dialog.
        val viewState by dialog.viewModel.viewState.collectAsState()

        // Render activation dialog if needed
        viewState.lastBetaProgramInteracted?.let { program ->
            BetaProgramActivationDialog(
                appKey = program,
                onDismiss = { dialog.dismissDialog() }
            )
        }
    }
}
