/*
 * Supplies MBDefaultLightColor when no scheme is provided; being static, changing the provided
 * scheme recomposes the whole subtree.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBDefaultLightColor

val LocalColorScheme: ProvidableCompositionLocal<MBColorScheme> =
    staticCompositionLocalOf { MBDefaultLightColor }
