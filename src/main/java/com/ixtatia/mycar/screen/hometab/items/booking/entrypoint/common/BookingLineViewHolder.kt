/*
 * Renders one booking line as an icon and a single text row. create inflates the status-line
 * layout without attaching it to the parent, since the RecyclerView attaches it. bind fills the
 * views and wires the row click to the callback for the bound item.
 */
package com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewHolderVehicleStatusLineBinding
import com.ixtatia.mycar.screen.hometab.shared.BaseViewHolder
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

internal class BookingLineViewHolder(
    private val binding: ViewHolderVehicleStatusLineBinding,
    private val serviceLineClickedCallback: (BookingLineItem) -> Unit
) : BaseViewHolder(binding.root) {

    fun bind(serviceStatusLineItem: BookingLineItem) {
        binding.lineIcon.setSrcImageDrawable(serviceStatusLineItem.iconRes)
        itemView.setTag(HOME_CARD_BOOKING_ENTRY_POINT)
        // The right-hand text is left empty, so only the label is shown, and the bottom row is
        // hidden below.
        binding.doubleTextRowTop.setTexts(serviceStatusLineItem.itemLabel, "")
        binding.doubleTextRowTop.setRightColor(
            R.color.text_secondary
        )
        binding.doubleTextRowTop.setRightFont(
            R.font.mb_font_sans_demi
        )
        binding.doubleTextRowBottom.visibility = View.GONE
        // The listener is set again on every bind and replaces the previous one, so a recycled row
        // reports the item it currently shows rather than an earlier one.
        itemView.setOnClickListener {
            serviceLineClickedCallback.invoke(serviceStatusLineItem)
        }
    }

    override fun onViewRecycled() {
        itemView.setTag(HOME_CARD_BOOKING_ENTRY_POINT)
    }

    companion object {
        private const val HOME_CARD_BOOKING_ENTRY_POINT = "booking_entry_point"
        fun create(
            parent: ViewGroup,
            bookingLineClickedCallback: (BookingLineItem) -> Unit
        ): BookingLineViewHolder {
            val view = ViewHolderVehicleStatusLineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BookingLineViewHolder(
                view,
                bookingLineClickedCallback
            )
        }
    }
}
