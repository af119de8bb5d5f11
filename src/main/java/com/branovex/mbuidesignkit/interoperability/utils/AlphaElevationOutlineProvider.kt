/*
 * Supplies a view's outline for elevation shadows by copying its background drawable's outline and
 * then setting the outline alpha, 0.8 by default.
 */
package com.branovex.mbuidesignkit.interoperability.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class AlphaElevationOutlineProvider(
    private val alpha: Float = DEFAULT_OUTLINE_ALPHA
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // With no background, the outline is left as passed in, but the alpha below is still
        // applied.
        view.background?.getOutline(outline)
        outline.alpha = alpha
    }

    companion object {
        const val DEFAULT_OUTLINE_ALPHA = 0.8f
    }
}
