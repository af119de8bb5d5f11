package com.ixtatia.mbuikit.widgets.switches

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The old UI kit's on/off switch for view layouts; checked state and listeners are the platform's.
 */
open class MBSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr)
