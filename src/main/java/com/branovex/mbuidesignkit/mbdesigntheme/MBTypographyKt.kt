/*
 * Exposes the active typography provider to composables, defaulting to MBTypography.
 */
@file:JvmName("MBTypographyKt")

package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalTypography = staticCompositionLocalOf<MBTypographyProvider> {
    MBTypography
}
