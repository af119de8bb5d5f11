/*
 * Wraps the Compose password field in an Android view, using the same state mapping as the
 * expanded field but with fewer options. It passes no mandatory flag, read-only flag or visual
 * transformation, so those parameters fall back to the defaults of textProperties and
 * textFieldBehavior. A null text is shown as an empty string.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.formelements

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.formelements.MBPasswordTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

class MBPasswordTextField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    MBBaseTextField(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // Each edit is stored in the view's text before it is forwarded to onValueChange and
            // the optional listener. Any maxLength other than -1 is passed through unchanged, so a
            // value of 10 reaches the widget as 10.
            MBPasswordTextField(
                text = text ?: "",
                onValueChange = {
                    text = it
                    onValueChange(it)
                    valueChangeListener?.onValueChanged(it)
                },
                modifier = getLayoutParamModifier(Modifier),
                enabled = isEnabled,
                properties = MBTextFieldDefaults.textProperties(
                    infoText,
                    getHintVisibility(hintVisibility, hint),
                    supportingText = supportingText
                ),
                colors = MBTextFieldDefaults.textColors(
                    textColor = Color(resolvedTextColor())
                ),
                behavior = MBTextFieldDefaults.textFieldBehavior(
                    setError = setError,
                    keyboardOptions = mapAttributesToKeyboardOptions(),
                    keyboardActions = KeyboardActions.Default,
                    // -1 means no length limit
                    maxLength = when (maxLength) {
                        -1 -> null
                        else -> maxLength
                    }
                )
            )
        }
    }
}
