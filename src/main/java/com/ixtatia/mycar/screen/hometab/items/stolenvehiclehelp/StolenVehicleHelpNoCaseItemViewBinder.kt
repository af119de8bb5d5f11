/*
 * Binds the card layout for a StolenVehicleHelpNoCaseItem. It reuses the view's binding or creates
 * one, then passes each viewState value to the bind helper for as long as the given lifecycle
 * owner is active.
 */
package com.ixtatia.mycar.screen.hometab.items.stolenvehiclehelp

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemHomeStolenVehicleHelpBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class StolenVehicleHelpNoCaseItemViewBinder(
    private val stolenVehicleHelpBinder: StolenVehicleHelpBindHelper
) :
    DynamicViewBinder<StolenVehicleHelpNoCaseItem>() {

    override fun bindView(
        view: View,
        item: StolenVehicleHelpNoCaseItem,
        lifecycleOwner: LifecycleOwner
    ) {
        val viewBinding =
            view.getOrCreateViewBinding { ItemHomeStolenVehicleHelpBinding.bind(it) }
        // The observation is tied to lifecycleOwner, so updates stop once that owner is destroyed.
        item.viewState.observe(lifecycleOwner) {
            stolenVehicleHelpBinder.setViewState(it, viewBinding, lifecycleOwner)
        }
    }
}
