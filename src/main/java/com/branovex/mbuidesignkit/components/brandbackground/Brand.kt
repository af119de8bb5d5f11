/*
 * Maps each vehicle brand to a background pattern drawable. It picks the default artwork or its v2
 * variant depending on whether MBUIDesignKit reports the default theme.
 */
package com.branovex.mbuidesignkit.components.brandbackground

import androidx.annotation.DrawableRes
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit

/**
 * The vehicle brand whose background pattern is shown; XML gives it by index of this order.
 */
enum class Brand {
    MERCEDES,
    AMG,
    MAYBACH,
    EQ,
    SCLASS
}

/**
 * isDefaultTheme is read on every call, so the result follows the theme in force at that moment.
 * The when covers every entry, so a new Brand entry will not compile until it is mapped here.
 */
@DrawableRes fun Brand.getBrandBackgroundDrawable() =
    when (this) {
        Brand.AMG -> when(MBUIDesignKit.isDefaultTheme()) {
            true -> R.drawable.bg_pattern_amg
            false -> R.drawable.bg_pattern_amg_v2
        }
        Brand.MAYBACH -> when(MBUIDesignKit.isDefaultTheme()) {
            true -> R.drawable.bg_pattern_maybach
            false -> R.drawable.bg_pattern_maybach_v2
        }
        // EQ and SCLASS have no pattern of their own and reuse the Mercedes one.
        Brand.MERCEDES, Brand.EQ, Brand.SCLASS -> when(MBUIDesignKit.isDefaultTheme()) {
            true -> R.drawable.bg_pattern_mb
            false -> R.drawable.bg_pattern_mb_v2
        }

    }
