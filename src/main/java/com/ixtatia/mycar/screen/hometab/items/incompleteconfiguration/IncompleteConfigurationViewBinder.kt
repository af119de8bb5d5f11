/*
 * Binds the incomplete-configuration card's view to its item. Taps on the link and on the
 * remind-later button are passed to the item, and the item's remind-later visibility stream shows
 * or hides that button.
 */
package com.ixtatia.mycar.screen.hometab.items.incompleteconfiguration

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemHomeIncompleteConfigBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner

/**
 * View binder for the [IncompleteConfigurationItem]
 */
open class IncompleteConfigurationViewBinder :
    DynamicViewBinder<IncompleteConfigurationItem>() {
    override fun bindView(
        view: View,
        item: IncompleteConfigurationItem,
        owner: LifecycleOwner
    ) {
        // The generated binding is obtained through getOrCreateViewBinding, with bind(view) given
        // as the factory for building it.
        val binding = view.getOrCreateViewBinding { ItemHomeIncompleteConfigBinding.bind(view) }

        binding.link.setOnClickListenerWithLifecycleOwner(owner) {
            item.onClick()
        }

        binding.remindLaterBtn.setOnClickListenerWithLifecycleOwner(owner) {
            // The view's context is passed on so the item can act on it.
            item.onRemindLaterClicked(view.context)
        }

        // The observer is tied to the owner, so visibility updates follow that owner's lifecycle.
        item.isRemindLaterVisible.observe(owner) {
            binding.remindLaterBtn.isVisible = it

        }
    }
}
