/*
 * Shows app items in a RecyclerView list. Rows are matched by appId and compared by equality to
 * decide what to redraw, and each recycled holder gets its own onViewRecycled call after the base
 * handling.
 */
package com.ixtatia.mycar.screen.hometab.shared.apps

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The row of the app family's apps on a home card; a click opens the app.
 */
class AppsAdapter : ListAdapter<AppItem, AppViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder = AppViewHolder.create(parent)

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onViewRecycled(holder: AppViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<AppItem>() {
            // The same appId means the same row, so a changed field of that app updates the row in
            // place instead of replacing it.
            override fun areItemsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem.appId == newItem.appId
            override fun areContentsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem == newItem
        }
    }
}
