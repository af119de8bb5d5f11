/*
 * Adds standalone Context helpers for toasts, drawable and color lookup by resource id, theme
 * wrapping, resolving a theme attribute to a resource id, screen height and layout direction. None
 * of them share state, and each reads resources or system services from the receiving context.
 */
package com.ixtatia.mbuikit.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, length).show()
}

/**
 * The !! throws a NullPointerException when ContextCompat returns no drawable for the id.
 */
fun Context.findDrawable(resId: Int): Drawable = ContextCompat.getDrawable(this, resId)!!

/**
 * The cast to T is unchecked here, so a wrong T fails only where the result is used as that type.
 */
fun <T : Drawable> Context.castDrawable(resId: Int): T = findDrawable(resId) as T

fun Context.findColor(resId: Int) = ContextCompat.getColor(this, resId)

fun Context.wrapWithTheme(styleResId: Int): Context {
    // The style styleResId becomes the wrapper's theme.
    return ContextThemeWrapper(this, styleResId)
}

/**
 * Resolves the attribute against the current theme and returns 0 when it has no resource value;
 * the TypedArray is recycled after the single read.
 */
fun Context.getResourceId(attrResId: Int): Int {
    return obtainStyledAttributes(intArrayOf(attrResId)).run {
        getResourceId(0, 0).also {
            recycle()
        }
    }
}

@Suppress("DEPRECATION")
fun Context.getScreenHeight(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

    // API 30 and later read the current window bounds; older versions use the deprecated
    // defaultDisplay metrics, hence the suppression.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds.height()
    } else {
        val displayMetrics = DisplayMetrics()
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }
}

fun Context.isRightToLeft(): Boolean {
    return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
