/*
 * Presents one parking point as a data-bound recycler row, choosing a source for each availability
 * detail. On-street points use the probability attached to the point, while off-street points go
 * through SpotAvailabilityHelper after convertTo. Availability texts are computed on first access
 * and then cached, while color, icon and visibility are recomputed on each call. The distance
 * service also receives the map center coordinate.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.items

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotsType
import com.ixtatia.ris.enterprise.mymap.domain.parking.convertTo
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class ParkingItem(
    private val context: Context,
    private val parkingPoint: ParkingPoint,
    private val spotHelper: SpotAvailabilityHelper,
    carCoordinate: GeoCoordinate?,
    mapCenterCoordinate: GeoCoordinate,
    private val clicked: () -> Unit
) : MultipleRecyclerItem(), KoinComponent {
    private val featureVisibility: FeatureVisibilityCheckerAbstraction by inject()
    private val isOnStreet = ParkingSpotsType.ONSTREET == parkingPoint.type
    /**
     * A missing total counts as zero, which makes isAvailabilityInvisible return true.
     */
    private val totalSpots: Double = parkingPoint.totalParkingSpots?.toDouble() ?: NUMERIC_ZERO
    val title = MutableLiveData(parkingPoint.name)
    val address = MutableLiveData(parkingPoint.address?.shortText)
    val distanceService = CategorySearchDistanceService(context, parkingPoint.coordinate, carCoordinate, mapCenterCoordinate)

    /**
     * Either branch may give null, for example an on-street point without probability data, so the
     * LiveData holds a nullable string.
     */
    private val availableSpotTextDelegate = lazy {
        MutableLiveData(
            if (isOnStreet) {
                parkingPoint.onStreetPoint?.probability?.getDisplayText(context)
            } else {
                spotHelper.getOffStreetAvailabilityText(context, parkingPoint.convertTo())
            }
        )
    }
    private val availableVacancyTextDelegate = lazy {
        MutableLiveData(
            if (isOnStreet) {
                parkingPoint.onStreetPoint?.probability?.getDisplayText(context)
            } else {
                spotHelper.getOffStreetParkingVacancy(parkingPoint.convertTo())
            }
        )
    }

    fun getAvailableSpotText(): MutableLiveData<String?> {
        return availableSpotTextDelegate.value
    }

    private fun getAvailableVacancyText(): MutableLiveData<String?> {
        return availableVacancyTextDelegate.value
    }

    fun getSpotColor() = if (isOnStreet) {
        // Falls back to the eq_route_low_charge color when the on-street point, its probability or
        // its text color is missing.
        ContextCompat.getColor(context, parkingPoint.onStreetPoint?.probability?.textColor ?: R.color.eq_route_low_charge)
    } else {
        spotHelper.getOffStreetSpotColor(context, parkingPoint.convertTo())
    }

    fun getIcon() = spotHelper.getIconResource(parkingPoint.convertTo())

    // Hidden when there are no spots or the off-street vacancy is reported as "unknown"
    fun isAvailabilityInvisible(): Boolean = if (totalSpots != NUMERIC_ZERO) {
        // With 10 spots and vacancy "Unknown" this returns true; with no off-street point the
        // null-safe equals returns false, so availability stays visible.
        parkingPoint.offStreetPoint?.vacancy.equals("unknown", ignoreCase = true)
    } else true

    override val layoutRes: Int get() = R.layout.item_parking_spots
    override val modelId: Int get() = BR.item

    /**
     * No tracking event is sent here; the tap goes straight to the constructor callback.
     */
    fun onClicked() = clicked.invoke()

    companion object {
        private const val NUMERIC_ZERO = 0.0
    }
}
