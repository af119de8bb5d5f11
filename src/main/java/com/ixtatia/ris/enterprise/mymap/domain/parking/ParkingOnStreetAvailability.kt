/*
 * Maps each on-street availability level to colour and string resource IDs for drawing and
 * labelling a segment, and resolves the label text through a Context.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * All three properties are resource IDs, not resolved colours or text, so callers must resolve
 * them through resources.
 */
enum class ParkingOnStreetAvailability(val textColor: Int, val lineColor: Int, val displayName: Int) {
    /**
     * UNKNOWN takes the generic grey_2 text colour instead of an availability-specific one.
     */
    UNKNOWN(R.color.grey_2, R.color.onstreet_unknown_availability, R.string.mystar_map_search_on_street_parking_availability_unknown),
    LOW(R.color.onstreet_low_availability_text, R.color.onstreet_low_availability, R.string.mystar_map_search_on_street_parking_availability_low),
    MEDIUM(R.color.onstreet_mid_availability_text, R.color.onstreet_mid_availability, R.string.mystar_map_search_on_street_parking_availability_medium),
    HIGH(R.color.onstreet_high_availability_text, R.color.onstreet_high_availability, R.string.mystar_map_search_on_street_parking_availability_high);

    @Suppress("unused", "RedundantSuppression")
    fun getDisplayText(context: Context): String {
        // The string is looked up on each call, so it follows the context's current locale.
        return context.getString(displayName)
    }
}
