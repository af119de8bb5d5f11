/*
 * Null-tolerant TypedArray readers: when the array is null, each one returns defValue, so callers
 * can pass an array that was never obtained.
 */
package com.branovex.mbuidesignkit.interoperability.utils.extensions

import android.content.res.TypedArray

fun TypedArray?.getColor(index: Int, defValue: Int): Int {
    return this?.getColor(index, defValue) ?: defValue
}

fun TypedArray?.getDimensionPixelSize(index: Int, defValue: Int): Int {
    return this?.getDimensionPixelSize(index, defValue) ?: defValue
}

fun TypedArray?.getBoolean(index: Int, defValue: Boolean): Boolean {
    return this?.getBoolean(index, defValue) ?: defValue
}

fun TypedArray?.getString(index: Int, defValue: String?): String? {
    // TypedArray.getString takes no default, so defValue is used whenever it returns null, for
    // example when the attribute is missing.
    return this?.getString(index) ?: defValue
}

fun TypedArray?.getInt(index: Int, defValue: Int): Int {
    return this?.getInt(index, defValue) ?: defValue
}

fun TypedArray?.getResourceId(index: Int, defValue: Int): Int {
    return this?.getResourceId(index, defValue) ?: defValue
}
