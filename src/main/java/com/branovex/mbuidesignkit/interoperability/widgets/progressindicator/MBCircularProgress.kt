package com.branovex.mbuidesignkit.interoperability.widgets.progressindicator

import android.content.Context
import android.util.AttributeSet

/**
 * A circular shaped view that represents progress of e.g., loading events
 */
class MBCircularProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MBCircularProgressIndicator(context, attrs, defStyle)
