/*
 * Home-screen item that shows the family panels of the selected car, gated by the
 * "ris-mycar-family-panels" feature toggle. Once a lifecycle owner connects, it registers for
 * toggle changes and observes the panel source's map of providers to panels. Each emission is
 * flattened into cards in familyPanelElements, and the home screen is asked to show or remove this
 * item. Vehicle-status updates and toggle changes both go through refresh, which starts a reload
 * in the coroutine scope when the selected car's VIN differs from the last one loaded. Destroying
 * the home clears the cards and unregisters the toggle keys.
 */
package com.ixtatia.mycar.screen.hometab.items.familypanels

import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelProvider
import com.ixtatia.mycar.personalized.familypanels.FamilyPanels
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class FamilyPanelsItem(
    private val myCarProvider: MyCarProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val familyPanels: FamilyPanels,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val coroutineScope: CoroutineScope
) : BaseHomeItem(), OnFeatureChangedListener {
    /**
     * Null at start, so the first refresh with a selected car loads; with no car selected the
     * current VIN is also null and nothing loads.
     */
    private var loadedForVin: String? = null

    /**
     * isFeatureEnabled spells out the same key separately, so both must change together.
     */
    private val featureToggleKeys = arrayOf("ris-mycar-family-panels")

    override val type get() = HomeItemType.FAMILY_PANELS
    override fun getLayoutRes() = R.layout.item_home_family_panels
    override fun createViewBinder() = FamilyPanelsViewBinder()

    /**
     * Cards read by FamilyPanelsViewBinder; posted from the panel observer and reset to empty on
     * destroy.
     */
    val familyPanelElements: MutableLiveArrayList<FamilyPanelCardItem> =
        MutableLiveArrayList()

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        registerForFeatureKeys(*featureToggleKeys)
        // Observation starts when the owner connects; data is handled only while the feature is visible.
        familyPanels.elementsData.observe(owner, { elements ->
            if (!isFeatureEnabled()) return@observe
            val convertedItems = convertToView(elements)
            familyPanelElements.postValue(convertedItems)

            // Zero cards, for example a map whose lists are all empty, removes the item instead of
            // showing an empty list.
            if (convertedItems.isEmpty()) {
                removeEvent(this)
            } else {
                showEvent(this)
            }
        })
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        refresh()
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        // Clears the cards so observers of the list see nothing left over after the home is gone.
        familyPanelElements.value = arrayListOf()
        unregisterForFeatureKeys(*featureToggleKeys)
    }

    private fun refresh() {
        val currentVin = myCarProvider.selectedCar?.finOrVin

        // Reloads only on a VIN change: the same VIN twice, or a toggle change with the same VIN,
        // loads nothing. The VIN is recorded only while the feature is on.
        if (loadedForVin != currentVin && isFeatureEnabled()) {
            loadedForVin = currentVin
            loadFamilyPanels()
        }
    }

    // Flattens the panels of every provider into one list of cards.
    private fun convertToView(elements: Map<FamilyPanelProvider, List<FamilyPanel>>) =
        arrayListOf<FamilyPanelCardItem>().apply {
            // Example: provider A with two panels and provider B with one give three cards, A's
            // two then B's one, in the map's iteration order.
            for ((member, items) in elements) {
                items.forEach { add(FamilyPanelCardItem(it, member)) }
            }
        }

    private fun loadFamilyPanels() {
        if (isFeatureEnabled()) {
            // Nothing is returned here; the result arrives through elementsData and is handled by
            // the observer set up in connectLifecycleOwner.
            coroutineScope.launch {
                familyPanels.refreshFamilyPanels()
            }
        }
    }

    private fun isFeatureEnabled() = featureVisibilityChecker.isFeatureVisible("ris-mycar-family-panels")

    /**
     * The key is not checked, so any change to a registered key leads to refresh.
     */
    override fun onFeatureChanged(key: String) {
        refresh()
    }
}
