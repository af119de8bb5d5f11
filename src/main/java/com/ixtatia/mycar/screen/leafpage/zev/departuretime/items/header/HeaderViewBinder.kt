/*
 * Binds the departure-time header by observing the three LiveData values of a HeaderItem. The next
 * departure time fills the time text. The disabled flag switches the colours of the title, the
 * time and the logo. The set-time flag toggles the indicator text.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.header

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDepartureTimeHeaderBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.shared.extension.setTextColor
import com.ixtatia.ris.enterprise.shared.ui.setImageColorFilter

class HeaderViewBinder : DynamicViewBinder<HeaderItem>() {

    override fun bindView(view: View, item: HeaderItem, owner: LifecycleOwner) {
        with(ItemDepartureTimeHeaderBinding.bind(view)) {

            // Each observer is tied to the owner, so updates stop once the owner's lifecycle ends.
            item.nextDepartureTime.observe(owner, {
                zevNextDepartureTime.text = it
            })

            // The title and the time pick the same colour, chosen between the disabled and enabled
            // colours.
            item.isDepartureModeDisabled.observe(owner, { isDisabled ->
                zevNextDepartureTimeTitle.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        if (isDisabled) R.color.departure_time_next_departure_text_disabled_color
                        else R.color.departure_time_next_departure_text_enabled_color
                    )
                )
                zevNextDepartureTime.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        if (!isDisabled) R.color.departure_time_next_departure_text_enabled_color
                        else R.color.departure_time_next_departure_text_disabled_color
                    )
                )
                // The logo is tinted with the icon-disabled colour when disabled, and otherwise
                // with the enabled text colour.
                zevNextDepartureLogo.setImageColorFilter(
                    if (isDisabled) R.color.departure_time_next_departure_icon_disabled_color
                    else R.color.departure_time_next_departure_text_enabled_color
                )
            })

            item.hasSetDepartureTime.observe(owner, {
                // The indicator text is visible only once a departure time has been set.
                leaIndicatorText.isVisible = it
            })
        }
    }

}
