/*
 * Binds the header layout to a HeaderItem by observing its time text and disabled flag. The time
 * text is copied into the view. The flag picks the colours of the title, the time text and the
 * icon.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.header

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemWallboxScheduledChargingHeaderBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.shared.extension.setTextColor

class HeaderViewBinder : DynamicViewBinder<HeaderItem>() {
    override fun bindView(view: View, item: HeaderItem, owner: LifecycleOwner) {
        val binding = ItemWallboxScheduledChargingHeaderBinding.bind(view)

        // The text is replaced each time the item's time string changes, including the initial
        // empty string.
        item.nextScheduledChargingTime.observe(owner) { nextScheduledChargingTimeFormatted ->
            binding.txtNextScheduledChargingTime.setText(nextScheduledChargingTimeFormatted)
        }

        // The title and the time text share one colour pair: the disabled colour when the flag is
        // true, and the enabled colour otherwise.
        item.isScheduledChargingDisabled.observe(owner) { disabled ->
            binding.txtNextScheduledChargingTitle.setTextColor(
                    ContextCompat.getColor(
                            view.context,
                            if (disabled) R.color.departure_time_next_departure_text_disabled_color
                            else R.color.departure_time_next_departure_text_enabled_color
                    )
            )
            binding.txtNextScheduledChargingTime.setTextColor(
                    ContextCompat.getColor(
                            view.context,
                            if (disabled) R.color.departure_time_next_departure_text_disabled_color
                            else R.color.departure_time_next_departure_text_enabled_color
                    )
            )
            // The condition is written the other way round here: the icon gets the contrast colour
            // when enabled and the disabled text colour otherwise. SRC_IN replaces the icon's
            // colour with the tint and keeps its alpha, so only its shape stays visible.
            binding.imgNextScheduledCharging.setColorFilter(
                    ContextCompat.getColor(
                            view.context,
                            if (!disabled) R.color.contrast_color
                            else R.color.departure_time_next_departure_text_disabled_color
                    ),
                    PorterDuff.Mode.SRC_IN
            )
        }
    }
}
