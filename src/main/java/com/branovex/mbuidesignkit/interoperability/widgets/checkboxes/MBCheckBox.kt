/*
 * Shows a Compose checkbox inside the Android View system. The icon type is read once from XML
 * attributes at construction. On each composition, one of three MBBaseCheckBox calls is chosen:
 * spannableString converted to an AnnotatedString, converted to an MBAnnotatedString, or a plain
 * text label when it is absent or converts to anything else. Every path sends toggles through
 * onCheckedStateChange and stores press changes in isPressedState.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.checkboxes

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.getAnnotatedString
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.checkboxes.CheckboxIconType
import com.branovex.mbuidesignkit.widgets.checkboxes.MBBaseCheckBox
import com.branovex.mbuidesignkit.widgets.getErrorDescription
import com.branovex.mbuidesignkit.widgets.textView.MBAnnotatedString
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * MBCheckBox in Android-View-System
 */
internal class MBCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseAbstractCompoundButton(context, attrs, defStyle) {

    /**
     * Held in Compose state, so setting it from code recomposes Content with the new icon; CHECK
     * is used when no attributes are given.
     */
    var checkboxIconType by mutableStateOf(CheckboxIconType.CHECK)

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MBCheckBox, 0, 0
        )
        try {
            // The XML integer is an index into CheckboxIconType.entries: a missing attribute gives
            // 0, the first entry, and 1 gives the second. A value outside the range throws
            // IndexOutOfBoundsException during construction.
            checkboxIconType = CheckboxIconType.entries[
                typedArray.getInteger(
                    R.styleable.MBCheckBox_checkboxIconType, 0
                )
            ]
        } finally {
            // Recycling sits in finally, so the TypedArray is released even when the lookup
            // throws.
            typedArray.recycle()
        }
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // A null spannableString skips conversion and falls back to the plain text label.
            spannableString?.let { spannable ->
                val annotatedStringTextStyle = getAnnotatedString(spannable, DEFAULT_TEXT_STYLE)

                // The conversion uses DEFAULT_TEXT_STYLE as its base style and may return either
                // annotated type; each needs its own parameter name on MBBaseCheckBox.
                when(annotatedStringTextStyle) {
                    is AnnotatedString -> {
                        MBBaseCheckBox(
                            modifier = getLayoutParamModifier(Modifier),
                            annotatedText = annotatedStringTextStyle,
                            checked = checked,
                            enabled = isEnabled,
                            type = checkboxIconType,
                            isError = isError,
                            errorDescription = getErrorDescription(errorDescription),
                            onCheckedChange = remember(this) {{ isChecked ->
                                onCheckedStateChange(isChecked)
                            }},
                            onPressChange = remember(this) {{ isPressed ->
                                isPressedState = isPressed
                            }}
                        )
                    }
                    is MBAnnotatedString -> {
                        MBBaseCheckBox(
                            modifier = getLayoutParamModifier(Modifier),
                            mbAnnotatedText = annotatedStringTextStyle,
                            checked = checked,
                            enabled = isEnabled,
                            type = checkboxIconType,
                            isError = isError,
                            errorDescription = getErrorDescription(errorDescription),
                            onCheckedChange = remember(this) {{ isChecked ->
                                onCheckedStateChange(isChecked)
                            }},
                            onPressChange = remember(this) {{ isPressed ->
                                isPressedState = isPressed
                            }}
                        )
                    }
                    else -> {
                        // Any other conversion result is shown as a plain text label instead.
                        AddCheckBox()
                    }
                }
            } ?: AddCheckBox()
        }
    }

    @Composable
    private fun AddCheckBox() {
        // Only this label path passes widgetStyle = isWidget; the two annotated-text paths leave
        // it at MBBaseCheckBox's default.
        MBBaseCheckBox(
            modifier = getLayoutParamModifier(Modifier),
            label = text,
            checked = checked,
            enabled = isEnabled,
            type = checkboxIconType,
            isError = isError,
            widgetStyle = isWidget,
            errorDescription = getErrorDescription(errorDescription),
            onCheckedChange = remember(this) {{ isChecked ->
                onCheckedStateChange(isChecked)
            }},
            onPressChange = remember(this) {{ isPressed ->
                isPressedState = isPressed
            }}
        )
    }

    /**
     * Shared by all three checkbox variants, so every user toggle follows the same update and
     * notification order.
     */
    private fun onCheckedStateChange(checkState: Boolean) {
        // Stored before any callback runs, so listeners that read checked see the new value.
        checked = checkState
        onCheckedChange(checkState)
        checkedChangeListener?.onCheckedChanged(checkState)
        // This callback receives the view itself along with the new checked state.
        onViewPressedListener?.invoke(this, checkState)
    }

    /**
     * DEFAULT_TEXT_STYLE is the base style for converting spannableString into annotated text.
     */
    companion object {
        /**
         * Default text style used only for interoperability!
         * */
        private val DEFAULT_TEXT_STYLE = MBTextStyle.BODY
    }
}
