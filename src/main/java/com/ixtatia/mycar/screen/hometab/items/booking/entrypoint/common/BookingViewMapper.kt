package com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.common

import android.content.Context
import com.ixtatia.mycar.R

/**
 * Resolves the booking line's labels from string resources.
 */
class BookingViewMapper(private val context: Context) {

    /**
     * Gets the title of the booking line for the connected vehicle
     * @return [String] containing the title of the booking line
     */
    fun getConnectedVehicleBookingItemTitle(): String {
        return context.getString(R.string.mystar_home_card_booking_title)
    }

    /**
     * Gets the title of the booking line for the non-connected vehicle
     * @return [String] containing the title of the booking line
     */
    fun getNoConnectedVehicleBookingItemTitle(): String {
        // Same resource as the connected title, so both cards show the same text.
        return context.getString(R.string.mystar_home_card_booking_title)
    }
}
