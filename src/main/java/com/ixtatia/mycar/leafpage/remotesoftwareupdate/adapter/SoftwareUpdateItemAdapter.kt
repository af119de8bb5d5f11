/*
 * Feeds a RecyclerView from submitted lists of SoftwareUpdateItem wrappers, and ListAdapter diffs
 * each old list against the new one using the callback below. Every row is created as a
 * SoftwareUpdateItemViewHolder and bound with the two click callbacks passed to the constructor,
 * so the caller decides what a tap on the info button or on the tooltip does.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateItem

/**
 * Adapter class for the SoftwareUpdate RecyclerView
 */
internal class SoftwareUpdateItemAdapter(
        private val onUpdateItemClicked: (VehicleSoftwareUpdateItem) -> Unit,
        private val onTooltipClicked: (VehicleSoftwareUpdateItem) -> Unit) :
        ListAdapter<SoftwareUpdateItem, RecyclerView.ViewHolder>(SoftwareUpdateItemDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoftwareUpdateItemViewHolder {
        return SoftwareUpdateItemViewHolder.create(parent = parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This check passes for every holder that onCreateViewHolder returns; it narrows the
        // RecyclerView.ViewHolder type that the ListAdapter signature requires.
        if (holder is SoftwareUpdateItemViewHolder) {
            val updateItem = getItem(position)
            holder.bind(updateItem?.vehicleSoftwareUpdateItem, onUpdateItemClicked, onTooltipClicked)
        }
    }

    private class SoftwareUpdateItemDiffUtil : DiffUtil.ItemCallback<SoftwareUpdateItem>() {

        override fun areItemsTheSame(oldItem: SoftwareUpdateItem, newItem: SoftwareUpdateItem): Boolean {
            // Items are the same when they wrap an equal vehicleSoftwareUpdateItem, so inserted,
            // removed and moved rows are detected.
            return oldItem.vehicleSoftwareUpdateItem == newItem.vehicleSoftwareUpdateItem
        }

        /**
         * Data class equality compares only the wrapped item, so for any pair this gives the same
         * answer as areItemsTheSame.
         */
        override fun areContentsTheSame(oldItem: SoftwareUpdateItem, newItem: SoftwareUpdateItem): Boolean {
            return oldItem == newItem
        }
    }
}
