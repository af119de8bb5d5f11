package com.branovex.mbuidesignkit.interoperability.widgets

import android.content.Context
import android.util.AttributeSet

abstract class MBAbstractButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBBaseAbstractComposeView(context, attrs, defStyle) {
    fun interface OptionSelectedListener {
        fun onOptionSelected(index: Int)
    }

    /**
     * Java callers use this interface form and Kotlin callers use the lambda below. They are
     * stored separately, so setting one leaves the other in place.
     */
    protected var optionSelectedListener: OptionSelectedListener? = null

    /**
     * Defaults to a no-op so it can be invoked without a null check.
     */
    internal var onOptionSelected: (Int) -> Unit = {}

    internal fun setOnOptionSelectedListener(listener: OptionSelectedListener) {
        optionSelectedListener = listener
    }

    /**
     * Sets a callback function to be triggered when an option is selected.
     *
     * @param listener A lambda function that takes an `Int` (the index of the selected option) as a parameter
     *                 and returns `Unit`. It will be invoked whenever an option is selected.
     */
    fun setOnOptionSelected(listener: (Int) -> Unit) {
        onOptionSelected = listener
    }
}
