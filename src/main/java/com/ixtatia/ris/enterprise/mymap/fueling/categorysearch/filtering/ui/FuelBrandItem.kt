/*
 * Holds the fuel-brand filter row as a multi-selection of positions into fuelBrands, seeded from
 * the first FuelBrand criterion that filterManager holds. selectedItemPositions is the source of
 * truth. brandList and allStationsValue are derived from it at construction and kept in step by
 * allStationsClicked, setBrands and resetToCurrent. getFilterCriteriaByConfig turns the positions
 * back into brand ids, so a position only has meaning against the same fuelBrands order. An empty
 * selection counts as default and goes with the all-stations flag being true.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingBrand
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingCountryDataEntry
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingFilter
import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.fueling.ui.filter.FuelingFilterDefiner
import com.ixtatia.ris.enterprise.mymap.utils.ScrollingBlockable
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class FuelBrandItem internal constructor(
    private val fuelBrands: List<FuelingCountryDataEntry>,
    private val filterManager: FuelingStationFilterManager,
    onStateChanged: () -> Unit = {}
) : FuelingFilterDefiner(onStateChanged), ScrollingBlockable {

    // The initial value is read once from filterManager through the lastSelectedItemPositions
    // getter, which uses only constructor properties and so can run during initialization.
    val selectedItemPositions: NonNullableLiveData<List<Int>> =
        NonNullableLiveData(lastSelectedItemPositions) { this.onStateChanged() }

    // Names start visible only when some brand is already selected; with nothing selected the list
    // starts empty, which matches allStationsValue starting true.
    val brandList = NonNullableLiveData<List<String>>(if (selectedItemPositions.value.isEmpty()) {
        emptyList()
    } else {
        fuelBrands.map { it.name.orEmpty() }
    })

    // True exactly when nothing was selected at construction; allStationsClicked is the callback
    // handed in with it.
    var allStationsValue =
        NonNullableLiveData(selectedItemPositions.value.isEmpty()) { allStationsClicked() }

    override val blockScrollEvent: MutableLiveEvent<Boolean> = MutableLiveEvent()

    private val selectedItemIdentifiers: List<String>
        get() = ArrayList<String>().also {
            // Positions with no entry in fuelBrands are skipped rather than failing: with five
            // brands, a position of 7 adds no id.
            selectedItemPositions.value.forEach { selectedItemPosition ->
                fuelBrands.getOrNull(selectedItemPosition)?.let { fuelBrand ->
                    it.add(fuelBrand.id)
                }
            }
        }

    // Rebuilds the selection from filterManager, dropping edits that were not applied, then
    // recomputes the all-stations flag from the result.
    fun resetToCurrent() {
        selectedItemPositions.value = lastSelectedItemPositions
        allStationsValue.value = selectedItemPositions.value.isEmpty()
    }

    override val layoutRes: Int get() = R.layout.item_filter_fuel_brand

    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> {
        return ArrayList<CategorySearchConfig.FilterCriteria>().apply {
            // An empty selection adds no criterion at all, rather than a FuelBrand filter with no
            // ids.
            if (selectedItemPositions.value.isNotEmpty()) {
                add(FuelingFilter.FuelBrand(selectedItemIdentifiers))
            }
        }
    }

    override fun isDefault(): Boolean
        = selectedItemPositions.value.isNullOrEmpty()

    override fun resetDefault() {
        // Only the flag is set here; the selection is emptied in allStationsClicked, which is the
        // callback given to allStationsValue.
        allStationsValue.value = true
    }

    // Only the positions feed the hash; brandList and allStationsValue do not.
    override fun getInternalStateHash(): Int = initHash().addHash(selectedItemPositions.value.toIntArray())

    override val modelId: Int get() = BR.item

    fun setBrands(brands: List<FuelingBrand>) {
        // convert app brands to their positions in the configured brand list
        selectedItemPositions.value = brands.mapNotNull { fuelingBrand ->
            fuelBrands.indexOfFirst { it.id == fuelingBrand.id }.takeIf { it != -1 }
        }
        // The flag is cleared even when no brand id matched, which leaves an empty selection with
        // all stations off.
        allStationsValue.value = false
    }

    // Drops out-of-range positions before mapping, giving the same ids in the same order as
    // selectedItemIdentifiers.
    val selectedBrandIDs: List<String>
        get() = selectedItemPositions.value.filter { pos -> pos in fuelBrands.indices }
            .map { fuelBrands[it].id }

    private fun allStationsClicked() {
        // Switching the flag on clears both the selection and the names. Switching it off shows
        // every brand, with a null name shown as an empty string, and reports the change.
        if (allStationsValue.value) {
            selectedItemPositions.value = emptyList()
            brandList.value = emptyList()
        } else {
            brandList.value = fuelBrands.map { it.name.orEmpty() }
            onStateChanged()
        }
    }

    // Only the first FuelBrand criterion is read. An identifier missing from fuelBrands is skipped
    // and adds no position.
    private val lastSelectedItemPositions: List<Int>
        get() {
            val selectedIndexes = ArrayList<Int>()

            filterManager.filterCriteria.filterIsInstance<FuelingFilter.FuelBrand>()
                .firstOrNull()?.identifiers?.forEach { brandID ->
                    fuelBrands.indexOfFirst { it.id == brandID }.takeIf { it != -1 }
                        ?.let { selectedIndexes.add(it) }
                }

            return selectedIndexes.toList()
        }
}
