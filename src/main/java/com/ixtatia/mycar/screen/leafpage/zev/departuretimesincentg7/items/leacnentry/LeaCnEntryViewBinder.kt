/*
 * Binds the assistant entry row. A click on the row container calls the item's listener, and the
 * active flag chooses between the activated and deactivated status strings. The disabled and
 * loading flags together decide whether the status text is visible.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leacnentry

import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDepartureTimeLeaCnEntryBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class LeaCnEntryViewBinder : DynamicViewBinder<LeaCnEntryItem>() {

    override fun bindView(view: View, item: LeaCnEntryItem, owner: LifecycleOwner) {
        val binding = ItemDepartureTimeLeaCnEntryBinding.bind(view)

        binding.clLeaEntryItem.setOnClickListener {
            item.openLeafPageListener.openIntelligentAssistantLeafpage()
        }

        item.isPredictedDepartureTimeActive.observe(owner) { isActived ->
            binding.txtLeaEntryActiveStatus.text = if (isActived)
                view.context.getString(
                    R.string.mystar_leafpage_zev_departuretime_lea_item_activated_status
                )
            else view.context.getString(R.string.mystar_leafpage_zev_departuretime_lea_item_deactivated_status)
        }

        // The status text shows only when the row is neither disabled nor loading. This observer
        // and the loading one each read the other flag's current value, so whichever flag changes
        // last settles the visibility.
        item.isLeaEntryStatusDisabled.observe(owner) { isDisabled ->
            binding.txtLeaEntryActiveStatus.isVisible = !isDisabled && !item.isLoading.value
        }

        // While loading, the text is hidden and the observer returns early. Otherwise the disabled
        // flag alone decides, so disabled=false with loading turning false shows the text.
        item.isLoading.observe(owner) { isLoading ->
            if (isLoading) {
                binding.txtLeaEntryActiveStatus.isVisible = false
                return@observe
            }

            binding.txtLeaEntryActiveStatus.isVisible =
                !item.isLeaEntryStatusDisabled.value
        }
    }
}
