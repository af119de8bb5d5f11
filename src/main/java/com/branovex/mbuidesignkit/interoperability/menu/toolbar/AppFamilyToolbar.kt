package com.branovex.mbuidesignkit.interoperability.menu.toolbar

import android.graphics.Bitmap

/**
 * The AppFamilyToolbar is an interface that defines all API methods relating to the app family toolbar
 */
interface AppFamilyToolbar {

    /**
     * Set the Toolbar logo
     * @param logo is the toolbar logo bitmap
     */
    fun setCustomToolbarLogoBitmap(logo: Bitmap)

    /**
     * Show title of the current app
     * @param title
     */
    fun showToolbarTitle(title: String)

    /**
     * Sets the action that is invoked when the toolbar logo is long pressed.
     */
    fun setToolbarLogoClickListener(action: () -> Unit)

    /**
     *  Removes the long press listener for the toolbar logo
     */
    fun removeLogoLongClickListener()

    /**
     * Adds a [MBAppFamilyToolbarIcon] to the toolbar.
     * An icon already present with the same tag is replaced.
     *
     * @param toolbarIcon icon to be displayed.
     * @param index defines where the icon is added in the toolbar
     */
    fun addToolbarIcon(toolbarIcon: MBAppFamilyToolbarIcon, tag: String? = null, index: Int? = null)

    /**
     * Remove a [MBAppFamilyToolbarIcon] from the toolbar.
     */
    fun removeToolbarIcon(tag: String)

    /**
     * Set the content description for trailing Toolbar icons.
     *
     * @param content description.
     */
    fun setTrailingToolbarIconContentDescription(content: String)

    /**
     * Set the content description for leading navigation Toolbar icons.
     *
     * @param content description.
     */
    fun setLeadingNavigationToolbarIconContentDescription(content: String)

    /**
     * Show the toolbar icon with the given tag.
     * @param tag
     */
    fun showToolbarIcon(tag: String)

    /**
     * Hide the toolbar icon with the given tag.
     * @param tag
     */
    fun hideToolbarIcon(tag: String)

    /**
     * Removes [MBAppFamilyToolbarIcon]s from the toolbar.
     */
    fun removeToolbarIcons()
}
