/*
 * Builds the display text for a price that applies only within a time window, using the start and
 * end times from the pricing entry's restriction. canFormat reports whether at least one of the
 * two times is set, and format then picks one of three localized templates: from-to, from only, or
 * to only. Each time is formatted with the device's current 12- or 24-hour setting, read again for
 * every call. The previous pricing entry is accepted by both methods but never read.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker

import android.content.Context
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class TimePriceFormatter(private val context: Context) : PriceFormatter {
    override fun canFormat(
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?,
    ): Boolean = flatPricingData.restriction?.startTime != null || flatPricingData.restriction?.endTime != null
    override fun format(
        price: String,
        flatPricingData: FlatPricingData,
        prevFlatPricingData: FlatPricingData?,
    ): String {
        val startTime = flatPricingData.restriction?.startTime
        val endTime = flatPricingData.restriction?.endTime
        // The from-to template is used when both times are set; when ifNotNull yields null, the
        // elvis branch falls back to whichever single bound is present.
        return ifNotNull(startTime, endTime) { ts, te ->
            context.getString(
                R.string.mystar_charging_evse_tariff_price_time_from_to,
                TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), ts),
                TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), te),
                price
            )
        } ?: if (startTime != null) {
            context.getString(
                R.string.mystar_charging_evse_tariff_price_time_from,
                TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), startTime),
                price
            )
        } else if (endTime != null) {
            context.getString(
                R.string.mystar_charging_evse_tariff_price_time_to,
                TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), endTime),
                price
            )
        } else {
            // canFormat is false for this case, so the price only comes back unchanged when format
            // is called without checking canFormat first.
            price
        }
    }
}
