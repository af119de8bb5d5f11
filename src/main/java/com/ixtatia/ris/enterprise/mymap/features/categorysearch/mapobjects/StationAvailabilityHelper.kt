/*
 * Declares what a charging marker needs to show availability: a text that needs a Context, Int
 * colour and icon values, a layout value, a tint flag and a setup step.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import android.content.Context
import android.view.View

/**
 * The availability texts and colours of a charging station's marker.
 */
interface StationAvailabilityHelper {

    fun getAvailabilityText(chargingPoint: StationIconData, context: Context): String

    fun getAvailabilityColorIconRes(chargingPoint: StationIconData): Int

    fun getAvailabilityColor(chargingPoint: StationIconData): Int

    fun getStationMarkerLayout(): Int

    fun isTintModeEnabled(): Boolean

    /**
     * This is the only method that also receives the marker's View.
     */
    fun initHelper(chargingPoint: StationIconData, layoutView: View)
}
