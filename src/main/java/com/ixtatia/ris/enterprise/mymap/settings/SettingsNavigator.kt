/*
 * Opens settings screens inside whichever SettingsLeafPage is held in settingsFragment, and relays
 * header state and events through that page's leafPageViewModel. The page assigns itself in
 * onViewCreated and clears the field in onDestroy. While the field is null, every call here does
 * nothing and the nullable-returning methods give null. Each show call replaces the current screen
 * and pushes a back stack entry, and the page's back and save handling pops these one at a time.
 */
package com.ixtatia.ris.enterprise.mymap.settings

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnUserAcceptanceListener
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Model
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.settings.ui.SettingsLeafPage
import com.ixtatia.ris.enterprise.mymap.settings.ui.mapsettings.MapSettingsFragment
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnInstructionFragment
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersFragment
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnVehicleParametersFragment
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.VehicleParameters
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.RangeAssistSettingsFragment
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

/**
 * This is a class that handles everything regarding map settings(MapSettings & EQ_Settings) navigation.
 */
class SettingsNavigator {

    var settingsFragment: SettingsLeafPage? = null

    private fun replaceFragment(fragment: Fragment) {
        // Screens stack in the page's child fragment manager, and addToBackStack(null) gives each
        // one an entry so the page can step back one screen at a time.
        settingsFragment?.childFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    fun showMapSettingsFragment() {
        replaceFragment(MapSettingsFragment())
    }

    fun showRangeAssistSettingsFragment(withBackNavigation: Boolean = true) {
        replaceFragment(RangeAssistSettingsFragment.newInstance(withBackNavigation))
    }

    fun showOverSizedNavigationSettingsFragment(data: OverSizedNavigationSettings?) {
        replaceFragment(MapSettingsFragment.getInstance(data))
    }

    fun showOverSizedNavigationFragment(
        isAccepted: Boolean, data: OverSizedNavigationSettings?,
        userAcceptanceListener: OvnUserAcceptanceListener? = null
    ) {
        // When the user has accepted, the instructions are skipped, and the listener reaches only
        // the instructions screen.
        if (isAccepted) {
            showOverSizedNavigationVehicleParameterFragment(data)
        } else {
            showOverSizedNavigationInstructionsFragment(data, userAcceptanceListener)
        }
    }

    fun showOverSizedNavigationInstructionsFragment(
        data: OverSizedNavigationSettings?,
        userAcceptanceListener: OvnUserAcceptanceListener? = null
    ) {
        replaceFragment(OvnInstructionFragment.getInstance(data, userAcceptanceListener))
    }

    fun showOverSizedNavigationVehicleParameterFragment(data: OverSizedNavigationSettings? = null) {
        // Example: if data or data.vehicle is null, the model is null and the vehicle parameters
        // screen opens. A PASSCAR model skips that screen and opens the trailer screen with
        // vehicleDimension left null.
        val model = if (data?.vehicle != null) {
            data.vehicle?.model
        } else {
            null
        }
        if (model == Model.PASSCAR) {
            showOverSizedNavigationTrailerParameterFragment(data)
        } else {
            replaceFragment(OvnVehicleParametersFragment.getInstance(data))
        }

    }

    fun showOverSizedNavigationTrailerParameterFragment(
        data: OverSizedNavigationSettings? = null,
        vehicleDimension: VehicleParameters? = null
    ) {
        replaceFragment(OvnTrailerParametersFragment.getInstance(data, vehicleDimension))
    }

    fun updateLeftImageRes(@DrawableRes drawableRes: Int): Unit? {
        // postValue applies the value on the main thread later, so the header updates
        // asynchronously. The result is null when no page or view model is attached.
        return settingsFragment?.leafPageViewModel?.imageLeftRes?.postValue(drawableRes)
    }

    fun setBackButtonVisibility(isBackButtonVisible: Boolean): Unit? {
        return settingsFragment?.leafPageViewModel?.isBackVisible?.postValue(isBackButtonVisible)
    }

    fun setSaveAndCancelTextVisibility(isSaveTextVisible: Boolean) {
        // Save and cancel share one flag and back takes the opposite, so passing true shows save
        // and cancel and hides back.
        settingsFragment?.leafPageViewModel?.isSaveTextVisible?.postValue(isSaveTextVisible)
        settingsFragment?.leafPageViewModel?.isCancelTextVisible?.postValue(isSaveTextVisible)
        settingsFragment?.leafPageViewModel?.isBackVisible?.postValue(!isSaveTextVisible)
    }

    fun onSaveClicked(): MutableLiveEvent<Unit>? {
        // Returns the event for callers to observe; it does not fire it.
        return settingsFragment?.leafPageViewModel?.onSave
    }

    fun onClickCancel(): MutableLiveEvent<Unit>? {
        return settingsFragment?.leafPageViewModel?.onCancel
    }

    fun onClickBack(): Unit? {
        return settingsFragment?.leafPageViewModel?.onClickBack()
    }
}
