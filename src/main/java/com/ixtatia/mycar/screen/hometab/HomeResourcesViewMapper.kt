/*
 * Reads home-screen dimensions and messages from application resources.
 */
package com.ixtatia.mycar.screen.hometab

import android.app.Application
import com.ixtatia.mycar.R

class HomeResourcesViewMapper(private val application: Application) {

    /**
     * Each dimension is read once on first access, then cached for the mapper's lifetime.
     */
    val headerOffset by lazy {
        application.resources.getDimensionPixelSize(R.dimen.home_header_offset)
    }

    val warningIndicatorOffset by lazy {
        application.resources.getDimensionPixelSize(R.dimen.mb_unit_x6)
    }

    val warningDefaultMargin by lazy {
        application.resources.getDimensionPixelSize(R.dimen.mb_margin_default)
    }

    /**
     * The service id fills the resource's placeholder as decimal text.
     */
    fun getParkingServiceMessage(serviceId: Int) = application.resources
        .getString(R.string.mystar_parking_service_activation_popup_message, serviceId.toString())
        .let { String.format(it) }
}
