/*
 * Binds the entry row to its item: a tap on the row calls the item's listener, and three observers
 * keep the status text in step with the item's flags. The text shows either the activated or the
 * deactivated string, and it is visible only when the entry is neither disabled nor loading.
 * Either flag can change on its own, so each visibility observer also reads the other flag's
 * current value. That way both orders of updates end in the same visibility.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.leacnentry

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDepartureTimeLeaCnEntryBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class LeaEntryCnViewBinder : DynamicViewBinder<LeaEntryCnItem>() {
    override fun bindView(view: View, item: LeaEntryCnItem, owner: LifecycleOwner) {
        // A new binding is made on each bindView call, and the click listener and all three
        // observers are attached to it.
        val viewBinding = ItemDepartureTimeLeaCnEntryBinding.bind(view)
        viewBinding.clLeaEntryItem.setOnClickListener {
            item.openLeafPageListener.openIntelligentAssistantLeafpage()
        }

        item.isPredictedDepartureTimeActived.observe(owner) {
            setStatusText(viewBinding, it, view)
        }

        item.isLeaEntryStatusDisabled.observe(owner) {
            setStatusVisibility(item, viewBinding, it)
        }

        item.isLoading.observe(owner) {
            setLoadingState(item, it, viewBinding)
        }
    }

    private fun setStatusText(viewBinding: ItemDepartureTimeLeaCnEntryBinding, isActive: Boolean,view: View) {
        viewBinding.txtLeaEntryActiveStatus.text = if (isActive) {
            view.context.getString(R.string.mystar_leafpage_zev_departuretime_lea_item_activated_status)
        } else {
            view.context.getString(R.string.mystar_leafpage_zev_departuretime_lea_item_deactivated_status)
        }
    }

    private fun setStatusVisibility(item: LeaEntryCnItem, viewBinding: ItemDepartureTimeLeaCnEntryBinding, isDisabled: Boolean) {
        // Example: isDisabled false while isLoading holds true gives GONE, and only false with
        // false gives VISIBLE.
        viewBinding.txtLeaEntryActiveStatus.visibility = if (isDisabled) {
            View.GONE
        } else if (item.isLoading.value) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun setLoadingState(item: LeaEntryCnItem, isLoading: Boolean, viewBinding: ItemDepartureTimeLeaCnEntryBinding) {
        if (isLoading) {
            viewBinding.txtLeaEntryActiveStatus.visibility = View.GONE
        } else {
            viewBinding.txtLeaEntryActiveStatus.visibility = if (item.isLeaEntryStatusDisabled.value) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
