/*
 * Wraps the Compose MBStepper in an XML-inflatable view, reading showCounter and maxValue from
 * layout attributes into Compose state. Content passes that state and the view's enabled flag to
 * the stepper. On each change, the new count is stored in counterValue before the listener runs.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.stepper

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.stepper.MBStepper

/**
 * An XML-compatible Stepper widget.
 */
class MBStepper : MBBaseAbstractComposeView {

    /**
     * Defaults to a no-op, so Content can call it before any listener is registered.
     */
    private var onCounterUpdated: (Int) -> Unit = {}
    var counterValue by mutableIntStateOf(0)
    var showCounter by mutableStateOf(false)
    var maxValue by mutableIntStateOf(Int.MAX_VALUE)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
            super(context, attrs, defStyle) {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MBStepper, 0, 0
        )
        try {
            showCounter = a.getBoolean(R.styleable.MBStepper_showCounter, false)
            // When the attribute is absent, Int.MAX_VALUE leaves the count effectively unbounded.
            maxValue = a.getInteger(R.styleable.MBStepper_maxValue, Int.MAX_VALUE)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle()
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnCounterUpdatedListener(counterUpdated: (Int) -> Unit) {
        onCounterUpdated = counterUpdated
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            MBStepper(
                getLayoutParamModifier(Modifier),
                counterValue,
                showCounter,
                isEnabled,
                maxValue = maxValue,
            ) { counter ->
                counterValue = counter
                onCounterUpdated(counter)
            }
        }
    }
}
