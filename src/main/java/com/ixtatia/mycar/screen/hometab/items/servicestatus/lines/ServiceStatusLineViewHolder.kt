/*
 * Binds a ServiceStatusLineItem to one row of a list. create inflates the row layout and wraps it
 * together with the click callback. bind fills in the icon, label and value, styles the value
 * text, hides the second text row, and wires a click that hands the bound item back to the
 * callback. The view tag is set to the same fixed string in bind and again on recycle, so the row
 * carries that tag throughout its life.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus.lines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewHolderVehicleStatusLineBinding
import com.ixtatia.mycar.screen.hometab.shared.BaseViewHolder
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

class ServiceStatusLineViewHolder(
    private val binding: ViewHolderVehicleStatusLineBinding,
    private val serviceLineClickedCallback: (line: ServiceStatusLineItem) -> Unit
) : BaseViewHolder(binding.root) {
    fun bind(serviceStatusLineItem: ServiceStatusLineItem) {
        binding.lineIcon.setSrcImageDrawable(serviceStatusLineItem.iconRes)
        itemView.tag = HOME_CARD_SERVICE_STATUS
        binding.doubleTextRowTop.setTexts(
            serviceStatusLineItem.itemLabel,
            serviceStatusLineItem.itemValue
        )
        // Color and font are reapplied on every bind, so a recycled row never keeps styling from
        // an earlier use.
        binding.doubleTextRowTop.setRightColor(R.color.text_secondary)
        binding.doubleTextRowTop.setRightFont(R.font.mb_font_sans_demi)
        // Only the top text row is used, and the bottom row is hidden again on each bind.
        binding.doubleTextRowBottom.visibility = View.GONE
        // The listener is replaced on each bind, so a reused row reports the item it was last
        // bound to, not an earlier one.
        itemView.setOnClickListener {
            serviceLineClickedCallback(
                serviceStatusLineItem
            )
        }
    }

    override fun onViewRecycled() {
        itemView.tag = HOME_CARD_SERVICE_STATUS
    }

    companion object {
        private const val HOME_CARD_SERVICE_STATUS = "service_status"

        fun create(
            parent: ViewGroup,
            warningLineClickedCallback: (line: ServiceStatusLineItem) -> Unit
        ): ServiceStatusLineViewHolder {
            // Passing false leaves attaching to the list; the parent is used here only for layout
            // parameters.
            val binding =
                ViewHolderVehicleStatusLineBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ServiceStatusLineViewHolder(
                binding,
                warningLineClickedCallback
            )
        }
    }
}
