/*
 * Configures the service-promotion item's nested RecyclerView on each bind. It turns off the view
 * cache, attaches an offset page-snap helper and sets a new adapter over the item's cardsList.
 * Card changes made by ServicePromotionItem reach the carousel through that shared live list.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeServiceRecommendationsBinding
import com.ixtatia.mycar.screen.hometab.items.appointments.OffsetPageSnapHelper
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerListAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

import org.koin.core.component.KoinComponent

internal class ServicePromotionViewBinder : DynamicViewBinder<ServicePromotionItem>(), KoinComponent {

    override fun bindView(view: View, item: ServicePromotionItem, owner: LifecycleOwner) {
        val viewBinding = getOrCreateViewBinding(view, ItemHomeServiceRecommendationsBinding::bind)

        with(viewBinding) {
            recyclerStoreRecommendations.apply {
                setItemViewCacheSize(0)
                // Clearing the fling listener first lets a fresh snap helper attach each time the
                // same RecyclerView is rebound.
                onFlingListener = null
                OffsetPageSnapHelper(betweenItemsOffset = getResources().getDimensionPixelSize(R.dimen.common_dimension_6dp))
                    .attachToRecyclerView(this)
                adapter = DynamicRecyclerListAdapter(owner, item.cardsList)
            }
        }
    }
}
