/*
 * A home-tab card item that lists linked apps and shows or removes itself as its provider reports
 * whether data is available. connectLifecycleOwner registers the feature keys and observes two
 * provider LiveData values: dataAvailable drives the show and remove callbacks, and apps is mapped
 * into AppItem entries that are posted shuffled when their contents differ from the current list.
 * Vehicle status updates and feature changes both call the provider's initData, whose results come
 * back through the observed apps. onHomeDestroyed clears the list and unregisters the keys that
 * connectLifecycleOwner registered.
 */
package com.ixtatia.mycar.screen.hometab.items.appswitcher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.screen.hometab.provider.AppSwitcherProvider
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.hometab.shared.apps.AppItem
import com.ixtatia.mycar.screen.hometab.shared.model.HomeFamilyApp
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.shared.helper.MyCarProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class AppSwitcherItem(
    private val appSwitcherProvider: AppSwitcherProvider,
    private val leafPageOpener: LeafPageOpener,
    private val commandQueue: SingleLiveEvent<Command>,
    private val myCarProvider: MyCarProvider,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit
) : BaseHomeItem(), OnFeatureChangedListener {
    /**
     * Starts as an empty list rather than null. onAppsChanged compares incoming apps against this
     * current value, and the view binder observes it.
     */
    val appItems = MutableLiveData<List<AppItem>>(emptyList())

    private val featureToggleKeys = arrayOf("ris-mycar-app-switcher")

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        // Clearing the list means that after a later connect, the first apps emission is compared
        // against an empty list and is posted again.
        appItems.value = emptyList()
        unregisterForFeatureKeys(*featureToggleKeys)
    }

    override fun getLayoutRes() = R.layout.item_home_app_info_card

    override val type: HomeItemType = HomeItemType.APP_SWITCHER

    override fun createViewBinder() = AppSwitcherViewBinder(
        leafPageOpener,
        commandQueue,
        myCarProvider
    )

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        registerForFeatureKeys(*featureToggleKeys)

        appSwitcherProvider.dataAvailable.observe(owner) { isDataAvailable ->
            if (isDataAvailable) {
                // The item passes itself so that the host can insert or drop this card.
                showEvent(this)
            } else {
                removeEvent(this)
            }
        }

        appSwitcherProvider.apps.observe(owner) { apps ->
            onAppsChanged(appItems.value, apps)
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        update()
    }

    private fun update() {
        // Launched on GlobalScope and never awaited or cancelled here. Any new data reaches the
        // card only through the apps observer set up in connectLifecycleOwner.
        GlobalScope.launch { appSwitcherProvider.initData() }
    }

    private fun onAppsChanged(
        oldAppItemList: List<AppItem>?,
        newAppItemList: List<HomeFamilyApp>
    ) {
        val mappedAppItems = newAppItemList.map { AppItem(it.appId, it.name, it.iconUrl, it.link) }
        if (newAppItemsChanged(oldAppItemList, mappedAppItems)) {
            // The order is randomized on each post. Because the change check ignores order, a
            // provider emission with the same apps in a different order does not reshuffle the
            // list.
            appItems.postValue(mappedAppItems.shuffled())
        }
    }

    private fun newAppItemsChanged(
        appItems: List<AppItem>?,
        newAppItems: List<AppItem>
    ): Boolean {
        // True if some new item is missing from the old list or some old item is missing from the
        // new list. Old [A,B,C] and new [A,B] gives true, so the list is replaced. A null old list
        // counts as empty.
        return newAppItems.any { !(appItems.orEmpty().contains(it)) } ||
            appItems.orEmpty().any { !newAppItems.contains(it) }
    }

    override fun onFeatureChanged(key: String) {
        update()
    }
}
