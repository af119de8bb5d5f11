/*
 * Keeps a departure header row in step with its item: each observable on the item is watched for
 * the owner's lifecycle, and each change rewrites the row's next departure text or recolors its
 * title, time and logo.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setColor
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.ris.enterprise.shared.ui.setImageColorFilter

class HeaderViewBinder : DynamicViewBinder<HeaderItem>() {

    override fun bindView(view: View, item: HeaderItem, owner: LifecycleOwner) {
        item.nextDepartureTime.observe(owner) { nextDepartureTime ->
            view.findViewById<TextView>(R.id.zev_next_departure_time).setText(nextDepartureTime)
        }

        // One flag drives all three views, so the title, the time and the logo tint switch
        // together between the disabled color and black.
        item.isDepartureModeDisabled.observe(owner) { disabled ->
            view.findViewById<TextView>(R.id.zev_next_departure_time_title)
                .setColor(if (disabled) R.color.departure_time_disable_mode else R.color.black)
            view.findViewById<TextView>(R.id.zev_next_departure_time)
                .setColor(if (disabled) R.color.departure_time_disable_mode else R.color.black)
            view.findViewById<ImageView>(R.id.zev_next_departure_logo)
                .setImageColorFilter(if (disabled) R.color.departure_time_disable_mode else R.color.black)
        }
    }
}
