/*
 * Declares the hooks a main screen implementation plugs into: eight abstract members supply view
 * holders, icons, counts, a layout measure, a lifecycle observer and a visibility flag, while the
 * remaining twelve have empty default bodies, so an implementation overrides only the events it
 * cares about.
 */
package com.ixtatia.mycar.screen.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import com.ixtatia.mbappfamily.databinding.ActivityMbAppFamilyBinding
import com.ixtatia.mbappfamily.menu.MBAppFamilyViewModel
import com.ixtatia.mycar.screen.hometab.items.alerts.HomeAlertsData
import com.ixtatia.mycar.screen.hometab.shared.ItemProvider
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.BaseShortcutsViewHolder
import kotlinx.coroutines.CoroutineScope
import mercedesbenz.feature.settings.SettingsMenuHandler

interface MainActivityHandler {
    fun createHintViewHolder(parent: ViewGroup): BaseShortcutsViewHolder
    /**
     * The isFavorite flag lets one factory return different holder variants for the same parent.
     */
    fun createShortcutViewHolder(isFavorite: Boolean, parent: ViewGroup): BaseShortcutsViewHolder
    fun getMaxFavouriteShortcutsCount(): Int
    /**
     * Paired with getUnreadInboxIcon so a caller can pick the icon by read state.
     */
    fun getReadInboxIcon(): Int
    fun getUnreadInboxIcon(): Int
    fun getVehicleImageItemBottom(view: View): Int
    fun provideLifeCycleObserver(context: Context): DefaultLifecycleObserver
    fun shouldShowTabOnNoVehicle(): Boolean

    /**
     * Takes the caller's coroutine scope, so any work an override launches is bound to that
     * scope's lifetime.
     */
    fun registerGeTuiListener(viewModelScope: CoroutineScope, itemProvider: ItemProvider) {
    }

    /**
     * Counterpart of registerGeTuiListener; both do nothing unless overridden.
     */
    fun removeGeTuiListener() {
    }

    fun setupTopBar(binding: ActivityMbAppFamilyBinding, viewModel: MBAppFamilyViewModel) {
    }

    fun checkIfWebsocketRegistered() {
    }

    /**
     * The name may be null, so overrides must handle a fragment without one.
     */
    fun onFragmentChange(fragment: Fragment, name: String?, binding: ActivityMbAppFamilyBinding) {
    }

    fun onSettingsMenuOptions(handler: SettingsMenuHandler) {
    }

    fun handleOnLogout(context: Context) {
    }

    fun fetchHomeAlerts(viewModelScope: CoroutineScope) {
    }

    fun handleHomeAlertsUpdate(alertsList: List<HomeAlertsData>) {
    }

    fun showInboxIconToolbarDisabledMessage() {
    }

    fun onNotAuthorized() {
    }

    fun updateMasterUserInfo(viewModelScope: CoroutineScope) {
    }

}
