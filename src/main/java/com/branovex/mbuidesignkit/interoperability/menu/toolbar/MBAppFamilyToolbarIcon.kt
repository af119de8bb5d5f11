package com.branovex.mbuidesignkit.interoperability.menu.toolbar

import android.graphics.drawable.Drawable
import androidx.annotation.IdRes

/**
 *  MBAppFamilyToolbarIcon defines all methods to be implemented for an icon in the toolbar
 */
interface MBAppFamilyToolbarIcon {

    /**
     * The unique identifier of the toolbar icon.
     */
    val id: Int
        /**
         * The default -1 equals View.NO_ID, so icons that don't override this get no view id and
         * can't be found by id.
         */
        @IdRes
        get() = -1

    /**
     * The drawable that should be displayed in the toolbar.
     */
    val drawable: Drawable

    /**
     * The content description for this toolbar icon.
     */
    val contentDescription: String
        get() = ""

    /**
     * Will be called when the icon is clicked.
     */
    fun onClick()

}
