package com.branovex.mbuidesignkit.interoperability.widgets

import android.content.Context
import android.util.AttributeSet

abstract class MBAbstractDismissibleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    /**
     * Defaults to a no-op, while dismissActionListener stays null until set.
     */
    var onDismissAction: () -> Unit = {}

    var dismissActionListener: OnDismissClickedListener? = null

    /**
     * This function exposes the [OnDismissClickedListener] interface to the java code
     */
    fun setOnDismissActionListener(listener: OnDismissClickedListener) {
        this.dismissActionListener = listener
    }

    /**
     * This is be triggered when a user defines a dismiss action inside Jetpack Compose UI.
     */
    fun setOnDismissActionListener(onDismissAction: () -> Unit) {
        this.onDismissAction = onDismissAction
    }

    fun interface OnDismissClickedListener {
        fun onDismissClicked()
    }
}
