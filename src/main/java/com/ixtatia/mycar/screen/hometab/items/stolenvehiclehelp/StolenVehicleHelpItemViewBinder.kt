/*
 * Connects a stolen-vehicle-help item's viewState to its layout, handing each new state to
 * StolenVehicleHelpBindHelper.
 */
package com.ixtatia.mycar.screen.hometab.items.stolenvehiclehelp

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemHomeStolenVehicleHelpBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class StolenVehicleHelpItemViewBinder(private val stolenVehicleHelpBinder: StolenVehicleHelpBindHelper) :
    DynamicViewBinder<StolenVehicleHelpItem>() {

    override fun bindView(
        view: View,
        item: StolenVehicleHelpItem,
        owner: LifecycleOwner
    ) {
        with(getOrCreateViewBinding(view) { ItemHomeStolenVehicleHelpBinding.bind(it) }) {
            // A fresh observer is added on every bindView call, tied to the given owner's
            // lifecycle; each state is applied to this binding.
            item.viewState.observe(owner) {
                stolenVehicleHelpBinder.setViewState(it, this, owner)
            }
        }
    }
}
