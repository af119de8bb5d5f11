package com.ixtatia.mycar.core.ui.display

import android.content.Context

/** These pixels in density-independent pixels of the context's display. */
fun Float.toDp(context: Context): Float = this / context.resources.displayMetrics.density
