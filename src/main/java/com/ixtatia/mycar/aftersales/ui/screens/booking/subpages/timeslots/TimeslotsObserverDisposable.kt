/*
 * Removes the view model from the owner's lifecycle observers when the disposable effect leaves
 * composition, ending the subscription.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

private class TimeslotsObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: TimeslotsViewModel
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(vm)
    }
}
