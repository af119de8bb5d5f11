package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

/**
 * [DisposableEffectResult] for [MobilityOptionsViewModel]'s lifecycle observer
 *
 * @param lifecycleOwner current [LifecycleOwner]
 * @param viewModel instance of [MobilityOptionsViewModel] removed as observer on dispose
 */
class MobilityOptionsLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: MobilityOptionsViewModel
) : DisposableEffectResult {
    /**
     * Runs when the owning DisposableEffect leaves composition or its keys change, so the view
     * model stops receiving lifecycle events.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(viewModel)
    }
}
