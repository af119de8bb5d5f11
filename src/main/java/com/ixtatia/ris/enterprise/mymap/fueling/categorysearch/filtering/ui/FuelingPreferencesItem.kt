/*
 * Holds the on/off state of four fueling filter toggles (fuel and pay, open now, favorites,
 * discounts) for one filter list item, each seeded from whether the filter manager's current
 * criteria contain that filter. Every toggle is a NonNullableLiveData whose change callback
 * forwards to the onStateChanged supplied to FuelingFilterDefiner. getFilterCriteriaByConfig turns
 * the toggles that are on back into FuelingFilter criteria, and getTrackingListValues maps those
 * to tracking strings. Which state counts as default depends on a B2B availability flag read once
 * at construction.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui

import androidx.annotation.LayoutRes
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingFilter
import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.fueling.ui.filter.FuelingFilterDefiner
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FuelingPreferencesItem(
    filterManager: FuelingStationFilterManager, onStateChanged: () -> Unit = {}
) : FuelingFilterDefiner(onStateChanged),
    KoinComponent {

    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction by inject()
    private val b2bVisibilityChecker : B2BFeatureAvailabilityCheckerAbstraction by inject()
    // Fixed at construction, so later changes in B2B availability do not change how isDefault
    // judges this instance.
    private val b2bEnabled: Boolean
    init {
        if(b2bVisibilityChecker.isB2BFeatureAvailable()){
            b2bEnabled = true
        } else {
            b2bEnabled = false
        }
    }
    // A getter, so the feature flag is re-read on every access; the filter shows only while that
    // hide flag is not visible.
    val isFuelAndPayVisible: Boolean
        get() = !featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-fuel-and-pay-hide-fp-filter")

    // Starts true only if the manager's criteria already hold FuelAndPay; the onChange lambda
    // routes edits to onStateChanged.
    val fuelAndPay =
        NonNullableLiveData(
            filterManager.filterCriteria.contains(FuelingFilter.FuelAndPay),
            onChange = { this.onStateChanged() })

    val openNow =
        NonNullableLiveData(
            filterManager.filterCriteria.contains(FuelingFilter.OpenNow),
            onChange = { this.onStateChanged() })

    val favorites =
        NonNullableLiveData(
            filterManager.filterCriteria.contains(FuelingFilter.Favorites),
            onChange = { this.onStateChanged() })

    val discounts =
            NonNullableLiveData(
                    filterManager.filterCriteria.contains(FuelingFilter.Discounts),
                    onChange = { this.onStateChanged() })

    /**
     * Converts internal state of this instance to list of FuelingFilters.
     *
     * @return filter list
     */
    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> =
        ArrayList<CategorySearchConfig.FilterCriteria>()
            .also {
                // Criteria are added in a fixed order, so fuelAndPay and discounts on gives
                // [FuelAndPay, Discounts]; all toggles off gives an empty list.
                if (fuelAndPay.value)
                    it.add(FuelingFilter.FuelAndPay)

                if (openNow.value)
                    it.add(FuelingFilter.OpenNow)

                if (favorites.value)
                    it.add(FuelingFilter.Favorites)

                if(discounts.value)
                    it.add(FuelingFilter.Discounts)
            }

    // With B2B only openNow and favorites count, so fuelAndPay off and discounts on is default
    // there but not otherwise; without B2B only the resetDefault state passes.
    override fun isDefault(): Boolean = if(b2bEnabled) {
       !openNow.value && !favorites.value
    } else {
        fuelAndPay.value && !openNow.value && !favorites.value && !discounts.value
    }

    // This state satisfies both isDefault rules.
    override fun resetDefault() {
        fuelAndPay.value = true
        openNow.value = false
        favorites.value = false
        discounts.value = false
    }

    // Combines only the four toggles in a fixed order; b2bEnabled does not affect the hash.
    override fun getInternalStateHash(): Int
        = initHash()
            .addHash(openNow.value)
            .addHash(fuelAndPay.value)
            .addHash(favorites.value)
            .addHash(discounts.value)

    @get:LayoutRes
    override val layoutRes: Int get() = R.layout.item_filter_fueling_preferences

    override val modelId: Int get() = BR.item

    /**
     * Returns selected fueling filters as UI tracking markers:
     * fuel & pay, open now, favorites, discounts - if applicable
     *
     * @return UI Tracking markers
     */
    fun getTrackingListValues(): List<String> {
        // Since getFilterCriteriaByConfig adds only these four filters, the else branch drops
        // nothing and order is kept, e.g. openNow and favorites on gives ["open now",
        // "favorites"].
        return getFilterCriteriaByConfig().mapNotNull {
            when (it) {
                FuelingFilter.FuelAndPay -> "fuel & pay"
                FuelingFilter.OpenNow -> "open now"
                FuelingFilter.Favorites -> "favorites"
                FuelingFilter.Discounts -> "discounts"
                else -> null
            }
        }
    }
}
