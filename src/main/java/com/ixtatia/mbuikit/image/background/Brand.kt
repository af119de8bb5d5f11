package com.ixtatia.mbuikit.image.background

import androidx.annotation.DrawableRes
import com.ixtatia.mbuikit.R

/**
 * The brands whose background pattern [MBBrandBackgroundView] draws. The layout attribute "brand"
 * picks them by ordinal. EQ and SCLASS have no pattern of their own and show the MERCEDES one.
 */
enum class Brand(@DrawableRes val drawableRes: Int) {
    MERCEDES(R.drawable.bg_pattern_mb),
    AMG(R.drawable.bg_pattern_amg),
    EQ(R.drawable.bg_pattern_mb),
    MAYBACH(R.drawable.bg_pattern_maybach),
    SCLASS(R.drawable.bg_pattern_mb)
}
