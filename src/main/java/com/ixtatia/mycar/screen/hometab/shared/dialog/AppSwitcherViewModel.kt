/*
 * Turns the provider's family-app list into info card items and exposes them as a live list that
 * the dialog renders. The dialog must call observeApps, and later removeAppsObserver, to start and
 * stop updates.
 */
package com.ixtatia.mycar.screen.hometab.shared.dialog

import androidx.lifecycle.Observer

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.hometab.provider.AppSwitcherProvider
import com.ixtatia.mycar.screen.hometab.shared.infocard.InfoCardItem
import com.ixtatia.mycar.screen.hometab.shared.model.HomeFamilyApp
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

class AppSwitcherViewModel(
    myCarProvider: MyCarProvider,
    private val appSwitcherProvider: AppSwitcherProvider
) : BaseDialogViewModel(myCarProvider) {

    val cardItems: MutableLiveArrayList<InfoCardItem> = MutableLiveArrayList()

    /**
     * Each emission replaces the whole card list: it clears the list, adds every converted app,
     * then dispatches a final change.
     */
    private val appsObserver: Observer<List<HomeFamilyApp>> = Observer { items ->
        cardItems.clearAndDispatch()
        cardItems.addAllAndDispatch(items.map { it.convertToCardItem() })
        cardItems.dispatchChange()
    }

    fun observeApps() {
        // observeForever ignores lifecycle, so updates continue until removeAppsObserver runs.
        appSwitcherProvider.apps.observeForever(appsObserver)
    }

    fun removeAppsObserver() {
        appSwitcherProvider.apps.removeObserver(appsObserver)
    }
}
