package com.ixtatia.mycar.screen.hometab

import android.content.Context
import com.ixtatia.mycar.R

/**
 * Supplies the empty-state text; subclasses can override the subtitle and hide the add-vehicle
 * button.
 */
open class HomeNoVehicleSelectedTextProvider(private val context: Context) {

    /**
     * Read from resources on every access, so it follows the current configuration.
     */
    open val subtitle: String
        get() = context.getString(R.string.mycar_home_novehicle_subtitle)

    open fun shouldShowAddVehicleButton() = true
}
