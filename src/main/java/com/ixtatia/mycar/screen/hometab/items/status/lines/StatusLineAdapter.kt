package com.ixtatia.mycar.screen.hometab.items.status.lines

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * StatusLineAdapter is individual line information holder, for the individual line view click, callback will help us
 * to get the line type of the clicked line for further actions.
 */

internal class StatusLineAdapter(
    private val warningLineClickedCallback: ((StatusLines) -> Unit)
) : ListAdapter<StatusLineItem, StatusLineViewHolder>(
    object : DiffUtil.ItemCallback<StatusLineItem>() {
        /**
         * The label identifies a line. Two lines with the same label are treated as the same row.
         */
        override fun areItemsTheSame(
            oldItem: StatusLineItem,
            newItem: StatusLineItem
        ) = oldItem.itemLabel == newItem.itemLabel

        /**
         * Compares hash codes, which leave out lastUpdateTime. A change only in the update time
         * counts as unchanged, so the row is not rebound.
         */
        override fun areContentsTheSame(
            oldItem: StatusLineItem,
            newItem: StatusLineItem
        ) = oldItem.hashCode() == newItem.hashCode()
    }) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatusLineViewHolder {
        return StatusLineViewHolder.create(parent, warningLineClickedCallback)
    }

    override fun onBindViewHolder(holder: StatusLineViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Lets the holder release its bound state before the view is reused.
    override fun onViewRecycled(holder: StatusLineViewHolder) {
        holder.onViewRecycled()
    }

    // All rows share one layout, so a single view type is enough.
    override fun getItemViewType(position: Int) = VIEW_TYPE_STATUS_LINE

    companion object {
        const val VIEW_TYPE_STATUS_LINE = 1
    }
}
