package com.ixtatia.mbuikit.menu.toolbar

import android.graphics.Bitmap

/**
 * The API of the app family toolbar.
 */
interface AppFamilyToolbar {

    fun setCustomToolbarLogoBitmap(logo: Bitmap)

    fun showToolbarTitle(title: String)

    /** The action runs when the toolbar logo is long pressed. */
    fun setToolbarLogoClickListener(action: () -> Unit)

    fun removeLogoLongClickListener()

    /** Adds an icon; an icon already there with the same tag is replaced. */
    fun addToolbarIcon(toolbarIcon: MBAppFamilyToolbarIcon, tag: String? = null, index: Int? = null)

    fun removeToolbarIcon(tag: String)

    fun setTrailingToolbarIconContentDescription(content: String)

    fun setLeadingNavigationToolbarIconContentDescription(content: String)

    fun showToolbarIcon(tag: String)

    fun hideToolbarIcon(tag: String)

    fun removeToolbarIcons()
}
