package com.ixtatia.mbappfamily.utils.extensions

import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/** The text colour of an enabled profile value in [view] (the colour the profile's list items use). */
@ColorInt
fun getEnabledColor(view: View): Int = ContextCompat.getColor(view.context, com.ixtatia.mbappfamily.R.color.fix_black)

/** The text colour of a disabled profile value in [view]. */
@ColorInt
fun getDisabledColor(view: View): Int = ContextCompat.getColor(view.context, com.ixtatia.mbappfamily.R.color.grey_2)

@ColorInt
@JvmName("getEnabledColorOfView")
fun View.getEnabledColor(): Int = getEnabledColor(this)

@ColorInt
@JvmName("getDisabledColorOfView")
fun View.getDisabledColor(): Int = getDisabledColor(this)
