package com.ixtatia.mbuikit.menu.toolbar

import android.graphics.drawable.Drawable

/**
 * An icon of the app family toolbar.
 */
interface MBAppFamilyToolbarIcon {

    /** The id of the icon's view; -1 (View.NO_ID) gives it none. */
    val id: Int
        get() = -1

    fun getDrawable(): Drawable

    val contentDescription: String
        get() = ""

    fun onClick()
}
