/*
 * Builds the home header items for an ItemProvider. The constructor puts license plate, shortcuts
 * and vehicle image items into the visible list and dispatches them. It then records those three
 * items plus three warning items in allItems. It also registers itself as a feature listener for
 * the valentine day key, and onHomeDestroyed removes that registration. When the key changes,
 * updateInfoItem swaps the leading item for either a valentine item or an InfoItem, based on
 * feature visibility.
 */
package com.ixtatia.mycar.screen.hometab

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.data.VehicleImageRepository
import com.ixtatia.mycar.screen.hometab.header.happyvalentinesday.HappyValentinsDayItem
import com.ixtatia.mycar.screen.hometab.header.infoitem.InfoItem
import com.ixtatia.mycar.screen.hometab.header.licenseplate.LicensePlateItem
import com.ixtatia.mycar.screen.hometab.header.remotesoftwareupdatewarning.RemoteSoftwareUpdateHeaderWarningItem
import com.ixtatia.mycar.screen.hometab.header.servicewarning.ServiceWarningHeaderItem
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortCutsItem
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutsViewMapper
import com.ixtatia.mycar.screen.hometab.header.stolenvehiclewarning.StolenVehicleWarningItem
import com.ixtatia.mycar.screen.hometab.header.vehicleImage.VehicleImageItem
import com.ixtatia.mycar.screen.hometab.provider.ShortcutsProvider
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.ItemProvider
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import com.ixtatia.ris.enterprise.shared.extension.registerForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.unregisterForFeatureKeys
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

class HomeHeaderItemProvider(
    private val myCarProvider: MyCarProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    appPreferences: AppPreferences,
    carInfoHelper: CarInfoHelper,
    imageRepo: VehicleImageRepository,
    private val launchDarklyFeatureService: FeatureService,
    shortcutsProvider: ShortcutsProvider,
    shortcutsViewMapper: ShortcutsViewMapper,
    stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository
) : ItemProvider(), OnFeatureChangedListener {

    /**
     * Assigned once in init. It also holds the three warning items, which are not placed in
     * visibleItems here.
     */
    override val allItems: ArrayList<BaseHomeItem>

    init {
        val items = ArrayList<BaseHomeItem>()

        // The clear works on the underlying list without notifying anyone. The addAllAndDispatch
        // that follows notifies observers once, with just these three starting items.
        visibleItems.value.clear()
        visibleItems.addAllAndDispatch(
            listOf(
                LicensePlateItem(myCarProvider, featureVisibilityChecker),
                ShortCutsItem(
                    myCarProvider,
                    shortcutsProvider,
                    shortcutsViewMapper,
                    commandQueue,
                    carInfoHelper,
                    launchDarklyFeatureService
                ),
                VehicleImageItem(imageRepo)
            )
        )

        // only content and not attributes
        items.addAll(visibleItems.value)

        // The warning items are not added to visibleItems here. Instead they receive the base
        // class's showEvent and removeEvent, along with the shared preferences and checkers.
        items.add(
            ServiceWarningHeaderItem(
                myCarProvider,
                featureVisibilityChecker,
                false,
                appPreferences,
                showEvent,
                removeEvent
            )
        )
        items.add(
            StolenVehicleWarningItem(
                myCarProvider,
                appPreferences,
                featureVisibilityChecker,
                stolenVehicleHelpRepository,
                commandQueue,
                showEvent,
                removeEvent
            )
        )
        items.add(RemoteSoftwareUpdateHeaderWarningItem(
            myCarProvider,
            remoteSoftwareUpdateRepository,
            appPreferences,
            featureVisibilityChecker,
            commandQueue,
            showEvent,
            removeEvent
        ))

        allItems = items

        // From here until onHomeDestroyed, feature changes reach onFeatureChanged. The same key
        // string appears in the unregister call, getInfoItem and onFeatureChanged, so all of them
        // must match.
        registerForFeatureKeys(launchDarklyFeatureService, "ris-mystar-valentineday-text")
    }

    /** Removes this provider's feature listener from the launch darkly feature service. */
    fun onHomeDestroyed() {
        unregisterForFeatureKeys(launchDarklyFeatureService, "ris-mystar-valentineday-text")
    }

    /**
     * Removes the first item whose type is INFO, if there is one, and then inserts the chosen item
     * at index 0. On the first call there is no INFO item, so nothing is removed. Only the add
     * dispatches a notification; the remove does not.
     */
    fun updateInfoItem() {
        visibleItems.value.firstOrNull { it.type == HomeItemType.INFO }?.let {
            visibleItems.value.remove(it)
        }
        visibleItems.addAndDispatch(0, getInfoItem(myCarProvider, featureVisibilityChecker))

    }

    private fun getInfoItem(
        myCarProvider: MyCarProvider,
        featureVisibilityChecker: FeatureVisibilityChecker
    ): BaseHomeItem {
        // Visibility is checked through featureVisibilityChecker at call time, so each change
        // event re-reads the current state.
        return if (featureVisibilityChecker.isFeatureVisible("ris-mystar-valentineday-text")) {
            HappyValentinsDayItem()
        } else {
            InfoItem(myCarProvider)
        }
    }

    /**
     * Keys other than the valentine day key are ignored.
     */
    override fun onFeatureChanged(key: String) {
        when(key) {
            "ris-mystar-valentineday-text" -> updateInfoItem()
        }
    }
}
