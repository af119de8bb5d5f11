/*
 * Holds the on/off state of four parking filters (off-street, on-street, payable, reservable) as
 * observable values, each seeded from the filter manager's current criteria, plus four visibility
 * flags read from the feature checker. Each filter value is built with a lambda that calls the
 * onStateChanged callback handed to FilterDefiner. The FilterDefiner overrides all read the same
 * four values in the same order to build the criteria list and tracking pairs, and to test for,
 * restore and hash the state.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items

import androidx.annotation.LayoutRes
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDefiner
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetParkingAvailable
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetPaymentAllowed
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnStreetParkingAvailable
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnStreetPaymentAllowed
import com.ixtatia.ris.enterprise.mymap.features.parking.isReservableFilterAllowed
import com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingFilter
import com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingFilterManager
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class ParkingFiltersItem(
    private val filterManager: ParkingFilterManager,
    featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    onStateChanged: () -> Unit = { }
) : FilterDefiner(onStateChanged) {
    companion object {
        private const val OFFSTREET = "offStreet"
        private const val ONSTREET = "onStreet"
        private const val PAYABLE = "payable"
        private const val RESERVABLE = "reservable"
    }

    val isOffStreetParkingAvailable = NonNullableLiveData(featureVisibilityChecker.isOffStreetParkingAvailable)

    val isOnStreetParkingAvailable = NonNullableLiveData(featureVisibilityChecker.isOnStreetParkingAvailable)

    val isReservationAllowed = NonNullableLiveData(featureVisibilityChecker.isReservableFilterAllowed)

    // The payable filter is offered if either on-street or off-street payment is allowed.
    val isPayableAvailable = NonNullableLiveData(
        featureVisibilityChecker.isOnStreetPaymentAllowed ||
            featureVisibilityChecker.isOffStreetPaymentAllowed
    )

    // The starting value is true only if the manager's criteria already contain OffStreet, so a
    // filter that was applied before shows as selected.
    val offStreet = NonNullableLiveData(getParkingFilter(ParkingFilter.OffStreet)) { this.onStateChanged() }

    val onStreet = NonNullableLiveData(getParkingFilter(ParkingFilter.OnStreet)) { this.onStateChanged() }

    val payable = NonNullableLiveData(getParkingFilter(ParkingFilter.Payable)) { this.onStateChanged() }

    val reservable = NonNullableLiveData(getParkingFilter(ParkingFilter.Reservable)) { this.onStateChanged() }

    // Queries filterManager.getFilterCriteria() again on every call, once for each of the four
    // filter fields at construction.
    private fun getParkingFilter(parkingFilter: ParkingFilter) = filterManager.getFilterCriteria()
        .contains(parkingFilter)

    // Each ParkingFilter added here is used as a FilterCriteria, in a fixed order. For example,
    // with onStreet and reservable on, the result is [OnStreet, Reservable].
    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> {
        return ArrayList<CategorySearchConfig.FilterCriteria>().apply {
            if (offStreet.value) this.add(ParkingFilter.OffStreet)
            if (onStreet.value) this.add(ParkingFilter.OnStreet)
            if (payable.value) this.add(ParkingFilter.Payable)
            if (reservable.value) this.add(ParkingFilter.Reservable)
        }
    }

    // Ids 1 to 4 are fixed per filter and paired with its name. For example, with only payable on,
    // the result is [(3, "payable")].
    override fun getTrackingFilter(): List<Pair<Int, String>> {
        val list = ArrayList<Pair<Int, String>>()
        if (offStreet.value) list.add(1 to OFFSTREET)
        if (onStreet.value) list.add(2 to ONSTREET)
        if (payable.value) list.add(3 to PAYABLE)
        if (reservable.value) list.add(4 to RESERVABLE)
        return list
    }

    // The default is every filter off, the same state that resetDefault produces.
    override fun isDefault(): Boolean = !offStreet.value && !onStreet.value &&
        !payable.value && !reservable.value

    override fun resetDefault() {
        offStreet.value = false
        onStreet.value = false
        payable.value = false
        reservable.value = false
    }

    // Folds the four booleans in the same fixed order, so any change to one filter can change the
    // hash.
    override fun getInternalStateHash(): Int {
        return initHash()
            .addHash(offStreet.value)
            .addHash(onStreet.value)
            .addHash(payable.value)
            .addHash(reservable.value)
    }

    @get:LayoutRes
    override val layoutRes: Int get() = R.layout.item_parking_filters
    override val modelId: Int get() = BR.item
}
