/*
 * Text helpers for design-kit compose views, mostly thin forwards to setTextResValue plus a
 * show-or-hide helper.
 */
package com.ixtatia.mycar.shared.extension

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.interoperability.widgets.setTextResValue

fun MBBaseAbstractComposeView.setTextColor(@ColorInt color: Int) = setTextColor(color)
/**
 * setText and setTextResource both forward to setTextResValue, so they behave the same.
 */
fun MBBaseAbstractComposeView.setText(@StringRes res: Int) = setTextResValue(res)
fun MBBaseAbstractComposeView.setTextResource(@StringRes res: Int) = setTextResValue(res)
/**
 * Null hides the view as gone and leaves the previous text in place. Any non-null value, even an
 * empty one, is set and shown.
 */
fun MBBaseAbstractComposeView.textOrGone(value: CharSequence?) =
    if (value != null) {
        this.text = value.toString()
        this.isVisible = true
    } else {
        this.isGone = true
    }
