/*
 * Maps each vehicle's e-commerce availability to a SharedPreferences key built from
 * ECOM_AVAILABILITY plus the FIN or VIN, unless mHelper.imecse() supplies a status from mHelper
 * instead.
 */
package com.ixtatia.mycar.data.local

import android.content.SharedPreferences
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus

class EComLocalDataSource(private val prefs: SharedPreferences, private val mHelper: MHelper) {

    companion object {
        const val ECOM_AVAILABILITY = "ECOM_AVAILABILITY_"
    }

    fun getAvailabilityStatus(finOrVin: String): AvailabilityStatus {
        // When imecse() is true, the stored value is ignored and gesas() is returned.
        if (mHelper.imecse()) return mHelper.gesas()
        val availabilityStatusString =
            prefs.getString(ECOM_AVAILABILITY + finOrVin, AvailabilityStatus.OTHER.toString())
        // A missing key falls back to the string of OTHER, and a stored string matching no enum
        // name also ends in OTHER, so this never returns null.
        return AvailabilityStatus.values()
            .find { it.name == availabilityStatusString }
            ?: AvailabilityStatus.OTHER
    }

    fun saveAvailabilityStatus(finOrVin: String, availabilityStatus: AvailabilityStatus) {
        prefs.edit().putString(ECOM_AVAILABILITY + finOrVin, availabilityStatus.toString()).apply()
    }
}
