/*
 * Shows beta programme items in a RecyclerView, each as an inflated card bound by
 * BetaProgramViewHolder. Lists submitted to the ListAdapter are diffed, by id for identity and by
 * equality for content, so only changed cards rebind. Every holder shares the adapter's one image
 * loader and coordinator.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixtatia.mycar.app.leafpages.databinding.DialogBetaProgramItemBinding
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.image.SimpleImageLoader

/**
 * The beta programmes as cards; a card's actions go to the [coordinator].
 */
class BetaProgramRecyclerViewAdapter(
    private val coordinator: BetaProgramItemCoordinator
) : ListAdapter<BetaProgramRecyclerItem, BetaProgramViewHolder>(object : DiffUtil.ItemCallback<BetaProgramRecyclerItem>() {
    /**
     * The same id marks the same programme, so a card whose data changed is updated in place
     * rather than removed and added again.
     */
    override fun areItemsTheSame(oldItem: BetaProgramRecyclerItem, newItem: BetaProgramRecyclerItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: BetaProgramRecyclerItem, newItem: BetaProgramRecyclerItem) = oldItem == newItem
}) {

    private val imageLoader = SimpleImageLoader()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BetaProgramViewHolder(
        DialogBetaProgramItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        imageLoader,
        coordinator
    )

    override fun onBindViewHolder(holder: BetaProgramViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
