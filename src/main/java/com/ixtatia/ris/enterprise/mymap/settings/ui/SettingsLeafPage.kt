/*
 * Hosts the settings screens as a leaf page. Once its view exists, it registers itself with the
 * injected SettingsNavigator and asks it to open a first screen chosen from the constructor
 * arguments. Later screens stack in the page's child fragment manager. Back and save presses pop
 * one screen at a time until a single screen remains, and then dismiss the page.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnUserAcceptanceListener
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

import org.koin.android.ext.android.inject

class SettingsLeafPage(
    isEqSettings: Boolean = false,
    private val skipMapSettings: Boolean = false,
    private val overSizedNavigationSettings: OverSizedNavigationSettings? = null,
    private val ovnAcceptanceListener: OvnUserAcceptanceListener? = null
) : LeafPage() {

    init {
        arguments = bundleOf(ARG_IS_EQ_SETTINGS to isEqSettings)
    }

    companion object {
        private const val ARG_IS_EQ_SETTINGS = "arg.settings_leaf_page.is_eq_settings"
    }

    // Kept in the arguments, so a page that the system re-creates still opens the range assist settings.
    private val isEqSettings: Boolean get() = arguments?.getBoolean(ARG_IS_EQ_SETTINGS) ?: false

    private val navigator: SettingsNavigator by inject()

    override fun updateRightIconVisibility() = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.leaf_page_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering must come before navigating, because every navigator show call goes through
        // settingsFragment and does nothing while it is null.
        navigator.settingsFragment = this
        navigateToSettingsScreens()
    }

    private fun navigateToSettingsScreens() {
        // The first matching branch wins. Example: non-null settings whose userSettings is null
        // give a null isDisclaimer, so the instructions open whatever skipMapSettings says. Only
        // once isDisclaimer is true does skipMapSettings choose between the map settings screen
        // and the vehicle or trailer parameters. Null settings fall through to plain map settings.
        when {
            isEqSettings -> navigator.showRangeAssistSettingsFragment(false)
            shouldShowOverSizedNavigationInstructions(overSizedNavigationSettings) -> navigator.showOverSizedNavigationInstructionsFragment(
                overSizedNavigationSettings,
                ovnAcceptanceListener
            )
            overSizedNavigationSettings != null && !skipMapSettings -> navigator.showOverSizedNavigationSettingsFragment(
                overSizedNavigationSettings
            )
            overSizedNavigationSettings != null && skipMapSettings -> navigator.showOverSizedNavigationFragment(
                true,
                overSizedNavigationSettings
            )
            else -> navigator.showMapSettingsFragment()
        }
    }

    private fun shouldShowOverSizedNavigationInstructions(overSizedNavigationSettings: OverSizedNavigationSettings?): Boolean {
        return overSizedNavigationSettings != null && overSizedNavigationSettings.userSettings?.isDisclaimer != true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference here stops the navigator from driving a destroyed page's child
        // fragment manager, and later navigator calls become no-ops.
        navigator.settingsFragment = null
    }

    override fun handleBackPressed(): Boolean {
        // The first screen also has a back stack entry, so a count of 1 means only that screen is
        // showing and the page is dismissed. A count of 2 pops back to the first screen and
        // returns false.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
            return false
        }
        dismiss()
        return true
    }

    override fun handleSavePressed() {
        closeSettingsLeafPage()
    }

    private fun closeSettingsLeafPage() {
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
            return
        }
        dismiss()
    }
}
