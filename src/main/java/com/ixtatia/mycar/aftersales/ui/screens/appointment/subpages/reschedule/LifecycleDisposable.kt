/*
 * Removes the view model from the owner's lifecycle observers when the Compose effect that
 * returned this result leaves composition or restarts.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class LifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: RescheduleViewModel
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(viewModel)
    }
}
