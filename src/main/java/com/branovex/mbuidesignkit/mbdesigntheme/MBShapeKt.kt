/*
 * Supplies DefaultShapes when no shape set is provided; static like LocalColorScheme.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalShape: ProvidableCompositionLocal<MBShape> =
    staticCompositionLocalOf { DefaultShapes }
