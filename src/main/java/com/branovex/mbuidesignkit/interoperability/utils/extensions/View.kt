package com.branovex.mbuidesignkit.interoperability.utils.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService

import com.branovex.mbuidesignkit.interoperability.utils.AlphaElevationOutlineProvider
import com.branovex.mbuidesignkit.interoperability.utils.dpToPx
import com.branovex.mbuidesignkit.interoperability.utils.spToPx
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit

import kotlin.math.roundToInt

/**
 * Default minimum time in millis between two handled clicks
 */
private const val DELAY_BETWEEN_CLICKS = 1000L

/**
 * Delay in millis before showing the keyboard
 */
private const val SHOW_KEYBOARD_DELAY_MILLIS = 100L

/**
 *  If [attrs] is not null, will call [Context.obtainStyledAttributes], otherwise will return null
 *
 *  @param attrs Attributes of the view
 *  @param res Attributes to be obtained
 */
fun View.obtainTypedArrayOrNull(attrs: AttributeSet?, @StyleableRes res: IntArray): TypedArray? {
    // Null attrs give null. A non-null array must be recycled by the caller.
    return attrs?.let {
        context.obtainStyledAttributes(it, res)
    }
}

/**
 * Translates a dp value to pixels. To be used mostly when dynamically creating a view
 */
fun View.dpToPx(dp: Int): Int = dpToPx(context.resources, dp)

/**
 * Translates a sp value to pixels. To be used mostly when dynamically creating a view
 */
fun View.spToPx(sp: Int): Int = spToPx(context.resources, sp)

/**
 * Find a given color from a color res id
 */
fun View.findColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/**
 * Find a given drawable from a drawable res id
 */
fun View.findDrawable(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(context, drawableRes)

/**
 * Convenience method for [AlphaElevationOutlineProvider]
 */
fun View.setDefaultAlphaOutlineProvider() {
    outlineProvider = AlphaElevationOutlineProvider()
}

/**
 * This is to represent the view's state. You should call this when you implement this method upon a view
 *
 * @param isEnabled Wether the view is enabled or not
 * @param isAccentColor If the view will display an accent color, for instance, if it has a background and it is colored
 * with the primary color, this would be the state of the view if it's enabled or not.
 */
fun View.applyAlphaForState(isEnabled: Boolean, isAccentColor: Boolean = false) {
    // The enabled state is fully opaque. A disabled accent view gets 0.3. Any other disabled view
    // gets 0.5 under the default theme and 0.4 otherwise.
    alpha = if (isEnabled) {
        1.0f
    } else {
        if (isAccentColor) {
            0.3f
        } else {
            if (MBUIDesignKit.isDefaultTheme()) 0.5f else 0.4f
        }
    }
}

/**
 * Gets a given dimension resource id and returns the value in pixels
 */
fun View.getDimenPx(@DimenRes resId: Int): Int {
    // getDimension returns pixels as a float, rounded to the nearest whole pixel. For example,
    // 10.5 becomes 11.
    return resources.getDimension(resId).roundToInt()
}

fun View.hideKeyboard() {
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    val imm = context.getSystemService<InputMethodManager>()
    // imm is fetched now but used 100 ms later. If the service is missing, nothing happens.
    postDelayed({ imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }, SHOW_KEYBOARD_DELAY_MILLIS)
}

/**
 * Sets a click listener that ignores clicks arriving within [delayBetweenClicks] of the last handled click.
 * @param delayBetweenClicks Delay between clicks, to avoid multi-firing. Default DELAY_BETWEEN_CLICKS
 */
fun View.setThrottledOnClickListener(delayBetweenClicks: Long = DELAY_BETWEEN_CLICKS, onClickListener: View.OnClickListener) {
    // Each listener keeps its own timestamp. Starting at 0 lets the first click through, because
    // elapsedRealtime has passed the delay.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val time = SystemClock.elapsedRealtime()
        // The comparison is strict, and ignored clicks do not move lastClickTime. With a delay of
        // 1000, a click at 5000 is handled, one at 5800 or 6000 is ignored, and one at 6001 is
        // handled.
        if (time - lastClickTime > delayBetweenClicks) {
            onClickListener.onClick(view)
            // The timestamp is updated only after onClick returns normally. If onClick throws, the
            // next click is not throttled.
            lastClickTime = time
        }
    }
}
