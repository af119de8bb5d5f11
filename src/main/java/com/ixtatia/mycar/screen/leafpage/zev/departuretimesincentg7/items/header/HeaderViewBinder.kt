/*
 * Connects a header item's three live values to the row's views. bindView registers one observer
 * per value against the given owner, so each later change rewrites or restyles the matching view.
 * The disabled flag recolours the title, the time text and the logo together. The set-time flag
 * only shows or hides the indicator text.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.header

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDepartureTimeSinceNtg7HeaderBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.shared.extension.setTextColor
import com.ixtatia.ris.enterprise.shared.ui.setImageColorFilter
import com.ixtatia.ris.enterprise.shared.ui.setColor

class HeaderViewBinder : DynamicViewBinder<HeaderItem>() {
    override fun bindView(view: View, item: HeaderItem, owner: LifecycleOwner) {
        // The binding wraps the view passed in, and the observers added below stay tied to the
        // owner's lifecycle.
        val binding = ItemDepartureTimeSinceNtg7HeaderBinding.bind(view)

        item.nextDepartureTime.observe(owner) { binding.zevNextDepartureTime.text = it }
        // Both text colours resolve to the disabled resource when the flag is true and to the
        // enabled resource when it is false, even though textSecondary writes the condition the
        // other way round. The icon uses its own disabled colour but the enabled text colour when
        // enabled.
        item.isDepartureModeDisabled.observe(owner) { isDisabled ->
            val textPrimary =
                if (isDisabled) R.color.departure_time_next_departure_text_disabled_color else R.color.departure_time_next_departure_text_enabled_color
            val textSecondary =
                if (!isDisabled) R.color.departure_time_next_departure_text_enabled_color else R.color.departure_time_next_departure_text_disabled_color
            val iconColor =
                if (isDisabled) R.color.departure_time_next_departure_icon_disabled_color else R.color.departure_time_next_departure_text_enabled_color

            binding.zevNextDepartureTimeTitle.setColor(textPrimary)
            // The title gets the resource id through setColor, while the time text gets a colour
            // int resolved from the view's context.
            binding.zevNextDepartureTime.setTextColor(
                ContextCompat.getColor(view.context, textSecondary)
            )
            binding.zevNextDepartureLogo.setImageColorFilter(iconColor)
        }
        item.hasSetDepartureTime.observe(owner) { hasSetTime ->
            binding.leaIndicatorText.isVisible = hasSetTime
        }
    }
}
