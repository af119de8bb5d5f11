/*
 * Renders one vehicle status row in a list. A StatusLineItem fills an icon, a top label and value
 * row and an optional bottom row, and tapping the row reports its StatusLines type through the
 * callback given at construction. create inflates the layout without attaching it, and bind
 * rewrites every view for the item each time the holder is reused. onViewRecycled puts back the
 * INFO tag that bind may have changed to WARNING.
 */
package com.ixtatia.mycar.screen.hometab.items.status.lines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewHolderVehicleStatusLineBinding
import com.ixtatia.mycar.screen.hometab.shared.BaseViewHolder
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

class StatusLineViewHolder(
    private val binding: ViewHolderVehicleStatusLineBinding,
    private val warningLineClickedCallback: (StatusLines) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Tag values that bind writes to itemView on every call, marking the row as a warning or an
     * info line.
     */
    companion object {
        private const val WARNING = "warning"
        private const val INFO = "info"

        fun create(
            parent: ViewGroup,
            warningLineClickedCallback: (StatusLines) -> Unit
        ): StatusLineViewHolder {
            // Passing parent with attachToRoot false gives the view the parent's layout params but
            // leaves adding it to the container.
            val binding = ViewHolderVehicleStatusLineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return StatusLineViewHolder(binding, warningLineClickedCallback)
        }
    }

    fun bind(statusLineItem: StatusLineItem) {
        binding.lineIcon.setSrcImageDrawable(statusLineItem.iconRes)

        // Either flag makes the whole row a warning, even when only the secondary value is one.
        if (statusLineItem.isWarning || statusLineItem.isSecondaryWarning) {
            itemView.tag = WARNING
        } else {
            itemView.tag = INFO
        }

        // The top value colour follows isWarning alone, so a row whose only warning is secondary
        // keeps a blue top value.
        binding.doubleTextRowTop.setRightColor(
            if (statusLineItem.isWarning) R.color.text_warning else R.color.default_blue)

        binding.doubleTextRowTop.setTexts(
            statusLineItem.itemLabel, statusLineItem.itemValue)

        // The bottom row is shown only if the label or the value is non-empty; label "" with value
        // "" hides it. If ifNotNull yields null, the elvis branch hides it too, so a reused holder
        // never keeps a stale bottom row.
        ifNotNull(statusLineItem.secondaryItemLabel, statusLineItem.secondaryItemValue) { label, value ->
            binding.doubleTextRowBottom.visibility = if (label.isNotEmpty() || value.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.doubleTextRowBottom.setRightColor(
                if (statusLineItem.isSecondaryWarning) R.color.text_warning
                else R.color.default_blue
            )
            binding.doubleTextRowBottom.setTexts(label, value)
        } ?: let {
            binding.doubleTextRowBottom.visibility = View.GONE
        }

        // The listener is replaced on every bind, so a reused view reports the current item's
        // lineType; it fires for info rows as well.
        itemView.setOnClickListener { warningLineClickedCallback(statusLineItem.lineType) }
    }

    override fun onViewRecycled() {
        itemView.tag = INFO
    }
}
