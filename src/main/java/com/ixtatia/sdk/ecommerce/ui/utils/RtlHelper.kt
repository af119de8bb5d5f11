/*
 * Helpers that adapt pixel offsets and text direction to the current Compose layout direction.
 * Horizontal deltas and offsets are negated in right-to-left layouts so they mirror, while
 * vertical ones are not. Pixel conversion uses the resources of the current context.
 */
package com.ixtatia.sdk.ecommerce.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import com.branovex.mbuidesignkit.interoperability.utils.dpToPx

/**
 * Text direction is taken from the content and falls back to the current layout direction when the
 * content does not decide it.
 */
internal val TextDirection.Companion.contentOrInherit: TextDirection
    @Composable get() {
        val layoutDirection = LocalLayoutDirection.current
        return if (layoutDirection == LayoutDirection.Rtl) ContentOrRtl else ContentOrLtr
    }

@Composable
internal fun getDeltaInPx(
    dp: Int
): Int {
    val resources = LocalContext.current.resources
    return dpToPx(resources, dp)
}

@Composable
internal fun getHorizontalDeltaInPx(dp: Int): Int {
    // Mirrors the offset: under RTL, 8 dp becomes the pixel value of -8 dp.
    return if (isRtlActive()) {
        getDeltaInPx(-dp)
    } else {
        getDeltaInPx(dp)
    }
}

@Composable
internal fun getVerticalDeltaInPx(dp: Int): Int {
    return getDeltaInPx(dp)
}

@Composable
internal fun isRtlActive(): Boolean = LocalLayoutDirection.current == LayoutDirection.Rtl

internal fun getOffset(initialOffset: Int, isRtlActive: Boolean): Int {
    return if (isRtlActive) {
        -initialOffset
    } else {
        initialOffset
    }
}

@Composable
internal fun TextStyle.withInheritTextDirection(): TextStyle {
    return copy(textDirection = TextDirection.contentOrInherit)
}
