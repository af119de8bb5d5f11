/*
 * Represents the unit a charging tariff is priced in and turns a price into a localized string for
 * that unit. KWH, HOUR and SESSION each pass the caller's already formatted price string as the
 * format argument of their own string resource, so the caller does any number formatting.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import android.content.res.Resources

import com.ixtatia.ris.enterprise.mymap.shared.R

sealed class TariffUnit {
    abstract fun getUnitString(price: String, resources: Resources): String

    data object KWH : TariffUnit() {
        override fun getUnitString(price: String, resources: Resources): String =
            resources.getString(R.string.mystar_charging_evse_price_per_kwh, price)
    }

    data object HOUR : TariffUnit() {
        override fun getUnitString(price: String, resources: Resources): String =
            resources.getString(R.string.mystar_charging_evse_price_per_hour, price)
    }

    data object SESSION : TariffUnit() {
        override fun getUnitString(price: String, resources: Resources): String =
            resources.getString(R.string.mystar_charging_evse_price_per_session, price)
    }
}
