/*
 * Backs the fueling station filter screen. It builds the filter rows: preferences, fuel type, a
 * fuel card row only without B2B, and a brand row without B2B or with B2B partners, followed by a
 * reset row. It loads these rows from the saved filter and writes their combined criteria back
 * through the filter manager. Any row change runs one shared callback, which hashes all rows and
 * compares the hash with two baselines. The default-state hash enables the reset row, and the hash
 * of the last loaded saved state drives showEditMode.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.filter

import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelBrandItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelCardItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelTypeItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingPreferencesItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelingResetItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FuelingAcceptedCardsRepository
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FuelingCountryDataProvider
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.utils.isFuelAndPayB2BPartnersEnabled
import com.ixtatia.ris.enterprise.mymap.fueling.util.compare
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelingEvents
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class FuelingFilterDetailViewModel(
    val filterManager: FuelingStationFilterManager,
    private val countryDataProvider: FuelingCountryDataProvider,
    private val acceptedCardsRepository: FuelingAcceptedCardsRepository,
    b2bVisibilityChecker: B2BFeatureAvailabilityCheckerAbstraction,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : ViewModel() {

    /**
     * Both flags are read once at construction, so the set of rows stays fixed for the life of the
     * view model.
     */
    private val b2bEnabled = b2bVisibilityChecker.isB2BFeatureAvailable()
    private val b2bPartnersEnabled = featureVisibilityCheckerAbstraction.isFuelAndPayB2BPartnersEnabled()
    /**
     * Starts at 0 and is replaced before init finishes, when stateByCurrentSavedFilter stores the
     * hash of the loaded state.
     */
    private var currentSavedStateHash: Int = 0
    val items = MutableLiveArrayList<MultipleRecyclerItem>()
    // Nullable: the leaf page resets it with an empty LiveEvent(null) before observing.
    val showEditMode = MutableLiveEvent<Boolean?>()
    /**
     * Reads from fuelBrandItem, which exists even when the brand row is left out of items.
     */
    val scrollBlocker
        get() = fuelBrandItem.blockScrollEvent

    private val resetStateHash: Int
    private val resetItem: FuelingResetItem
    private val onStateChangedCallback: () -> Unit
    /**
     * Lets the card callback tell a card cleared by the user, which also resets the brands, from
     * one cleared by the brand callback, which keeps the user's brand choice.
     */
    private var resetFromUI: Boolean = false
    private val onFuelCardStateChangedCallback:() -> Unit
    private val onFuelBrandStateChangedCallback:() -> Unit
    private val fuelCardItem: FuelCardItem
    private val fuelBrandItem: FuelBrandItem
    val onFuelTypeInformationButtonClickedEvent = MutableLiveEvent<Unit>()

    init {
        // These rows are temporary and get no state callbacks. They are reset to default only to
        // compute resetStateHash. The same B2B conditions decide which rows appear here and in
        // stateByCurrentSavedFilter, so both hashes cover the same row kinds in the same order.
        val initialList = listOfNotNull(
            FuelingPreferencesItem(filterManager),
            FuelTypeItem(
                countryDataProvider.getFuelTypes(),
                filterManager,
                { onFuelTypeInformationButtonClickedEvent.sendEvent(Unit) }
            ),
            // fuel cards are hidden when B2B is enabled
            if (!b2bEnabled) {
                FuelCardItem(
                    countryDataProvider.getFuelCards(),
                    filterManager
                )
            } else {
                null
            },
            // brands are shown unless B2B is enabled without partners
            if (!b2bEnabled || b2bPartnersEnabled) {
                FuelBrandItem(
                    countryDataProvider.getBrands(),
                    filterManager
                )
            } else {
                null
            }
        ).also { filterList -> filterList.forEach { filterItem -> (filterItem as? FuelingFilterDefiner)?.resetDefault() } }

        resetStateHash = getCurrentStateHash(initialList)
        resetItem = FuelingResetItem { resetAllToDefault() }
        // If a user changes a row and then changes it back, the hashes match the saved baseline
        // again, so showEditMode receives false.
        onStateChangedCallback = {
            refreshResetButtonState()
            showEditMode.sendEvent(currentSavedStateHash != getCurrentStateHash(items.value))
        }
        // When a card is selected, the brand row is narrowed to the brands that accept that card.
        onFuelCardStateChangedCallback = {
            onStateChangedCallback()
            if (fuelCardItem.selectedFuelCard == null && resetFromUI) {
                fuelBrandItem.resetDefault()
            } else {
                resetFromUI = true
                fuelCardItem.selectedFuelCard?.let { card ->
                    fuelBrandItem.setBrands(acceptedCardsRepository.getStationBrands(card))
                }
            }
        }

        onFuelBrandStateChangedCallback = {
            onStateChangedCallback()
            resetItem.shadowVisibility.value = fuelBrandItem.allStationsValue.value
            if (fuelCardItem.selectedFuelCard != null) {
                // if the selected brands no longer match the card's accepted brands, reset the card selection
                val acceptedP = fuelCardItem
                    .selectedFuelCard
                    ?.let { acceptedCardsRepository.getStationBrands(it).map { it.id } }
                val selectedBrandIDs = fuelBrandItem.selectedBrandIDs
                // The card is cleared once the selected brand ids no longer equal that card's
                // accepted brand ids.
                if (!compare(acceptedP, selectedBrandIDs)) {
                    resetFromUI = false
                    fuelCardItem.resetDefault()
                }
            }
        }

        // The callbacks have to be assigned first because they are constructor arguments. The
        // lambdas read fuelCardItem and fuelBrandItem only when they are invoked, not when they
        // are created.
        fuelCardItem = FuelCardItem(
            countryDataProvider.getFuelCards(),
            filterManager,
            onFuelCardStateChangedCallback
        )

        fuelBrandItem = FuelBrandItem(
            countryDataProvider.getBrands(),
            filterManager,
            onFuelBrandStateChangedCallback
        )

        stateByCurrentSavedFilter()
    }

    /**
     * Rebuilds items from the saved filter and makes that state the new edit-mode baseline.
     */
    fun stateByCurrentSavedFilter() {
        items.value.clear()
        items.value.addAll(
            listOfNotNull(
                FuelingPreferencesItem(
                    filterManager,
                    onStateChangedCallback
                ),
                FuelTypeItem(
                    countryDataProvider.getFuelTypes(),
                    filterManager,
                    { onFuelTypeInformationButtonClickedEvent.sendEvent(Unit) },
                    onStateChangedCallback
                ),
                if (!b2bEnabled) {
                    // The same card and brand instances are reused, so their callbacks stay
                    // attached. Only their state is reloaded from the saved filter.
                    fuelCardItem.apply { resetToCurrent() }
                } else {
                    null
                },
                if (!b2bEnabled || b2bPartnersEnabled) {
                    fuelBrandItem.apply {
                        resetToCurrent()
                    }
                } else {
                    null
                },
                resetItem
            )
        )
        // Observers are notified once, after the clear and the refill are both done.
        items.dispatchChange()
        currentSavedStateHash = getCurrentStateHash(items.value)
        refreshResetButtonState()
    }

    /**
     * Criteria from every filter row are merged into a set, so duplicate criteria are collapsed.
     */
    fun saveFilterConfig() {

        val currentState = mutableSetOf<CategorySearchConfig.FilterCriteria>()
        val stateItems = items.value.filterIsInstance<FuelingFilterDefiner>()

        stateItems.forEach {
            currentState.addAll(it.getFilterCriteriaByConfig())
        }

        // The second argument is true only when every filter row is at its default.
        filterManager.saveFilterSetup(currentState, stateItems.all { it.isDefault() })
    }

    /**
     * Only FuelingFilterDefiner items are hashed, folded in list order, so the reset row does not
     * change the hash.
     */
    private fun getCurrentStateHash(itemList: List<MultipleRecyclerItem>): Int {
        var currentStateHash = initHash()
        itemList.filterIsInstance<FuelingFilterDefiner>().forEach {
            currentStateHash = addHash(currentStateHash, it.getInternalStateHash())
        }
        return currentStateHash
    }

    private fun resetAllToDefault() {
        FuelingEvents.GasStationFilterSettings("reset").trackEvent()
        items.value.filterIsInstance<FuelingFilterDefiner>().forEach { it.resetDefault() }
        // Called directly so that the reset button and showEditMode are refreshed after the bulk
        // reset.
        onStateChangedCallback.invoke()
    }

    private fun refreshResetButtonState() {
        // The reset button is enabled only while the current state hash differs from the
        // default-state hash.
        resetItem.isEnabled.value = resetStateHash != getCurrentStateHash(items.value)
    }

    companion object {
        const val FUELING_SHADOW_ITEM_DECORATION_POSITION = 0
    }
}
