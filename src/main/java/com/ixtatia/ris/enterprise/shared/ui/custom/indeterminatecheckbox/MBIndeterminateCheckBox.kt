package com.ixtatia.ris.enterprise.shared.ui.custom.indeterminatecheckbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box that can also show "some checked" (for a "select all" over a list). A tap checks or
 * unchecks it and ends the indeterminate state; the listener hears every state change.
 */
class MBIndeterminateCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    private var onStateChanged: ((MBIndeterminateCheckBox, MBCheckboxState) -> Unit)? = null

    private var isIndeterminateValue = false

    var isIndeterminate: Boolean
        get() = isIndeterminateValue
        set(value) {
            if (isIndeterminateValue == value) return
            isIndeterminateValue = value
            refreshDrawableState()
            notifyState()
        }

    val state: MBCheckboxState
        get() = when {
            isIndeterminate -> MBCheckboxState.STATE_INDETERMINATE
            isChecked -> MBCheckboxState.STATE_CHECKED
            else -> MBCheckboxState.STATE_UNCHECKED
        }

    fun setOnStateChangedListener(listener: ((MBIndeterminateCheckBox, MBCheckboxState) -> Unit)?) {
        onStateChanged = listener
    }

    override fun setChecked(checked: Boolean) {
        // Read before the constructor has run when the super class sets the first state: false.
        val wasIndeterminate = isIndeterminate
        val changed = checked != isChecked || wasIndeterminate
        if (wasIndeterminate) {
            isIndeterminateValue = false
            refreshDrawableState()
        }
        super.setChecked(checked)
        if (changed) notifyState()
    }

    override fun toggle() {
        isChecked = if (isIndeterminate) true else !isChecked
    }

    private fun notifyState() {
        onStateChanged?.invoke(this, state)
    }
}
