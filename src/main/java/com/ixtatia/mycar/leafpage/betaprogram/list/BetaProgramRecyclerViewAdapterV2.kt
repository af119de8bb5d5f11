/*
 * Shows beta programme items in a RecyclerView as cards of the V2 layout, each bound by
 * BetaProgramViewHolderV2 and reporting its actions to the V2 coordinator. Submitted lists are
 * diffed by id for identity and by equality for content, so only changed cards rebind.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixtatia.mycar.app.leafpages.databinding.DialogBetaProgramItemV2Binding
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.image.SimpleImageLoader

/**
 * The beta programmes as cards; a card's actions go to the [coordinator].
 */
class BetaProgramRecyclerViewAdapterV2(
    private val coordinator: BetaProgramItemCoordinatorV2
) : ListAdapter<BetaProgramRecyclerItem, BetaProgramViewHolderV2>(object : DiffUtil.ItemCallback<BetaProgramRecyclerItem>() {
    override fun areItemsTheSame(oldItem: BetaProgramRecyclerItem, newItem: BetaProgramRecyclerItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: BetaProgramRecyclerItem, newItem: BetaProgramRecyclerItem) = oldItem == newItem
}) {

    private val imageLoader = SimpleImageLoader()

    // The card is inflated without attaching it to the parent, since RecyclerView attaches the
    // holder's view itself; every holder gets the same image loader and coordinator.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BetaProgramViewHolderV2(
        DialogBetaProgramItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false),
        imageLoader,
        coordinator
    )

    override fun onBindViewHolder(holder: BetaProgramViewHolderV2, position: Int) {
        holder.bind(getItem(position))
    }
}
