/*
 * Wraps the Compose PIN field for View-based layouts. The init block reads the PIN length, input
 * type and first-box focus from XML attributes. Content then renders MBPinTextField inside the
 * theme, using those values plus the inherited text, error and info properties. Callbacks from the
 * field go to both the lambda setters and the interface-style listeners. clearAll and
 * deleteAndFocusLast are one-shot requests: each sets a Compose flag that the next composition
 * passes down, and the flag returns to false once the field has acted on it.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.formelements

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.formelements.MBPinTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

@Deprecated(
    message = "This class will not be supported from version 2.3.0. Please use MBPinTextField instead.",
    replaceWith = ReplaceWith(
        expression = "MBPinTextField",
        "com.branovex.mbuidesignkit.interoperability.widgets.formelements"
    )
)
open class MBPinTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    MBBaseTextField(context, attrs, defStyle) {

    /**
     * A plain field rather than Compose state, so it is only meant to be set by the init block;
     * pinTextInputType turns it into the visual transformation.
     */
    private var pinInputType = MBPinInputType.NUMBER
    private var clearText: MutableState<Boolean> = mutableStateOf(false)
    private var autoFocusLast: MutableState<Boolean> = mutableStateOf(false)
    private var onTextChangeListener: ((String) -> Unit)? = null
    private var lastDigitEnteredCallback: (() -> Unit)? = null
    /**
     * Backed by Compose state so that assigning pinInputLength after inflation recomposes the
     * field. Any Int is accepted, but Content only tells four apart from the rest: 5 or 8 both
     * render six boxes.
     */
    private val pinInputLengthState = mutableIntStateOf(MBPinInputLength.SIX.value)
    private val autoFocusFirstState = mutableStateOf(false)

    var pinInputLength: Int
        get() = pinInputLengthState.intValue
        set(value) {
            pinInputLengthState.intValue = value
        }

    var autoFocusFirst: Boolean
        get() = autoFocusFirstState.value
        set(value) {
            autoFocusFirstState.value = value
        }

    private var deletePressedWhileEmptyListener: (() -> Unit)? = null
    var lastDigitEnteredListener: LastDigitEnteredListener? = null
    var pinCompleteListener: ((String) -> Unit)? = null
    var pinListener: PinListener? = null

    /**
     * The interface and lambda variants store into separate fields, and onLastPinEntered invokes
     * both. A caller that sets each gets two notifications, lambda first.
     */
    internal fun setLastDigitEnteredListener(listener: LastDigitEnteredListener) {
        lastDigitEnteredListener = listener
    }

    fun setLastDigitEnteredListener(listener: () -> Unit) {
        lastDigitEnteredCallback = listener
    }

    internal fun setPinListener(listener: PinListener) {
        pinListener = listener
    }

    /**
     * Fills pinCompleteListener, which onPinEntered calls before pinListener.
     */
    fun setPinListener(listener: (String) -> Unit) {
        pinCompleteListener = listener
    }

    fun setOnTextChangeListener(listener: (String) -> Unit) {
        onTextChangeListener = listener
    }

    fun setDeletePressedWhileEmptyListener(listener: () -> Unit) {
        deletePressedWhileEmptyListener = listener
    }

    interface LastDigitEnteredListener {
        fun onEntered()
    }

    interface PinListener {
        fun onPinChanged(pin: String)
    }

    init {
        // Attributes are resolved with no default style attribute or resource, so the defStyle
        // constructor argument does not affect these three values.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBPinTextField,
            0,
            0
        )
        try {
            pinInputLength = typedArray.getInt(
                R.styleable.MBPinTextField_inputLength,
                MBPinInputLength.SIX.value
            )

            val enumIndex =
                typedArray.getInt(
                    R.styleable.MBPinTextField_pinInputType,
                    MBPinInputType.NUMBER.ordinal
                )
            // The stored attribute value is used directly as an index, so the XML enum values must
            // follow the declaration order of MBPinInputType.
            pinInputType = MBPinInputType.entries[enumIndex]
            autoFocusFirst = typedArray.getBoolean(
                R.styleable.MBPinTextField_autoFocusFirst,
                false
            )
        } finally {
            // Placed in finally so the TypedArray is recycled even when reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    fun clearAll() {
        // Stays true until the field reports onPinTextCleared; calling again before then changes
        // nothing.
        clearText.value = true
    }

    fun deleteAndFocusLast() {
        autoFocusLast.value = true
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // A null text is shown as an empty PIN. onPinEntered stores the PIN into text before
            // notifying listeners, so the next composition feeds it back as pinValue.
            MBPinTextField(
                pinValue = text ?: "",
                inputLength = when (pinInputLength) {
                    MBPinInputLength.FOUR.value -> {
                        MBPinInputLength.FOUR
                    }

                    else -> {
                        MBPinInputLength.SIX
                    }
                },
                modifier = this@MBPinTextInput.getLayoutParamModifier(Modifier),
                enabled = isEnabled,
                onPinEntered = {
                    text = it
                    pinCompleteListener?.invoke(it)
                    pinListener?.onPinChanged(it)
                },
                onLastPinEntered = {
                    lastDigitEnteredCallback?.invoke()
                    lastDigitEnteredListener?.onEntered()
                },
                onTextChangeListener = {
                    onTextChangeListener?.invoke(it)
                },
                deletePressedWhileEmptyListener = deletePressedWhileEmptyListener,
                focusFirstOnStart = autoFocusFirst,
                focusLastOnStart = autoFocusLast.value,
                visualTransformation = pinTextInputType,
                clearText = clearText.value,
                properties = MBTextFieldDefaults.textProperties(
                    infoText = infoText,
                    isMandatory = isMandatory,
                    supportingText = supportingText
                ),
                isError = setError,
                onPinTextCleared = {
                    clearText.value = false
                },
            )
            // One-shot like clearText: once the field has taken focusLastOnStart, the flag goes
            // back to false so that the next deleteAndFocusLast changes the state again.
            if (autoFocusLast.value) {
                // Keyed on Unit, the effect runs once each time it enters composition. When the
                // flag drops, the if branch leaves composition and disposes the effect, so the
                // next true launches it anew.
                LaunchedEffect(Unit) { autoFocusLast.value = false }
            }
        }
    }

    /**
     * Recomputed on each read, so NUMBER_PASSWORD yields a fresh PasswordVisualTransformation
     * every composition.
     */
    private val pinTextInputType: VisualTransformation
        get() {
            return when (pinInputType) {
                MBPinInputType.NUMBER_PASSWORD -> {
                    PasswordVisualTransformation()
                }

                MBPinInputType.NUMBER -> {
                    VisualTransformation.None
                }
            }
        }
}
