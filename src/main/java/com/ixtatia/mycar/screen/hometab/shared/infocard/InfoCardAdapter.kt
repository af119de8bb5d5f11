package com.ixtatia.mycar.screen.hometab.shared.infocard

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * The list of the app family's info cards; the cards load their content in a child of [coroutineScope]
 * (by default one of the main thread's own), whose loads stop when the adapter leaves its list.
 */
class InfoCardAdapter(
    private val coroutineScope: CoroutineScope = MainScope(),
) : ListAdapter<InfoCardItem, InfoCardViewHolder>(DIFF) {

    private val loadScope = CoroutineScope(coroutineScope.coroutineContext + SupervisorJob(coroutineScope.coroutineContext[Job]))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoCardViewHolder = InfoCardViewHolder.create(parent)

    override fun onBindViewHolder(holder: InfoCardViewHolder, position: Int) = holder.bind(getItem(position), loadScope)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        loadScope.coroutineContext.cancelChildren()
    }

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
