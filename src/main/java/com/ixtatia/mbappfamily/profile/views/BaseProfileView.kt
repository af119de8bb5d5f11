package com.ixtatia.mbappfamily.profile.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixtatia.mbappfamily.profile.fields.ProfileValueCallback

/**
 * A profile value shown as a view of its own (it inflates its layout into itself): it takes a
 * value in its text form, gives back what is entered, can be enabled and disabled, and reports
 * changes to [callback].
 */
abstract class BaseProfileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var callback: ProfileValueCallback? = null

    abstract fun applyValue(value: String?)

    abstract fun currentValue(): String?

    abstract fun enable()

    abstract fun disable()
}
