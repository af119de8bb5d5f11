/*
 * Hosts the settings screens as a leaf page. It inflates its layout, registers itself with
 * SettingsNavigator and asks the navigator to show either range assist settings or map settings,
 * chosen by a flag stored in the arguments. The registration is cleared again in onDestroy. Back
 * presses pop nested child screens before dismissing the page itself.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

import org.koin.android.ext.android.inject

class SettingsLeafPage() : LeafPage() {

    constructor(isEqSettings: Boolean) : this() {
        arguments = bundleOf(ARG_IS_EQ_SETTINGS to isEqSettings)
    }

    companion object {
        private const val ARG_IS_EQ_SETTINGS = "arg.settings_leaf_page.is_eq_settings"
    }

    // Kept in the arguments, so the system can re-create the page through the no-argument constructor.
    private val isEqSettings: Boolean get() = arguments?.getBoolean(ARG_IS_EQ_SETTINGS) ?: false

    /**
     * Resolved lazily through Koin, first used in onViewCreated.
     */
    private val navigator: SettingsNavigator by inject()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.leaf_page_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.setSettingsFragment(this)
        // With no arguments, as after the no-argument constructor, the flag reads false and map
        // settings are shown.
        if (isEqSettings) {
            navigator.showRangeAssistSettingsFragment()
        } else {
            navigator.showMapSettingsFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reference set in onViewCreated, so the navigator no longer holds this page
        // once it is destroyed.
        navigator.setSettingsFragment(null)
    }

    // Pops the child back stack if possible, otherwise dismisses the page
    override fun handleBackPressed(): Boolean {
        // With two or more child entries, one is popped and false is returned; with one or none,
        // the page is dismissed and true is returned.
        return if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
            false
        } else {
            dismiss()
            true
        }
    }

    override fun updateRightIconVisibility(): Boolean {
        return false
    }
}
