/*
 * Lists a wallbox's firmware updates with ListAdapter, which diffs each submitted list against the
 * current one through DiffCallback and updates only the rows that changed. Each row is bound with
 * its item and the shared click callback.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The wallbox's firmware list, one [WallboOtaUpdateItemViewHolder] per firmware; a tap on a row
 * reports its firmware.
 */
class WallboxOtaUpdatesAdapter(
    private val onItemClicked: (WallboxOtaUpdateItem) -> Unit
) : ListAdapter<WallboxOtaUpdateItem, WallboOtaUpdateItemViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallboOtaUpdateItemViewHolder =
        WallboOtaUpdateItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: WallboOtaUpdateItemViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClicked)
    }

    private object DiffCallback : DiffUtil.ItemCallback<WallboxOtaUpdateItem>() {
        /**
         * A row keeps its identity across lists when the version matches.
         */
        override fun areItemsTheSame(oldItem: WallboxOtaUpdateItem, newItem: WallboxOtaUpdateItem) =
            oldItem.version == newItem.version

        /**
         * A matching row is rebound only when the items differ by equals.
         */
        override fun areContentsTheSame(oldItem: WallboxOtaUpdateItem, newItem: WallboxOtaUpdateItem) =
            oldItem == newItem
    }
}
