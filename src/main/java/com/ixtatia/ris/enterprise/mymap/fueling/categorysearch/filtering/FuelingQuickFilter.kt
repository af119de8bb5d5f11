/*
 * Defines the four fueling quick filters as singleton subclasses of QuickFilter, each passing only
 * its display string resource to the base constructor.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class FuelingQuickFilter(nameStringRes: Int) : QuickFilter(nameStringRes) {

    //Currently, no tracking event needed
    override fun getTrackingEvent(context: Context): MyStarEvent? {
        // None of the subclasses overrides this, so all four return null; quick filter taps are
        // tracked by FuelingStationFilterManager instead.
        return null
    }

    data object Discounts: FuelingQuickFilter(R.string.mystar_fuel_and_pay_filter_discounts)
    data object FuelAndPay: FuelingQuickFilter(R.string.mystar_map_fuel_and_pay_filter_fuel_and_pay)
    data object OpenNow: FuelingQuickFilter(R.string.mystar_map_fuel_and_pay_filter_open_now)
    data object Favorites: FuelingQuickFilter(R.string.mystar_map_fuel_and_pay_filter_favorites)
}
