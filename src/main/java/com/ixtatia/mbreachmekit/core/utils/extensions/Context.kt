/*
 * Context helpers that convert sp values to pixels and resolve the primary text colour. A free
 * function turns the design kit's current theme into a lowercase brand name.
 */
package com.ixtatia.mbreachmekit.core.utils.extensions

import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import android.content.Context
import android.util.TypedValue

/**
 * Scales by the font scale and density; for example, 14 sp at a scaled density of 2 gives 28 px.
 */
fun Context.getDisplayFloatSize(value: Float) : Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

fun Context.getInversePrimaryColor(): Int {
    val inverseTypedValue = TypedValue()
    val attrs = intArrayOf(android.R.attr.textColorPrimary)
    val array = obtainStyledAttributes(inverseTypedValue.data, attrs)
    // If the attribute does not resolve, getColor returns 0. The array is recycled only after the
    // colour has been read.
    val inversePrimary = array.getColor(0, 0)
    array.recycle()
    return inversePrimary
}

/**
 * The brand the message content is rendered for: the design kit's current theme.
 */
fun getBrand(kit: MBUIDesignKit): String = kit.currentTheme.theme.name.lowercase()
