/*
 * Adds View helpers for reading styled attributes, dp and sp conversion, color and drawable
 * lookup, outline and alpha for enabled state, dimension rounding, showing and hiding the
 * keyboard, and click throttling. Most of them delegate to ContextCompat, Resources or the utils
 * conversions using the view's context. The throttled listener keeps its last-click time in a
 * local captured by the installed lambda. Each call therefore gets its own timer, and setting
 * another listener discards it.
 */
package com.ixtatia.mbuikit.utils.extensions

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.utils.AlphaElevationOutlineProvider
import com.ixtatia.mbuikit.utils.dpToPx
import com.ixtatia.mbuikit.utils.spToPx
import kotlin.math.roundToInt

private const val DELAY_BETWEEN_CLICKS = 1000L

private const val SHOW_KEYBOARD_DELAY_MILLIS = 100L

/**
 * Returns null when attrs is null; otherwise the caller owns the returned TypedArray and must
 * recycle it.
 */
fun View.obtainTypedArrayOrNull(attrs: AttributeSet?, res: IntArray): TypedArray? {
    return attrs?.let { attributeSet -> context.obtainStyledAttributes(attributeSet, res) }
}

fun View.dpToPx(dp: Int) = dpToPx(context.resources, dp)

fun View.spToPx(sp: Int) = spToPx(context.resources, sp)

fun View.findColor(colorRes: Int) = ContextCompat.getColor(context, colorRes)

fun View.findDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

fun View.setDefaultAlphaOutlineProvider() {
    outlineProvider = AlphaElevationOutlineProvider()
}

/**
 * Applies enabled or disabled alpha for current view
 *
 * @param isEnabled indication whether view is enabled/disabled
 * @param isAccentColor if view has accent color for enabled state, alpha for disabled state is 0.3f. Otherwise it is 0.5f
 */
fun View.applyAlphaForState(isEnabled: Boolean, isAccentColor: Boolean = false) {
    alpha = if (isEnabled) 1.0f else if (isAccentColor) 0.3f else 0.5f
}

/**
 * getDimension yields pixels as a float, and roundToInt rounds ties upward, so 10.5 becomes 11.
 */
fun View.getDimenPx(@DimenRes resId: Int): Int = resources.getDimension(resId).roundToInt()

fun View.hideKeyboard() {
    // Uses the view's window token and does nothing when no InputMethodManager is available.
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    // The request is posted to the view's queue and runs after SHOW_KEYBOARD_DELAY_MILLIS, not
    // immediately.
    postDelayed({
        inputMethodManager?.showSoftInput(this@showKeyboard, 1)
    }, SHOW_KEYBOARD_DELAY_MILLIS)
}


/**
 * Ignores clicks that follow the last handled click within [delayBetweenClicks] milliseconds
 */
fun View.setThrottledOnClickListener(
    delayBetweenClicks: Long = DELAY_BETWEEN_CLICKS,
    onClickListener: View.OnClickListener
) {
    // Starting at 0 lets the first click pass as soon as elapsedRealtime exceeds the delay.
    var lastClickTimeMillis = 0L
    setOnClickListener { view ->
        val currentTimeMillis = SystemClock.elapsedRealtime()
        // With the default delay of 1000, a click at 5000 runs, one at 5800 is dropped, and one at
        // 6001 runs. Dropped clicks don't move the timestamp, and a gap of exactly 1000 is still
        // dropped because the check is strictly greater.
        if (currentTimeMillis - lastClickTimeMillis > delayBetweenClicks) {
            onClickListener.onClick(view)
            lastClickTimeMillis = currentTimeMillis
        }
    }
}
