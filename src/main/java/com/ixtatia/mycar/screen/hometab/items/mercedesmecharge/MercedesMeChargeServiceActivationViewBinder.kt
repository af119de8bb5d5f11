/*
 * Binds the activation card's button. A click disables the button and shows a spinner. It then
 * starts MBServiceActivation with the item's current identifier and service 683 on an IO
 * coroutine. Afterwards it restores the button and hides the spinner on the main thread.
 */
package com.ixtatia.mycar.screen.hometab.items.mercedesmecharge

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemMercedesMeChargeCardServiceActivationBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mercedesbenz.feature.digitalextras.serviceactivation.MBServiceActivation

class MercedesMeChargeServiceActivationViewBinder : DynamicViewBinder<MercedesMeChargeServiceActivationItem>() {

    override fun bindView(
        view: View,
        item: MercedesMeChargeServiceActivationItem,
        owner: LifecycleOwner
    ) {
        val binding = getOrCreateViewBinding(view) { ItemMercedesMeChargeCardServiceActivationBinding.bind(it) }
        binding.activateButton.setOnClickListener {
            // Disabling the button blocks repeat clicks while a start is in progress.
            binding.activateButton.isEnabled = false
            binding.loadingSpinner.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch {
                // The identifier is read at click time. If it is null, no start happens, but the
                // button and spinner are still restored.
                item.finOrVin.value?.let { vin ->
                    MBServiceActivation.startServiceDetail(view.context, vin, 683)
                }
                withContext(Dispatchers.Main) {
                    binding.loadingSpinner.visibility = View.GONE
                    binding.activateButton.isEnabled = true
                }
            }
        }
    }

}
