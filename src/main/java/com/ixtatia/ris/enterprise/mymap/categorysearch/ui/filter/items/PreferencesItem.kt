/*
 * Backs a filter row of on/off preference toggles for charging stations. Which toggles are shown
 * is decided once at construction from feature checks. Each toggle starts on only if its matching
 * criterion is already in the filter manager's criteria. Those starting values are captured in
 * initialState, so tracking can report each toggle against where it began. Every toggle change
 * invokes onStateChanged, and the parent then reads the toggles back as criteria, tracking pairs
 * and a hash. The default is all toggles off.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDefiner
import com.ixtatia.ris.enterprise.mymap.categorysearch.utils.getTrackingState
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class PreferencesItem(
    filterManager: ChargingStationFilterManager,
    featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    onStateChanged: () -> Unit = { },
) : FilterDefiner(onStateChanged) {

    // Keys into initialState, one per toggle, used only inside this class.
    companion object {
        private const val AVAILABLE = "available"
        private const val FREE = "free"
        private const val IONITY = "ionity"
        private const val EL_AMERICA = "elamerica"
        private const val BRANDED = "branded"
        private const val RECOMMENDED = "recommended"
    }

    // Visibility of toggles is determined by enabled/disabled features.
    val isOnlyAvailableStationsToggleVisible = NonNullableLiveData(
        initial = featureVisibilityChecker.isFeatureWithServiceVisible(716)
    )
    // Requires the same service check as the availability toggle, plus its own feature flag.
    val isFreeOfChargeToggleVisible = NonNullableLiveData(
        initial = featureVisibilityChecker.isFeatureWithServiceVisible(716) &&
                featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-filter-free-charge")
    )
    // Accepts either of two service checks, but requires the electrify-america feature flag to be
    // off. The toggle at 138 requires that flag on, so at most one of the two network toggles is
    // ever visible.
    val isIonityStationsToggleVisible = NonNullableLiveData(
        initial = (
                featureVisibilityChecker.isFeatureWithServiceVisible(753) ||
                        featureVisibilityChecker.isFeatureWithServiceVisible(839)
                ) &&
                featureVisibilityChecker.isFeatureWithServiceVisible(716) &&
                featureVisibilityChecker.isFeatureWithServiceVisible(683) &&
                !featureVisibilityChecker.isFeatureVisible("ris-mystar-use-electrify-america-filter")
    )
    // Unlike the toggle above, this needs one specific service check and the flag turned on.
    val isElectrifyAmericaStationsToggleVisible = NonNullableLiveData(
        initial = featureVisibilityChecker.isFeatureWithServiceVisible(839) &&
                featureVisibilityChecker.isFeatureWithServiceVisible(716) &&
                featureVisibilityChecker.isFeatureWithServiceVisible(683) &&
                featureVisibilityChecker.isFeatureVisible("ris-mystar-use-electrify-america-filter"),
    )
    val isMbStationsToggleVisible = NonNullableLiveData(
        initial = featureVisibilityChecker.isFeatureWithServiceVisible(716) &&
                featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-filter-mb-station")
    )

    // Initial toggle states come from the filter criteria saved in the ChargingStationFilterManager
    val onlyAvailableStations = NonNullableLiveData(
        initial = filterManager.filterCriteria.contains(ChargingFilter.Availability)
    ) { this.onStateChanged.invoke() }
    val freeOfChargeStations = NonNullableLiveData(
        initial = filterManager.filterCriteria.contains(ChargingFilter.FreeOfCharge)
    ) { this.onStateChanged.invoke() }
    val ionityStations = NonNullableLiveData(
        initial = filterManager.filterCriteria.contains(ChargingFilter.IonityNetwork)
    ) { this.onStateChanged.invoke() }
    val electrifyAmericaStations = NonNullableLiveData(
        initial = filterManager.filterCriteria.contains(ChargingFilter.ElectrifyAmerica)
    ) { this.onStateChanged.invoke() }
    val mbBrandedStations = NonNullableLiveData(
        initial = filterManager.filterCriteria.contains(ChargingFilter.MercedesBranded)
    ) { this.onStateChanged.invoke() }
    val mbRecommendationStations = NonNullableLiveData(
        initial = filterManager.filterCriteria.contains(ChargingFilter.MercedesRecommendation)
    ) { this.onStateChanged.invoke() }

    // Declared after all six toggles, so property initialisation order guarantees it captures
    // their starting values. Later changes to the toggles do not alter this map. Every key is
    // present, although lookups are typed as nullable.
    private val initialState = mapOf<String, Boolean>(
        AVAILABLE to onlyAvailableStations.value,
        FREE to freeOfChargeStations.value,
        IONITY to ionityStations.value,
        EL_AMERICA to electrifyAmericaStations.value,
        BRANDED to mbBrandedStations.value,
        RECOMMENDED to mbRecommendationStations.value,
    )

    // Adds one criterion per toggle that is on, in a fixed order. For example, with only
    // availability and free-of-charge on, the result is [Availability, FreeOfCharge]. Hidden
    // toggles still contribute if their value is true.
    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> {
        val filterCriteria = mutableListOf<CategorySearchConfig.FilterCriteria>()
        if (onlyAvailableStations.value) {
            filterCriteria.add(ChargingFilter.Availability)
        }
        if (freeOfChargeStations.value) {
            filterCriteria.add(ChargingFilter.FreeOfCharge)
        }
        if (ionityStations.value) {
            filterCriteria.add(ChargingFilter.IonityNetwork)
        }
        if (electrifyAmericaStations.value) {
            filterCriteria.add(ChargingFilter.ElectrifyAmerica)
        }
        if (mbBrandedStations.value) {
            filterCriteria.add(ChargingFilter.MercedesBranded)
        }
        if (mbRecommendationStations.value) {
            filterCriteria.add(ChargingFilter.MercedesRecommendation)
        }
        return filterCriteria
    }

    // Always returns six pairs, with keys 1 to 6 in toggle order, whether or not a toggle is
    // visible. Each toggle is passed to getTrackingState together with its starting value from
    // initialState.
    override fun getTrackingFilter(): List<Pair<Int, String>> {
        val trackingFilter = mutableListOf<Pair<Int, String>>()
        trackingFilter.add(1 to getTrackingState(onlyAvailableStations, initialState[AVAILABLE]))
        trackingFilter.add(2 to getTrackingState(freeOfChargeStations, initialState[FREE]))
        trackingFilter.add(3 to getTrackingState(ionityStations, initialState[IONITY]))
        trackingFilter.add(4 to getTrackingState(electrifyAmericaStations, initialState[EL_AMERICA]))
        trackingFilter.add(5 to getTrackingState(mbBrandedStations, initialState[BRANDED]))
        trackingFilter.add(6 to getTrackingState(mbRecommendationStations, initialState[RECOMMENDED]))
        return trackingFilter
    }

    // True only when all six toggles are off, hidden ones included.
    override fun isDefault(): Boolean {
        return !onlyAvailableStations.value &&
                !freeOfChargeStations.value &&
                !ionityStations.value &&
                !electrifyAmericaStations.value &&
                !mbBrandedStations.value &&
                !mbRecommendationStations.value
    }

    // Clears all six toggles, hidden ones included, so isDefault returns true afterwards and
    // getFilterCriteriaByConfig returns an empty list.
    override fun resetDefault() {
        onlyAvailableStations.value = false
        freeOfChargeStations.value = false
        ionityStations.value = false
        electrifyAmericaStations.value = false
        mbBrandedStations.value = false
        mbRecommendationStations.value = false
    }

    // Folds the six values in a fixed order. Reordering these lines changes every resulting hash.
    override fun getInternalStateHash(): Int {
        var result = initHash()
        result = result.addHash(onlyAvailableStations.value)
        result = result.addHash(freeOfChargeStations.value)
        result = result.addHash(ionityStations.value)
        result = result.addHash(electrifyAmericaStations.value)
        result = result.addHash(mbBrandedStations.value)
        result = result.addHash(mbRecommendationStations.value)
        return result
    }

    override val layoutRes: Int get() = R.layout.item_filter_preferences

    override val modelId: Int get() = BR.item
}
