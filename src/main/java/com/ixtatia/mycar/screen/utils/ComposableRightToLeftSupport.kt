package com.ixtatia.mycar.screen.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * We want to have everywhere the scale (-1,1) in order to automatically fix everything horizontally.
 * Exceptions are texts and do not put here too much layout modifiers which are dependent on initial layout size.
 */
fun Modifier.mirrorOnRtlLayout(enableRtl: Boolean = true): Modifier = composed {
    // Scaling mirrors drawing only, so text inside is mirrored too. Pass enableRtl = false for
    // such content.
    if (LocalLayoutDirection.current == LayoutDirection.Rtl && enableRtl) this.scale(-1f, 1f) else this
}
