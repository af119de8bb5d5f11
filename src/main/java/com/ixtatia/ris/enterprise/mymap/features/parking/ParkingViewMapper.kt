/*
 * Turns a license-plate format string into a localized label by passing it as the single argument
 * of a string resource.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.shared.R

class ParkingViewMapper(
    private val context: Context
) {

    fun getLicensePlateFormat(format: String): String =
        context.getString(
            R.string.mystar_parking_data_consent_license_plate_number_format_label,
            format
        )
}
