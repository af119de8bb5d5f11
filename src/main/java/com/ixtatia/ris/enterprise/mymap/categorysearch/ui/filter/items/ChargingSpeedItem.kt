/*
 * Turns three charging-speed toggles into an optional charging-speed criterion for category
 * search. Each toggle starts from the first ChargingFilter.ChargingSpeed already held by the
 * filter manager. A snapshot of those starting values is kept so that tracking can compare current
 * values against them. A change to any toggle runs the onStateChanged callback given to
 * FilterDefiner, and the criteria, default check, reset and hash all read the same three values.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDefiner
import com.ixtatia.ris.enterprise.mymap.categorysearch.utils.getTrackingState
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.ChargingSpeed
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * Filter item for the charging speed of charging stations
 */
class ChargingSpeedItem(
        filterManager: ChargingStationFilterManager,
        onStateChanged: () -> Unit = {}
) : FilterDefiner(onStateChanged) {

    // A toggle is true only when a ChargingSpeed criterion exists and its list contains NORMAL;
    // with no such criterion the safe-call chain falls back to false, and the next two toggles
    // follow the same rule for FAST and ULTRA_FAST.
    val speedNormal = NonNullableLiveData(filterManager.filterCriteria.filterIsInstance<ChargingFilter.ChargingSpeed>().firstOrNull()?.chargingSpeed?.contains(ChargingSpeed.NORMAL) ?: false, onChange = { this.onStateChanged() })
    val speedFast = NonNullableLiveData(filterManager.filterCriteria.filterIsInstance<ChargingFilter.ChargingSpeed>().firstOrNull()?.chargingSpeed?.contains(ChargingSpeed.FAST) ?: false, onChange = { this.onStateChanged() })
    val speedUltraFast = NonNullableLiveData(filterManager.filterCriteria.filterIsInstance<ChargingFilter.ChargingSpeed>().firstOrNull()?.chargingSpeed?.contains(ChargingSpeed.ULTRA_FAST) ?: false, onChange = { this.onStateChanged() })
    // Captured once at construction, after the toggles are built, so it holds the values read from
    // the filter manager rather than later user edits.
    private val initialState = mapOf(
        NORMAL to speedNormal.value,
        FAST to speedFast.value,
        ULTRA to speedUltraFast.value
    )

    companion object {
        private const val NORMAL = "normal"
        private const val FAST = "fast"
        private const val ULTRA = "ultra"
    }

    override val modelId: Int get() = BR.item

    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> =
            mutableListOf<CategorySearchConfig.FilterCriteria>().also { filters ->
                mutableListOf<ChargingSpeed>().apply {
                    if (speedNormal.value) {
                        add(ChargingSpeed.NORMAL)
                    }
                    if (speedFast.value) {
                        add(ChargingSpeed.FAST)
                    }
                    if (speedUltraFast.value) {
                        add(ChargingSpeed.ULTRA_FAST)
                    }
                }.let {
                    // Only a non-empty selection adds a criterion: with NORMAL and ULTRA_FAST on,
                    // the result is one ChargingSpeed([NORMAL, ULTRA_FAST]), while with all
                    // toggles off the list stays empty and no speed criterion is returned.
                    if (it.isNotEmpty()) {
                        filters += ChargingFilter.ChargingSpeed(it)
                    }
                }
            }

    // Each entry pairs a fixed number with what getTrackingState derives from a toggle's current
    // value and its starting snapshot.
    override fun getTrackingFilter() =
        mutableListOf<Pair<Int, String>>().also {
            it.add(7 to speedNormal.getTrackingState(initialState[NORMAL]))
            it.add(8 to speedFast.getTrackingState(initialState[FAST]))
            it.add(9 to speedUltraFast.getTrackingState(initialState[ULTRA]))
        }

    /**
     * Returns true if all filters inside this item have default values
     */
    override fun isDefault(): Boolean
        = !(speedNormal.value || speedFast.value || speedUltraFast.value)

    /**
     * Resets default values of all filters
     * inside this item.
     */
    override fun resetDefault() {
        // Resetting turns every toggle off, which is the state isDefault treats as default, and
        // this can differ from the starting snapshot taken from the filter manager.
        speedNormal.value = false
        speedFast.value = false
        speedUltraFast.value = false
    }

    // Derived only from the three toggle values, added in a fixed order.
    override fun getInternalStateHash(): Int =
            initHash()
                    .addHash(speedNormal.value)
                    .addHash(speedFast.value)
                    .addHash(speedUltraFast.value)

    override val layoutRes: Int get() = R.layout.item_filter_charging_speed
}
