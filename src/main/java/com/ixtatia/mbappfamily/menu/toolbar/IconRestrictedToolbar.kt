/*
 * Wraps another toolbar and exposes it under the same interface. Every request to add, remove,
 * hide or show icons is silently dropped. Logo, title and content-description calls are passed
 * straight to the wrapped toolbar. Code given this instance can change branding and text, but it
 * cannot change the icon set.
 */
package com.ixtatia.mbappfamily.menu.toolbar

import android.graphics.Bitmap

import com.ixtatia.mbuikit.menu.toolbar.AppFamilyToolbar
import com.ixtatia.mbuikit.menu.toolbar.MBAppFamilyToolbarIcon

/**
 * Decorator class for [AppFamilyToolbar] to restrict the functionality.
 */
class IconRestrictedToolbar(private val originalToolbar: AppFamilyToolbar) : AppFamilyToolbar {

    /**
     * The icon-mutating overrides have empty bodies, so callers get no error or signal that their
     * request was ignored.
     */
    override fun addToolbarIcon(
        toolbarIcon: MBAppFamilyToolbarIcon,
        tag: String?,
        index: Int?
    ) {
    }

    override fun removeToolbarIcon(tag: String) {
    }

    override fun removeToolbarIcons() {
    }

    override fun hideToolbarIcon(tag: String) {
    }

    override fun showToolbarIcon(tag: String) {
    }

    override fun removeLogoLongClickListener() {
        originalToolbar.removeLogoLongClickListener()
    }

    override fun setCustomToolbarLogoBitmap(logo: Bitmap) {
        originalToolbar.setCustomToolbarLogoBitmap(logo = logo)
    }

    override fun setToolbarLogoClickListener(action: () -> Unit) {
        originalToolbar.setToolbarLogoClickListener(action = action)
    }

    override fun showToolbarTitle(title: String) {
        originalToolbar.showToolbarTitle(title = title)
    }

    /**
     * This parameter is named tag, but it is forwarded as the content description text.
     */
    override fun setLeadingNavigationToolbarIconContentDescription(tag: String) {
        originalToolbar.setLeadingNavigationToolbarIconContentDescription(content = tag)
    }

    override fun setTrailingToolbarIconContentDescription(content: String) {
        originalToolbar.setTrailingToolbarIconContentDescription(content = content)
    }
}
