/*
 * Holds the single-choice fuel-type filter row as a position into displayedFuelTypes, the types
 * whose name is not empty. The starting position comes from filterManager.selectedFuelingType and
 * the default position from filterManager.defaultFuelingType, both matched by id.
 * getFilterCriteriaByConfig emits a FuelType criterion only when the position differs from that
 * default, and isDefault and resetDefault compare against or restore the same computed value.
 * onInfoClick forwards to the onInformationButtonClicked callback.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingCountryDataEntry
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingFilter
import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.fueling.ui.filter.FuelingFilterDefiner
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class FuelTypeItem internal constructor(
    private val fuelTypes: List<FuelingCountryDataEntry>,
    private val filterManager: FuelingStationFilterManager,
    val onInformationButtonClicked: () -> Unit,
    onStateChanged: () -> Unit = {}
) : FuelingFilterDefiner(onStateChanged) {

    private val displayedFuelTypes = fuelTypes.filterNot { it.name.isNullOrEmpty() }

    // Starts at the selected type's index, or at the default position when that type is not
    // displayed.
    val selectedFuelTypePosition: NonNullableLiveData<Int> =
        NonNullableLiveData(lastSelectedItemPosition) { this.onStateChanged() }

    private val selectedItemIdentifier: String?
        get() = displayedFuelTypes.getOrNull(selectedFuelTypePosition.value)?.id

    val selectedFuelType: FuelingCountryDataEntry?
        get() = displayedFuelTypes.getOrNull(selectedFuelTypePosition.value)

    // Built once from displayedFuelTypes, so index i here matches position i in
    // selectedFuelTypePosition.
    val values = displayedFuelTypes.map { it.name }

    fun onInfoClick() {
        onInformationButtonClicked()
    }
    override val layoutRes: Int get() = R.layout.item_filter_fuel_type

    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> {
        return ArrayList<CategorySearchConfig.FilterCriteria>().apply {
            // Choosing the default type adds no criterion. For example, if the default type is at
            // index 2 and the selection is 2, the result is an empty list.
            if (selectedFuelTypePosition.value != defaultItemPosition) {
                selectedItemIdentifier?.let { selectedItem ->
                    add(
                        FuelingFilter.FuelType(
                            selectedItem
                        )
                    )
                }
            }
        }
    }

    // Compares with the computed default rather than the constant, so it follows
    // filterManager.defaultFuelingType.
    override fun isDefault(): Boolean
        = selectedFuelTypePosition.value == defaultItemPosition

    override fun resetDefault() {
        selectedFuelTypePosition.value = defaultItemPosition
    }

    // The hash depends on the position alone, not on which type it points to.
    override fun getInternalStateHash(): Int = initHash().addHash(selectedFuelTypePosition.value)

    override val modelId: Int get() = BR.item

    private val lastSelectedItemPosition: Int
        get() {
            // A selected type absent from displayedFuelTypes falls back to the default position.
            val fuelType = filterManager.selectedFuelingType
            val fuelTypeIndex = displayedFuelTypes.indexOfFirst { it.id == fuelType.id }
            return if (fuelTypeIndex == -1) {
                defaultItemPosition
            } else {
                fuelTypeIndex
            }
        }

    // This is the index of the default type among the displayed ones, or 0 when the default type
    // is not displayed. For example, a default id at index 3 gives 3, and a missing id gives 0. It
    // is recomputed on every read, so it tracks filterManager.
    private val defaultItemPosition: Int
        get() = displayedFuelTypes.indexOfFirst { it.id == filterManager.defaultFuelingType.id }
            .takeIf { it != -1 } ?: DEFAULT_ITEM_POSITION

    companion object {
        /**
         * Points at the first entry rather than meaning "none"; with an empty displayedFuelTypes,
         * getOrNull(0) yields null and no criterion is added.
         */
        private const val DEFAULT_ITEM_POSITION = 0
    }
}
