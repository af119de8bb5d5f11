/*
 * Turns a list of booking entries into RecyclerView rows of three kinds: a header, a booking and a
 * "no booking" message. Each entry's sealed subtype is mapped to a view-type number, that number
 * picks which holder to build, and binding hands the entry to the matching holder. Only booking
 * rows get the payment and booking helpers, the click callback (a transaction plus a flag) and a
 * reference to this adapter. List updates are diffed by entry id first and then by full equality.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.ris.enterprise.mymap.domain.avp.AVPTransactions
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper

class AVPBookingAdapter(
    private val parkingPaymentHelper: ParkingPaymentHelper,
    private val avpBookingHelper: AVPBookingHelper,
    val lifecycleOwner: LifecycleOwner,
    val onClick: (AVPTransactions, Boolean) -> Unit
) : ListAdapter<AVPBookingItem, BaseBookingViewHolder>(BookingItemDiffCallback()) {

    /**
     * Starts at RecyclerView.NO_POSITION (-1), so at first no row index is held.
     */
    var selectedPos = RecyclerView.NO_POSITION

    /**
     * The when is exhaustive over the sealed subtypes, so no else branch is needed and a new
     * subtype will not compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AVPBookingItem.BookingHeaderItem -> ITEM_VIEW_TYPE_HEADER
        is AVPBookingItem.BookingContentItem -> ITEM_VIEW_TYPE_BOOKING
        is AVPBookingItem.NoBookingItem -> ITEM_VIEW_TYPE_NO_BOOKING
    }

    /**
     * The view-type numbers come only from getItemViewType, so the else branch is reached only by
     * a number it never returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBookingViewHolder =
        when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> BookingHeaderViewHolder.create(parent)
            ITEM_VIEW_TYPE_BOOKING -> BookingContentViewHolder.create(
                parent,
                parkingPaymentHelper,
                avpBookingHelper,
                onClick,
                this
            )
            ITEM_VIEW_TYPE_NO_BOOKING -> NoBookingViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    override fun onBindViewHolder(holder: BaseBookingViewHolder, position: Int) {
        val item = getItem(position)
        // The holder's runtime type picks the branch, and each bind call gets the whole item
        // rather than a narrowed subtype.
        if (holder is BookingContentViewHolder) {
            holder.bind(item)
        } else if (holder is BookingHeaderViewHolder) {
            holder.bind(item)
        } else if (holder is NoBookingViewHolder) {
            holder.bind(item)
        }
    }

    companion object {
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_BOOKING = 1
        private const val ITEM_VIEW_TYPE_NO_BOOKING = 2
    }

    class BookingItemDiffCallback : DiffUtil.ItemCallback<AVPBookingItem>() {
        /***
         * Called to check whether two data objects represent the same item.
         */
        override fun areItemsTheSame(oldItem: AVPBookingItem, newItem: AVPBookingItem): Boolean {
            // Header and no-booking entries both use Long.MIN_VALUE, so the two count as the same
            // item. Bookings with no garage id compare as null == null and also match.
            return oldItem.id == newItem.id
        }

        /***
         * Called to check whether two items have the same data.
         */
        override fun areContentsTheSame(oldItem: AVPBookingItem, newItem: AVPBookingItem): Boolean {
            // Uses the data-class equals, so any change in title, info or transaction makes the
            // row rebind.
            return oldItem == newItem
        }
    }
}
