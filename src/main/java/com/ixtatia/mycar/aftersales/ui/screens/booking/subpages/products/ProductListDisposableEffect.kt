/*
 * Cleanup result for a DisposableEffect: when the effect leaves composition or restarts, it
 * removes the view model from the owner's lifecycle observers.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

private class ProductListDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ProductViewModel
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(viewModel)
    }
}
