package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class BookingSummaryDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BookingSummaryViewModel,
) : DisposableEffectResult {

    /**
     * Stops the view model, a lifecycle observer, from receiving lifecycle events once the
     * effect is disposed.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(viewModel)
    }
}
