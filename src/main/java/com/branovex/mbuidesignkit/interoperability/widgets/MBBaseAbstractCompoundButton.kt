/*
 * Provides a Compose-backed view that acts like a checkable, clickable platform button. Its
 * checked, error, pressed and clickable values live in Compose snapshot state, so the drawn
 * content recomposes whenever one of them changes. At construction the init block reads
 * android:checked (default false), android:clickable (default true) and the kit's errorDescription
 * attribute from XML. Callers register checked-change reactions through three
 * setOnCheckedChangeListener overloads and an internal setter. The one-argument lambda overload
 * and the platform-listener overload both overwrite the same onCheckedChange slot, so whichever is
 * set last wins.
 */
package com.branovex.mbuidesignkit.interoperability.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.branovex.mbuidesignkit.R

abstract class MBBaseAbstractCompoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    MBBaseAbstractComposeView(context, attrs, defStyle) {

    /**
     * Two-argument listener that receives this view and a Boolean; it is set by the first
     * setOnCheckedChangeListener overload and held apart from onCheckedChange.
     */
    internal var onViewPressedListener: ((compoundButton: MBBaseAbstractCompoundButton, isPressed: Boolean) -> Unit)? =
        null
    /**
     * Defaults to a no-op so it can be invoked without a null check; each call to the one-argument
     * or platform-listener overload replaces it outright.
     */
    internal var onCheckedChange: ((isChecked: Boolean) -> Unit) = { isChecked -> }

    /**
     * Set only through setonCheckedChangeListener, so it is independent of onCheckedChange and
     * both can be registered at once.
     */
    internal var checkedChangeListener: CheckedChangedListener? = null

    private var isPressedStateDelegate = mutableStateOf(false)
    internal var isPressedState: Boolean
        get() = isPressedStateDelegate.value
        set(value) {
            isPressedStateDelegate.value = value
        }

    /**
     * Starts true, matching the android:clickable default read in init, so an unset attribute
     * leaves the view clickable.
     */
    private var clickableStateDelegate = mutableStateOf(true)
    private var _clickable: Boolean
        get() = clickableStateDelegate.value
        set(value) {
            clickableStateDelegate.value = value
        }

    var errorDescription: String? by mutableStateOf<String?>(null)
    var checked: Boolean by mutableStateOf(false)

    /** The checked state under the name of the platform's compound buttons. */
    var isChecked: Boolean
        get() = checked
        /**
         * Without this rename, the setter of a property named isChecked would compile to
         * setChecked on the JVM and clash with the setter generated for checked.
         */
        @JvmName("setIsChecked") set(value) {
            checked = value
        }
    var isError: Boolean by mutableStateOf(false)

    // Pressed and clickable states are backed by Compose state so the composable content recomposes on change.
    override fun isPressed(): Boolean {
        return isPressedState
    }

    override fun isClickable(): Boolean {
        return _clickable
    }

    override fun setClickable(clickable: Boolean) {
        _clickable = clickable
        // Also passes the value on to View, so the platform flag stays in step with the
        // Compose-backed value returned by isClickable().
        super.setClickable(clickable)
    }

    init {
        val checkableAttr = intArrayOf(
            android.R.attr.checked
        )
        val clickableAttr = intArrayOf(
            android.R.attr.clickable
        )
        // Each attribute array holds one entry, so index 0 is that attribute; recycling in finally
        // returns the TypedArray even if reading throws.
        context.obtainStyledAttributes(attrs, checkableAttr).apply {
            try {
                checked = getBoolean(0, false)
            } finally {
                recycle()
            }
        }
        context.obtainStyledAttributes(attrs, clickableAttr).apply {
            try {
                _clickable = getBoolean(0, true)
            } finally {
                recycle()
            }
        }
        // Both style arguments are 0, so only the XML attributes and the theme supply the value;
        // when the attribute is absent, getString yields null.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBBaseAbstractCompoundButton,
            0,
            0
        ).apply {
            try {
                errorDescription =
                    getString(R.styleable.MBBaseAbstractCompoundButton_errorDescription)
            } finally {
                recycle()
            }
        }
    }

    fun setOnCheckedChangeListener(viewPressed: (MBBaseAbstractCompoundButton, Boolean) -> Unit) {
        onViewPressedListener = viewPressed
    }

    fun setOnCheckedChangeListener(checkedChange: ((Boolean) -> Unit)) {
        onCheckedChange = checkedChange
    }

    /**
     * A platform checked-change listener, told of each checked change (this view is no CompoundButton, so it gets none);
     * null removes the checked-change callback.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        onCheckedChange = { isChecked -> listener?.onCheckedChanged(null, isChecked) }
    }

    internal fun setonCheckedChangeListener(listener: CheckedChangedListener) {
        checkedChangeListener = listener
    }

    /**
     * Being a fun interface lets Kotlin callers and data binding expressions pass a lambda for it.
     */
    fun interface CheckedChangedListener {
        fun onCheckedChanged(checked: Boolean)
    }
}
