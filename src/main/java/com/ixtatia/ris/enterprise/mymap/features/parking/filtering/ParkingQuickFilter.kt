/*
 * Defines the fixed set of parking quick filters, each pairing a display string resource with an
 * analytics key, and turns a selected filter into a parking tracking event.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking.filtering

import android.content.Context
import androidx.annotation.StringRes

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.tracking.map.ParkingFilterEvent

sealed class ParkingQuickFilter(@StringRes nameStringRes: Int, private val trackingName: String? = null) : QuickFilter(nameStringRes) {

    /**
     * Returns null when the key is missing or empty or the filter is unselected; otherwise it
     * wraps the key in an event, so a selected Payable yields an event carrying "payable".
     */
    override fun getTrackingEvent(context: Context): MyStarEvent? {
        return trackingName
            ?.takeIf { it.isNotEmpty() && isSelected }
            ?.let { ParkingFilterEvent.ParkingQuickFilter(it) }
    }

    data object OffStreet : ParkingQuickFilter(R.string.mystar_parking_filter_offstreet, OFFSTREET)
    data object OnStreet : ParkingQuickFilter(R.string.mystar_parking_filter_onstreet, ONSTREET)
    data object Payable : ParkingQuickFilter(R.string.mystar_parking_filter_payable, PAYABLE)
    data object Reservable : ParkingQuickFilter(R.string.mystar_parking_filter_reservable, RESERVABLE)

    /**
     * These private keys are the only tracking names the four filters pass in.
     */
    companion object {
        private const val ONSTREET = "onStreet"
        private const val OFFSTREET = "offStreet"
        private const val PAYABLE = "payable"
        private const val RESERVABLE = "reservable"
    }
}
