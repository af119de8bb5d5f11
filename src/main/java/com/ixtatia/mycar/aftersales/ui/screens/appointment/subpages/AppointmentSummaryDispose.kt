package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

/**
 * On disposal, ensure to remove the observer of the [AppointmentSummaryViewModel].
 * */
class AppointmentSummaryDispose(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AppointmentSummaryViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        // The view model itself is the observer, so removing it stops lifecycle callbacks after
        // disposal.
        lifecycleOwner.lifecycle.removeObserver(observer = viewModel)
    }
}
