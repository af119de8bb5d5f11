/*
 * Holds theme spacing values in Dp. Each one defaults to a design-kit unit, so a caller can
 * override any single value.
 */
package com.ixtatia.sdk.ecommerce.ui.theme

import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

internal class Dimensions(
    val z2: Dp = MBUnit_x1_5,
    val highlightVerticalPadding: Dp = MBUnit_x2,
    val globalPadding: Dp = MBUnit_x4,
)
