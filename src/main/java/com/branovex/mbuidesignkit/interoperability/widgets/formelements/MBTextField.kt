/*
 * Hosts a Compose text field inside an Android view that inherits its state from MBBaseTextField.
 * Each time Content runs, it resolves icon tints from resource ids, then builds the field under
 * MBUiDesignTheme from the view's current properties. Edits flow back the other way: the new value
 * is stored in text before the onValueChange callback and then valueChangeListener are told, so
 * both see the updated property.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.formelements

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.handleNull
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

/**
 * MBTextField is a custom view that provides a text input field with additional features like icons,
 * supporting text and error handling. It extends the [MBBaseTextField] class
 * and overrides its content for text-related properties and behaviors.
 */
class MBTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseTextField(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        // colorResource can only be called from composable code, so the tint is resolved here
        // rather than when the id is set; a null or 0 id leaves the tint null.
        trailingIconTint = trailingIconTintResId?.takeIf { it != 0 }?.let { colorResource(it) }
        leadingIconTint = leadingIconTintResId?.takeIf { it != 0 }?.let { colorResource(it) }

        MBUiDesignTheme {
            // The field becomes read-only while isProcessing is true, even if readOnly is false. A
            // maxLength of -1 is passed as null, so for example -1 gives no length limit while 20
            // caps input at 20.
            MBTextField(
                text = text.handleNull(),
                isEnabled = isEnabled,
                properties = MBTextFieldDefaults.textProperties(
                    supportingText = supportingText,
                    labelText = getHintVisibility(hintVisibility, hint),
                    isMandatory = isMandatory,
                    infoText = infoText,
                ),
                colors = MBTextFieldDefaults.textColors(
                    textColor = Color(resolvedTextColor()),
                ),
                behavior = MBTextFieldDefaults.textFieldBehavior(
                    setError = setError,
                    readOnly = readOnly || isProcessing,
                    visualTransformation = visualTransformation,
                    keyboardOptions = mapAttributesToKeyboardOptions(),
                    keyboardActions = KeyboardActions.Default,
                    maxLines = maxLines,
                    singleLine = singleLine,
                    maxLength = maxLength.takeIf { it != -1 },
                ),
                onValueChange = {
                    text = it
                    onValueChange(it)
                    valueChangeListener?.onValueChanged(it)
                },
                iconProperties = iconProperties,
                modifier = getLayoutParamModifier(Modifier)
            )
        }
    }
}
