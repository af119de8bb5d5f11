package com.ixtatia.mbuikit.utils.extensions

import android.content.res.TypedArray

/**
 * Null-safe readers for the array of [obtainTypedArrayOrNull]: a null array gives defValue.
 */
fun TypedArray?.getColor(index: Int, defValue: Int): Int = this?.getColor(index, defValue) ?: defValue

fun TypedArray?.getDimensionPixelSize(index: Int, defValue: Int): Int =
    this?.getDimensionPixelSize(index, defValue) ?: defValue

fun TypedArray?.getString(index: Int, defValue: String?): String? = this?.getString(index) ?: defValue

fun TypedArray?.getResourceId(index: Int, defValue: Int): Int = this?.getResourceId(index, defValue) ?: defValue
