/*
 * Context helpers that look up drawables, colors, themed attribute values and screen facts, and
 * show toasts. The theme lookups share one pattern: resolve the attribute with references
 * followed, then use the referenced resource when there is one, or else the value itself.
 */
package com.branovex.mbuidesignkit.interoperability.utils.extensions

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, msg, length).show()

/**
 * The !! throws a NullPointerException when ContextCompat.getDrawable returns null for the id.
 */
fun Context.findDrawable(@DrawableRes resId: Int): Drawable = ContextCompat.getDrawable(this, resId)!!

fun <T : Drawable> Context.castDrawable(@DrawableRes resId: Int): T = findDrawable(resId) as T

fun Context.findColor(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

/**
 * This wraps the current context with the given theme style.
 */
fun Context.wrapWithTheme(
    @StyleRes styleResId: Int
): Context = ContextThemeWrapper(this, styleResId)

fun Context.getResourceId(
    @AttrRes attrResId: Int
): Int = obtainStyledAttributes(intArrayOf(attrResId)).run {
    // Index 0 is the only attribute requested, and 0 is returned when the theme does not set it.
    val resourceId = getResourceId(0, 0)
    // The array is recycled only after the id has been read, because reading from it after recycle
    // is not allowed.
    recycle()
    resourceId
}

fun Context.getScreenHeight(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // From API 30 the height comes from the bounds of the current window metrics; older versions
    // read heightPixels from the default display's metrics.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        wm.currentWindowMetrics.bounds.height()
    } else {
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        metrics.heightPixels
    }
}

fun Context.isRightToLeft(): Boolean =
    resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

fun Context.byteArrayFromResId(@DrawableRes id: Int): ByteArray? {
    // First we decode the resource and get the byte array from the bitmap
    BitmapFactory.decodeResource(resources, id).apply {
        return toByteArray(withFlags = true)
    }
}

@ColorInt
fun Context.getThemeColor(@AttrRes attrResId: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrResId, typedValue, true)
    // A nonzero resourceId means the attribute points to a color resource, which ContextCompat
    // resolves for this context; otherwise data holds the literal color value.
    return if (typedValue.resourceId != 0) {
        ContextCompat.getColor(this, typedValue.resourceId)
    } else {
        typedValue.data
    }
}

fun Context.getThemeDimen(@AttrRes attrResId: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrResId, typedValue, true)
    return if (typedValue.resourceId != 0) {
        // complexToDimensionPixelSize converts the packed dimension in data to whole pixels using
        // the current display metrics.
        TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
    } else {
        TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
    }
}

fun Context.getThemeDrawable(@AttrRes attrRes: Int): Drawable? {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    // When the attribute resolves to no resource, for example a literal color, no drawable is
    // loaded and the result is null.
    return if (typedValue.resourceId != 0) {
        ContextCompat.getDrawable(this, typedValue.resourceId)
    } else {
        null
    }
}
