/*
 * Supplies the text, the colour drawable and the layout for a station marker, with tint mode off.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import android.content.Context
import android.view.View

import com.ixtatia.ris.enterprise.mymap.shared.R

class StationAvailabilityHelperImpl: StationAvailabilityHelper {
    override fun getAvailabilityText(chargingPoint: StationIconData, context: Context): String {
        // The first argument is "?" for unknown stations, otherwise the available count; e.g. 3 of
        // 8 gives the arguments 3 and 8.
        return String.format(StationsBitmapCreator.getChargingAvailabilityFormat(context), chargingPoint.getAvailableChargingStationsString(), chargingPoint.amountTotal)
    }

    override fun getAvailabilityColorIconRes(chargingPoint: StationIconData): Int {
        // Unknown is checked first, so an unknown station stays grey even if amountAvailable is
        // above zero.
        return when {
            chargingPoint.isUnknown -> R.drawable.ic_emsp_grey
            chargingPoint.amountAvailable>0 -> R.drawable.ic_emsp_green
            else -> R.drawable.ic_emsp_red
        }
    }

    override fun getAvailabilityColor(chargingPoint: StationIconData): Int {
        throw NotImplementedError("not in use, because of tint mode")
    }

    override fun getStationMarkerLayout(): Int {
        return R.layout.item_chargingstation_marker
    }

    override fun isTintModeEnabled(): Boolean {
        return false
    }

    override fun initHelper(chargingPoint: StationIconData, layoutView: View) {
    }

    /**
     * Returns either a String or an Int, and both fit the format call above.
     */
    private fun StationIconData.getAvailableChargingStationsString() =
        if (isUnknown)
            "?"
        else
            amountAvailable

}
