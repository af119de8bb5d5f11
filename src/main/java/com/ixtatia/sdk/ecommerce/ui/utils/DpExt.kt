package com.ixtatia.sdk.ecommerce.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.interoperability.utils.dpToPx

/**
 * The composable extension to get the value represented by this dp in 'px' via dp resources.
 *
 * @return The Int value of the dp config.
 */
public inline val Dp?.toPx: Int
    @Composable get() {
        val resources = LocalContext.current.resources
        // A null Dp counts as 0, and the value is truncated to Int first, so 1.7.dp converts as
        // 1dp.
        return (dpToPx(resources, this?.value?.toInt() ?: 0))
    }
