/*
 * Binds the fallback card item to its layout, reusing a cached view binding, and fills the
 * description and button text from the item's current view state.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mycar.databinding.ItemHomeNoConnectivityVehicleServiceStatusFallbackBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

import kotlinx.coroutines.launch

class ServiceUnavailableViewBinder : DynamicViewBinder<NoConnectivityServiceStatusFallbackItem>() {
    override fun bindView(view: View, item: NoConnectivityServiceStatusFallbackItem, owner: LifecycleOwner) {
        getOrCreateViewBinding(view) { ItemHomeNoConnectivityVehicleServiceStatusFallbackBinding.bind(it) }
            .apply {
                // Text is read from viewState.value once, when this coroutine runs in the owner's
                // lifecycle scope; later state changes are not re-applied here.
                owner.lifecycleScope.launch {
                    vehicleServiceUnavailableDescription.setText(item.viewState.value.itemDescription)
                    vehicleServiceUnavailableButton.setText(item.viewState.value.itemButtonText)
                    // Each bind replaces the listener, so a recycled view calls the most recently
                    // bound item.
                    vehicleServiceUnavailableButton.setOnClickListener {
                        item.clickOnServiceStatusItemButton(view.context)
                    }
                }
            }
    }
}
