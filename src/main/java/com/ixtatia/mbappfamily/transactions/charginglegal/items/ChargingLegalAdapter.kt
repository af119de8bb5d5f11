/*
 * Shows ChargingLegalItem rows through data binding and handles expand and collapse itself,
 * without going through the view model. Each view holder binds its item to BR.model and sends taps
 * on expandClickArea to one callback shared by all rows. That callback replaces the tapped item in
 * a copy of the current list with a copy whose isExpanded is flipped, then submits the new list.
 * DiffUtil then treats rows with the same title as the same item and rebinds only rows whose
 * expansion flag changed.
 */
package com.ixtatia.mbappfamily.transactions.charginglegal.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.databinding.ItemChargingLegalBinding

/**
 * Adapter for display charging legal.
 */
class ChargingLegalAdapter
    : ListAdapter<ChargingLegalItem, ChargingLegalAdapter.ChargingLegalViewHolder>(ItemDiffCallback) {
    private val callback = object : ChargingLegalItemCallback {
        override fun onItemExpandSwitchClick(item: ChargingLegalItem) {
            val list = currentList.toMutableList()
            // The item is the one captured at bind time; if it is no longer in the current list,
            // indexOf gives -1 and the tap is ignored.
            val index = list.indexOf(item)
            if (index >= 0) {
                // Removing and then inserting at the same index keeps the section in its place in
                // the list.
                list.remove(item)
                val copyItem = item.copy(isExpanded = !item.isExpanded)
                list.add(index, copyItem)
                submitList(list)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargingLegalViewHolder {
        val binding = ItemChargingLegalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChargingLegalViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: ChargingLegalViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<ChargingLegalItem>() {
        override fun areItemsTheSame(oldItem: ChargingLegalItem, newItem: ChargingLegalItem): Boolean {
            // Title acts as the row identity, so two sections with equal titles would be treated
            // as the same row.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: ChargingLegalItem, newItem: ChargingLegalItem): Boolean {
            // Only the flag is compared, so a changed description under the same title and flag is
            // not rebound.
            return oldItem.isExpanded == newItem.isExpanded
        }
    }

    /**
     * View holder.
     */
    class ChargingLegalViewHolder(
        private val binding: ItemChargingLegalBinding,
        private val chargingLegalItemCallback: ChargingLegalItemCallback
    )
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds item to view holder.
         */
        fun bind(item: ChargingLegalItem) {
            this.binding.setVariable(BR.model, item)
            // The listener is set again on every bind so it always refers to the item now shown in
            // this recycled holder.
            binding.expandClickArea.setOnClickListener { chargingLegalItemCallback.onItemExpandSwitchClick(item) }
            binding.executePendingBindings()
        }
    }

    /**
     * Callback for charging legal item.
     */
    interface ChargingLegalItemCallback {
        fun onItemExpandSwitchClick(item: ChargingLegalItem)
    }
}
