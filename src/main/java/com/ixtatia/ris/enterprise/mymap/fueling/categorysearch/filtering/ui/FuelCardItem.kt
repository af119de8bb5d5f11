/*
 * Holds the single-choice fuel-card filter row as one position into namedFuelCards, the cards
 * whose name is not empty. The starting position is looked up from the first FuelCard criterion in
 * filterManager, and resetToCurrent repeats that lookup to discard unapplied edits.
 * getFilterCriteriaByConfig maps the position back to a card id, so the position and the displayed
 * values share namedFuelCards' order. DEFAULT_ITEM_POSITION, -1, stands for no card.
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

class FuelCardItem internal constructor(
    private val fuelCards: List<FuelingCountryDataEntry>,
    private val filterManager: FuelingStationFilterManager,
    onStateChanged: () -> Unit = {}
) : FuelingFilterDefiner(onStateChanged) {

    // Cards that have a name, in the same order as the displayed values.
    private val namedFuelCards: List<FuelingCountryDataEntry> =
        fuelCards.filterNot { it.name.isNullOrEmpty() }

    // DEFAULT_ITEM_POSITION (-1) means no card is selected; any other value indexes namedFuelCards.
    val selectedFuelCardPosition: NonNullableLiveData<Int> =
        NonNullableLiveData(lastSelectedItemPosition) { this.onStateChanged() }

    // getOrNull turns -1, or any position past the end, into null instead of throwing.
    private val selectedItemIdentifier: String?
        get() = namedFuelCards.getOrNull(selectedFuelCardPosition.value)?.id

    val selectedFuelCard: FuelingCountryDataEntry?
        get() = namedFuelCards.getOrNull(selectedFuelCardPosition.value)

    // Built once from namedFuelCards, so index i here is the card at position i in
    // selectedFuelCardPosition.
    val values = namedFuelCards.map { it.name }

    fun resetToCurrent() {
        selectedFuelCardPosition.value = lastSelectedItemPosition
    }

    override val layoutRes: Int get() = R.layout.item_filter_fuel_card

    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> {
        return ArrayList<CategorySearchConfig.FilterCriteria>().apply {
            // The default adds no criterion, and neither does a position outside namedFuelCards, since
            // its identifier is null.
            if (selectedFuelCardPosition.value != DEFAULT_ITEM_POSITION) {
                selectedItemIdentifier?.let { selectedItem ->
                    add(
                        FuelingFilter.FuelCard(
                            selectedItem
                        )
                    )
                }
            }
        }
    }

    // Any other value, even one outside namedFuelCards, counts as a non-default selection.
    override fun isDefault(): Boolean
        = selectedFuelCardPosition.value == DEFAULT_ITEM_POSITION

    override fun resetDefault() {
        selectedFuelCardPosition.value = DEFAULT_ITEM_POSITION
    }

    // The hash depends on the position alone, not on which card that position points to.
    override fun getInternalStateHash(): Int = initHash().addHash(selectedFuelCardPosition.value)

    override val modelId: Int get() = BR.item

    private val lastSelectedItemPosition: Int
        get() {
            // Returns the index of the first named card whose id equals the criterion's
            // identifier. With no FuelCard criterion, the identifier is null; because ids are
            // non-null Strings, no card matches and the default is returned.
            namedFuelCards.forEachIndexed { index, entry ->
                val fuelCardIdentifier = entry.id
                // This is evaluated inside the loop, so the criteria are filtered once per card,
                // and it gives the same result each time.
                val currentCardIdentifier =
                    filterManager.filterCriteria.filterIsInstance<FuelingFilter.FuelCard>()
                        .firstOrNull()?.identifier
                if (fuelCardIdentifier == currentCardIdentifier) {
                    // A non-local return out of forEachIndexed ends the whole getter at the first
                    // match.
                    return index
                }
            }

            // default
            return DEFAULT_ITEM_POSITION
        }

    companion object {
        const val DEFAULT_ITEM_POSITION = -1
    }
}
