/*
 * Two view helpers: one swaps a bottom navigation menu to the one for a folder filter, the other
 * tells whether a view lays out right to left.
 */
package com.ixtatia.mbreachmekit.core.utils.extensions

import android.view.View

import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.domain.model.FolderFilter
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.applyMenu(folderFilter: FolderFilter) {
    // Clearing first keeps items from the previous filter from piling up under the new menu.
    menu.clear()
    when (folderFilter) {
        FolderFilter.INBOX -> inflateMenu(R.menu.bottom_navigation_menu_inbox)
        FolderFilter.TRASH -> inflateMenu(R.menu.bottom_navigation_menu_trash)
    }
}

fun View.isRightToLeftLayout() =
    when (layoutDirection) {
        View.LAYOUT_DIRECTION_RTL -> true
        View.LAYOUT_DIRECTION_LTR -> false
        else -> false
    }
