package com.branovex.mbuidesignkit.interoperability.widgets.pageindicator

import android.content.Context
import android.util.AttributeSet

/**
 * An interoperability view to host [MBPageIndicator]
 */
class MBPageControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MBPageIndicatorView(context, attrs, defStyle)
