/*
 * Feeds a list of BookingLineItem values into a RecyclerView. ListAdapter diffs each submitted
 * list with the callback below. onCreateViewHolder builds every row with the same click callback,
 * and onBindViewHolder hands the item at a position to its holder.
 */
package com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.common

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

internal class BookingLineAdapter(
    private val serviceLineClickedCallback: (BookingLineItem) -> Unit,
) : ListAdapter<BookingLineItem, BookingLineViewHolder>(
    object : DiffUtil.ItemCallback<BookingLineItem>() {
        override fun areItemsTheSame(
            oldItem: BookingLineItem,
            newItem: BookingLineItem,
        ): Boolean {
            // Rows are matched by label alone, so a new list that changes only an item's icon
            // keeps that row and rebinds it after areContentsTheSame compares all fields through
            // data-class equality.
            return oldItem.itemLabel == newItem.itemLabel
        }

        override fun areContentsTheSame(
            oldItem: BookingLineItem,
            newItem: BookingLineItem,
        ): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingLineViewHolder {
        return BookingLineViewHolder.create(parent, serviceLineClickedCallback)
    }

    override fun onBindViewHolder(holder: BookingLineViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: BookingLineViewHolder) {
        holder.onViewRecycled()
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_STATUS_LINE
    }

    companion object {
        const val VIEW_TYPE_STATUS_LINE = 1
    }
}
