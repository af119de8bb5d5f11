package com.ixtatia.ris.enterprise.mymap.domain.parking

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * Model for different parking slot size
 *
 * @property size string resource of the localized size name
 */
enum class ParkingSlotSize(val size: Int) {
    L(R.string.mystar_parking_realtime_parking_slot_large_size),
    M(R.string.mystar_parking_realtime_parking_slot_medium_size),
    S(R.string.mystar_parking_realtime_parking_slot_small_size);

    /**
     * Resolved on every call, so the text follows the given context's current locale.
     */
    fun getLocalizedName(context: Context): String = context.getString(size)
}
