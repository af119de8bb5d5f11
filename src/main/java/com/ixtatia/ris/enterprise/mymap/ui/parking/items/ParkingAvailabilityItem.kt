/*
 * Builds a recycler row model that exposes a parking point's total spots, a free-spots sentence
 * and an availability icon as LiveData for data binding. All three values are computed once in the
 * constructor from the ParkingPoint and the SpotAvailabilityHelper, so changed counts show up only
 * when a new instance is built.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.convertTo
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

open class ParkingAvailabilityItem(
    val context: Context,
    val parkingPoint: ParkingPoint,
    val helper: SpotAvailabilityHelper,
    val isFreeSpacesAvailable: Boolean,
    val featureVisibility: FeatureVisibilityCheckerAbstraction
) : MultipleRecyclerItem() {

    /**
     * Falls back to an empty string when the point's total count is null.
     */
    val totalParkingSpots = MutableLiveData(parkingPoint.totalParkingSpots?.toLocalizedString().orEmpty())
    /**
     * Stays null when the total is unknown. Otherwise the availability format string is filled
     * with available then total (for example 3 and 10), and the available label is appended after
     * one space.
     */
    val freeParkingSpots = MutableLiveData(
        parkingPoint.totalParkingSpots?.let { total ->
            "${String.format(context.getString(R.string.charging_availability_format),
                                            parkingPoint.availableParkingSpots.toLocalizedString(),
                                            total.toLocalizedString())} ${context.getString(R.string.mystar_map_search_categories_charging_station_available)}"
        }
    )

    /**
     * The helper picks the icon from the point after it has been converted with convertTo(false).
     */
    val parkingSpotIcon: MutableLiveData<Drawable> =
        MutableLiveData(helper.getIconDrawable(context, parkingPoint.convertTo(false)))

    override val layoutRes: Int get() = R.layout.item_parking_spot_availability
    override val modelId: Int get() = BR.item
}
