/*
 * Builds a list row showing a charging point's availability, with flags for unknown, restricted,
 * reservable and on-parking state plus a localized availability sentence. Each value is computed
 * once from the charging point when the item is constructed, and nothing here updates them
 * afterwards. getIdentifier combines these values into one number, so the list can tell rows apart
 * or notice when one has changed.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

open class ChargingAvailabilityAndFeedbackItem(chargingPoint: ChargingPoint, context: Context) : MultipleRecyclerItem() {

    /**
     * True only when at least one station is free, so zero available gives false.
     */
    val isAvailable: NonNullableLiveData<Boolean> = NonNullableLiveData(chargingPoint.amountOfAvailableChargingStations > 0)
    val isUnknown: NonNullableLiveData<Boolean> = NonNullableLiveData(chargingPoint.isUnknown)
    val availableChargingText: MutableLiveData<String> = MutableLiveData(getAvailableText(context, chargingPoint))
    val isRestricted: NonNullableLiveData<Boolean> = NonNullableLiveData(chargingPoint.isRestricted)
    /**
     * Always starts false, and nothing in this class sets it.
     */
    val isGreenCharging: NonNullableLiveData<Boolean> = NonNullableLiveData(false)
    val isReservable: NonNullableLiveData<Boolean> = NonNullableLiveData(chargingPoint.isReservable)
    val isOnParking: NonNullableLiveData<Boolean> = NonNullableLiveData(chargingPoint.isOnParking)

    private fun getAvailableText(context: Context, chargingPoint: ChargingPoint): String {
        // Unknown takes priority over reservable. Reservable points show only the count text,
        // while all others get the available label appended after a space. For example, 3 of 8
        // free and not reservable gives the formatted counts 3 and 8 followed by that label.
        return when {
            chargingPoint.isUnknown -> context.getString(
                R.string.mystar_map_search_categories_charging_station_availability_unknown
            )
            chargingPoint.isReservable -> String.format(
                context.getString(R.string.charging_availability_format),
                chargingPoint.amountOfAvailableChargingStations.toLocalizedString(),
                chargingPoint.totalOfChargingStations.toLocalizedString()
            )
            else -> String.format(
                context.getString(R.string.charging_availability_format),
                chargingPoint.amountOfAvailableChargingStations.toLocalizedString(),
                chargingPoint.totalOfChargingStations.toLocalizedString()
            ) + " " + context.getString(R.string.mystar_map_search_categories_charging_station_available)
        }
    }

    override val modelId: Int get() = BR.item

    override val layoutRes: Int get() = R.layout.item_charging_station_availability2

    /**
     * Starts from initHash and folds in each state value in turn; the nullable text goes through
     * addHash0 while the booleans use addHash.
     */
    override fun getIdentifier(): Int = initHash()
            .addHash(isAvailable.value)
            .addHash(isUnknown.value)
            .addHash0(availableChargingText.value)
            .addHash(isRestricted.value)
            .addHash(isGreenCharging.value)
            .addHash(isReservable.value)
}
