/*
 * Turns one charging point into a data-bound recycler row that the layout reads through the item
 * binding variable. The constructor copies the point's fields into LiveData once, so later changes
 * to the point do not show. Name and address are built lazily from open properties that subclasses
 * can override, while the availability line is rebuilt on every read. A tap goes through
 * onClicked, which tracks an analytics event and then calls the supplied callback.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.ChargingEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

open class ChargingStationItem(
    private val context: Context,
    private val chargingPoint: ChargingPoint,
    carCoordinate: GeoCoordinate?,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider,
    val clicked: () -> Unit
) : MultipleRecyclerItem() {

    /**
     * Lazy, so the open chargingStationPoiName is first read when poiName is accessed after
     * construction, not inside this constructor where a subclass override would see its own fields
     * uninitialized; later accesses return the same LiveData.
     */
    private val poiNameDelegate = lazy {
        MutableLiveData(chargingStationPoiName)
    }
    private val addressTextDelegate = lazy {
        MutableLiveData(chargingStationAddress)
    }
    val totalPois = MutableLiveData(chargingPoint.totalOfChargingStations)
    val availablePois = MutableLiveData(chargingPoint.amountOfAvailableChargingStations)
    val isUnknown = NonNullableLiveData(chargingPoint.isUnknown)
    /**
     * Evaluated once at construction and never observed: a null count gives false, 0 gives false
     * and 3 gives true.
     */
    val isStationAvailable = availablePois.value?.let { it > NUMERIC_ZERO } ?: false
    /**
     * All three conditions must hold, and the feature checks run only for green pools because &&
     * short-circuits.
     */
    val isGreenCharging = NonNullableLiveData(
        chargingPoint.isGreenPool && featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-green-charging") &&
                featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(683)
    )
    val chargingSpeed = NonNullableLiveData(chargingPoint.chargingSpeed)
    val isPrivate = NonNullableLiveData(chargingPoint.isPrivate)
    val isContract = NonNullableLiveData(chargingPoint.poolHasContract)
    val isOnParking = NonNullableLiveData(chargingPoint.isOnParking)
    /**
     * Reservation shows only if the point is reservable and the provider reports the feature
     * available when the item is built.
     */
    val isReservable = NonNullableLiveData(
        chargingPoint.isReservable && chargingReservationAvailabilityProvider.isFeatureAvailable()
    )
    val isHPCStation = NonNullableLiveData(chargingPoint.isMbHpcStation)
    val distanceService = CategorySearchDistanceService(context, chargingPoint.coordinate, carCoordinate)
    val isShowPlugAndChargeIcon = chargingPoint.isEvinStation

    protected open val chargingStationPoiName: String
        get() = chargingPoint.poolName ?: ""

    protected open val chargingStationAddress: String
        get() = chargingPoint.address?.shortText?.toString() ?: ""

    val poiName: MutableLiveData<String>
        get() = poiNameDelegate.value

    val addressText: MutableLiveData<String>
        get() = addressTextDelegate.value

    /**
     * Each read creates a new LiveData, so an observer bound to an earlier instance sees no later
     * change. An unknown point shows the unknown text; otherwise both localized counts fill the
     * format string (for example 2 and 6), followed by the available label.
     */
    val availablePoiText: MutableLiveData<String>
        get() {
            return if (isUnknown.value) {
                MutableLiveData(context.getString(R.string.mystar_map_search_categories_charging_station_availability_unknown))
            } else {
                MutableLiveData(
                    "${String.format(
                        context.getString(R.string.charging_availability_format),
                        availablePois.value?.toLocalizedString(),
                        totalPois.value?.toLocalizedString()
                    )} ${context.getString(R.string.mystar_map_search_categories_charging_station_available)}"
                )
            }
        }

    override val layoutRes: Int get() = R.layout.item_charging_station

    override val modelId: Int get() = BR.item

    fun onClicked() {
        // The event is recorded before the callback runs, so an exception from the callback cannot
        // skip tracking.
        ChargingEvent.MapCategorySearchChargingDetailTapped.trackEvent()
        clicked()
    }

    companion object {
        const val NUMERIC_ZERO = 0.0
    }
}
