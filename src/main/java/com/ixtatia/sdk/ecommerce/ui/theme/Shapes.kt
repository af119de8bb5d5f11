/*
 * Adds rounded-corner shapes to MBShape for ecommerce surfaces. Each getter is composable, so it
 * can be read only during composition, and it builds a new RoundedCornerShape on every read.
 */
package com.ixtatia.sdk.ecommerce.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.branovex.mbuidesignkit.mbdesigntheme.MBShape
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5

/**
 * small and medium share the MBUnit_x1 radius, and eComCard and checkoutPriceAndOrder share
 * MBUnit_x2_5.
 */
@get:Composable
internal val MBShape.small: RoundedCornerShape
    get() = RoundedCornerShape(MBUnit_x1)

@get:Composable
internal val MBShape.eComCard: RoundedCornerShape
    get() = RoundedCornerShape(MBUnit_x2_5)

@get:Composable
internal val MBShape.medium: RoundedCornerShape
    get() = RoundedCornerShape(MBUnit_x1)

/**
 * This radius is 1dp larger than the 10.5dp of cardInActive.
 */
@get:Composable
internal val MBShape.cardActive: RoundedCornerShape
    get() = RoundedCornerShape(11.5.dp)

@get:Composable
internal val MBShape.cardInActive: RoundedCornerShape
    get() = RoundedCornerShape(10.5.dp)

@get:Composable
internal val MBShape.checkoutPriceAndOrder: RoundedCornerShape
    get() = RoundedCornerShape(MBUnit_x2_5)
