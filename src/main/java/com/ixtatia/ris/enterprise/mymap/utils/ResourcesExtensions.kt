package com.ixtatia.ris.enterprise.mymap.utils

import android.content.res.Resources
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat

/** The value of a dimen resource declared as a float (format="float"), such as a ratio. */
fun Resources.getFloatFromDimens(@DimenRes id: Int): Float = ResourcesCompat.getFloat(this, id)
