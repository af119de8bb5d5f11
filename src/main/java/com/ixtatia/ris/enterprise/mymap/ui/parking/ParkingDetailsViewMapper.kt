/*
 * Turns parking data into the strings, colors, paddings, drawables and list items that the parking
 * detail screens display, using the Context it is built with. Many off-street methods only forward
 * that context and their data to SpotAvailabilityHelper, and the list items come from
 * ParkingDetailHelper. Apart from the context it holds no state, so its methods can be called in
 * any order.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.ris.enterprise.mymap.ParkingDetailHelper
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingOnStreetAvailability
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSlotSize
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingOffStreetIconData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.getDistanceStringWithSpaces

class ParkingDetailsViewMapper(private val context: Context) {

    /**
     * Placeholder duration text: a dash, the minute unit label and the from-vehicle suffix, with
     * no number.
     */
    fun getDurationText(): String {
        return "- " + context.getString(R.string.format_minute) + " " + getFromVehicleText()
    }

    /**
     * Distance counterpart of getDurationText: a dash and the meter unit label, with no number and
     * no suffix.
     */
    fun getDistanceText(): String {
        return "- " + context.getString(R.string.format_meter)
    }

    fun getDistance(distance: Int, unit: DistanceUnit): String {
        return getDistanceStringWithSpaces(context, distance, unit)
    } 

    /**
     * The integer division by 60 drops the remainder, so 150 becomes 2 and 59 becomes 0 before
     * formatting. The same from-vehicle suffix as the placeholder is then appended.
     */
    fun getDuration(duration: Int): String {
        return TimeUtils.Format.narrowedTimeString(context.resources,
            duration / 60, true, false, false, true, false)
            .plus(" " + getFromVehicleText())
    }

    fun getRealTimeSlotText(slot: ParkingSlotSize): String {
        return slot.getLocalizedName(context)
    }

    fun getRealTimeParkingTitle(): String {
        return context.getString(R.string.mystar_parking_realtime_parking_slot_title)
    }

    /**
     * A null availability gives null text, and the caller decides what to show.
     */
    fun getSpotProbabilityText(probability: ParkingOnStreetAvailability?): String? {
        return probability?.getDisplayText(context)
    }

    /**
     * A null availability falls back to the eq_route_low_charge color, so a color is returned even
     * though the type allows null.
     */
    fun getSpotProbabilityTextColor(probability: ParkingOnStreetAvailability?): Int? {
        return ContextCompat.getColor(
            context,
            probability?.textColor ?: R.color.eq_route_low_charge
        )
    }

    /**
     * getDimension gives a pixel float, and toInt truncates it toward zero.
     */
    fun getDrawablePadding(): Int {
        return context.resources.getDimension(R.dimen.mb_unit_x1).toInt()
    }

    fun getOnStreetSpotAvailabilityColor(): Int {
        return ContextCompat.getColor(context, R.color.contrast_color)
    }

    fun getOffStreetProbabilityText(isOpen: Boolean): String {
        return context.getString(if (isOpen) R.string.mystar_map_search_parking_availability_open else R.string.mystar_map_search_parking_availability_closed)
    }

    fun getOffStreetOpenStatusTextColor(isOpen: Boolean): Int {
        return ContextCompat.getColor(
            context,
            if (isOpen) R.color.parking_spot_open else R.color.parking_spot_closed
        )
    }

    /**
     * Off-street counterpart of getDrawablePadding, read from a separate dimension resource.
     */
    fun getOffStreetDrawablePadding(): Int {
        return context.resources.getDimension(R.dimen.common_dimension_0dp).toInt()
    }

    /**
     * This method and the ones below it hand this mapper's context to the SpotAvailabilityHelper
     * that the caller passes in.
     */
    fun getOffStreetAvailableParkingText(
        helper: SpotAvailabilityHelper,
        data: ParkingOffStreetIconData
    ): String? {
        return helper.getOffStreetAvailabilityText(context, data)
    }

    fun getOffStreetSpotColor(
        helper: SpotAvailabilityHelper,
        data: ParkingOffStreetIconData
    ): Int? {
        return helper.getOffStreetSpotColor(context, data)
    }

    fun getOffStreetAvailabilityDrawable(
        helper: SpotAvailabilityHelper,
        data: ParkingOffStreetIconData
    ): Drawable? {
        return helper.getAvailabilityBar(context, data)
    }

    fun getOffStreetAvailabilityCustomDrawable(
        helper: SpotAvailabilityHelper,
        data: ParkingOffStreetIconData
    ): Drawable? {
        return helper.getAvailabilityCustomBar(context, data)
    }

    /**
     * Needs no context, so only the data reaches the helper.
     */
    fun getParkingVacancyPercentage(
        helper: SpotAvailabilityHelper,
        data: ParkingOffStreetIconData
    ): Int {
        return helper.getParkingVacancyPercentage(data)
    }

    fun getOffStreetFreeSlots(
        helper: SpotAvailabilityHelper,
        data: ParkingOffStreetIconData
    ): Boolean {
        return helper.getOffStreetFreeSlots(data)
    }

    /**
     * Wraps the helper's list in a new mutable list the caller can change. The helper takes
     * listener before navigator, which is the reverse of this method's parameter order.
     */
    fun getParkingDetailsItem(helper: ParkingDetailHelper, data: ParkingPoint,
                              spotAvailabilityHelper: SpotAvailabilityHelper,
                              feature: FeatureVisibilityCheckerAbstraction,
                              navigator: MapNavigator,
                              listener: ParkingCallback
    ): MutableList<MultipleRecyclerItem> {
        return helper.getParkingDetailItems(
            context,
            data,
            feature,
            listener,
            navigator,
            spotAvailabilityHelper
        ).toMutableList()
    }

    /**
     * May return null when the helper builds no footer.
     */
    fun getParkingFooterItem(helper: ParkingDetailHelper,
                             data: ParkingPoint,
                             contactItemAvailable: Boolean
    ): MultipleRecyclerItem? {
        return helper.getParkingFooterItems(
            context,
            data,
            contactItemAvailable
        )
    }

    /**
     * Shared suffix appended by both getDurationText and getDuration.
     */
    private fun getFromVehicleText(): String {
        return context.getString(R.string.mystar_charging_duration_from_car)
    }

    /**
     * Creates a new ParkingPaymentHelper with this context on each call.
     */
    fun getParkingDurationText(arrivalTime: String?): String {
        return ParkingPaymentHelper(context).getParkingDurationText(arrivalTime)
    }
}
