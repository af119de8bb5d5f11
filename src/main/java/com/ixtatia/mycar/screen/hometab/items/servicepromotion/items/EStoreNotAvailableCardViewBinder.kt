/*
 * Fills the not-available card each time it is bound. It reuses or creates the view binding,
 * forces full-width, wrap-content layout params, and sets the title and description from the
 * string resource ids the item picks.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.items

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.databinding.ItemHomeServiceStoreNotAvailableCardBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class EStoreNotAvailableCardViewBinder : DynamicViewBinder<EStoreNotAvailableCardItem>() {

    override fun bindView(view: View, item: EStoreNotAvailableCardItem, owner: LifecycleOwner) {
        // init binding
        val binding = getOrCreateViewBinding(view) {
            ItemHomeServiceStoreNotAvailableCardBinding.bind(view)
        }
        // restore container layout params
        binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Both getters always return a valid resource id, with empty_string for statuses that have
        // no message, so getString here does not need a fallback.
        binding.title.text = view.resources.getString(item.getTitle())
        binding.description.text = view.resources.getString(item.getDescription())
    }
}
