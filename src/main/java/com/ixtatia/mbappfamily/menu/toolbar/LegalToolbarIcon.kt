/*
 * Toolbar icon that shows the legal graphic and opens the legal screen when tapped.
 */
package com.ixtatia.mbappfamily.menu.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.menu.toolbar.MBAppFamilyToolbarIcon

import mercedesbenz.feature.legal.legal.LegalActivity

class LegalToolbarIcon(
    private val context: Context,
    override val id: Int = VIEW_ID_LEGAL_TOOLBAR_ICON
) : MBAppFamilyToolbarIcon {

    override fun getDrawable(): Drawable {
        // An empty GradientDrawable is the fallback when the resource cannot be loaded, so
        // getDrawable never returns null.
        return ContextCompat.getDrawable(context, R.drawable.ic_legal_toolbar)
            ?: GradientDrawable()
    }

    override fun onClick() {
        LegalActivity.start(context)
    }

    private companion object {
        /**
         * Default id used when the constructor is not given one.
         */
        const val VIEW_ID_LEGAL_TOOLBAR_ICON = 10
    }
}
