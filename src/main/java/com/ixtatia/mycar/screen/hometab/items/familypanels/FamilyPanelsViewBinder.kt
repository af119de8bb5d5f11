/*
 * Binds the family-panels item to its view by setting up a vertical list with an info-card adapter
 * and feeding each new card list from the item into it while the owner lives.
 */
package com.ixtatia.mycar.screen.hometab.items.familypanels

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtatia.mycar.databinding.ItemHomeFamilyPanelsBinding
import com.ixtatia.mycar.screen.hometab.shared.infocard.InfoCardAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class FamilyPanelsViewBinder : DynamicViewBinder<FamilyPanelsItem>() {

    override fun bindView(view: View, item: FamilyPanelsItem, owner: LifecycleOwner) {
        val binding: ItemHomeFamilyPanelsBinding =
            getOrCreateViewBinding(view) { ItemHomeFamilyPanelsBinding.bind(it) }

        binding.recyclerFamilyPanels.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        // Every bind creates a new adapter and adds another observer on familyPanelElements for
        // this owner.
        val adapter = InfoCardAdapter(owner.lifecycleScope)
        binding.recyclerFamilyPanels.adapter = adapter
        item.familyPanelElements.observe(owner) { items ->
            adapter.submitList(listOf(*items.toTypedArray()))
        }
    }
}
