package com.ixtatia.mycar.screen.hometab.shared.infocard

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The list of the app family's info cards; the cards load their content in [coroutineScope]
 * (by default one of the main thread's own).
 */
class InfoCardAdapter(
    private val coroutineScope: CoroutineScope = MainScope(),
) : ListAdapter<InfoCardItem, InfoCardViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoCardViewHolder = InfoCardViewHolder.create(parent)

    override fun onBindViewHolder(holder: InfoCardViewHolder, position: Int) = holder.bind(getItem(position), coroutineScope)

    override fun onViewRecycled(holder: InfoCardViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<InfoCardItem>() {
            override fun areItemsTheSame(oldItem: InfoCardItem, newItem: InfoCardItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: InfoCardItem, newItem: InfoCardItem) = oldItem == newItem
        }
    }
}
