package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BookingSummaryDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BookingSummaryViewModel,
) : DisposableEffectResult {

    /**
     * Requires viewModel to implement LifecycleObserver; otherwise this cast throws
     * ClassCastException when the effect is disposed.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(viewModel as LifecycleObserver)
    }
}
