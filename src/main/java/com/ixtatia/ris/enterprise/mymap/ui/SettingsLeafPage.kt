package com.ixtatia.ris.enterprise.mymap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

import org.koin.android.ext.android.inject

/**
 * isEqSettings selects which child settings screen opens first: range assist when true, map
 * settings otherwise.
 */
class SettingsLeafPage(
    private val isEqSettings: Boolean = false,
) : LeafPage() {
    private val navigator: SettingsNavigator by inject()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.leaf_page_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.setSettingsFragment(this)
        if (isEqSettings) {
            navigator.showRangeAssistSettingsFragment()
        } else {
            navigator.showMapSettingsFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the page so the navigator holds no reference to a destroyed fragment.
        navigator.setSettingsFragment(null)
    }

    // Pops the child back stack if possible, otherwise dismisses the page
    override fun handleBackPressed(): Boolean {
        // More than one entry means a child beyond the first is showing. Returns false after a pop
        // and true after dismissing.
        return if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
            false
        } else {
            dismiss()
            true
        }
    }

    /**
     * This page never shows the right icon.
     */
    override fun updateRightIconVisibility(): Boolean {
        return false
    }
}
