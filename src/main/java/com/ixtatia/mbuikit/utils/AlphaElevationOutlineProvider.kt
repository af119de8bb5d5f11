package com.ixtatia.mbuikit.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline of the view's background with a fixed alpha, so elevation casts a softer shadow.
 */
class AlphaElevationOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        view.background?.getOutline(outline)
        outline.alpha = DEFAULT_OUTLINE_ALPHA
    }

    companion object {
        const val DEFAULT_OUTLINE_ALPHA = 0.8f
    }
}
