/*
 * Hosts the Compose expanded text field inside a classic Android view so that XML layouts can use
 * it. On each composition, Content reads the view's state from MBBaseTextField (text, hint, error,
 * colors, keyboard and length settings) and turns it into the widget's property, color and
 * behavior objects. Each edit is written back into the view's text before the callbacks are
 * notified.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.formelements

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.handleNull
import com.branovex.mbuidesignkit.widgets.formelements.MBExpandedTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

class MBExpandedTextField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    MBBaseTextField(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // This call resolves to the imported composable, not to this class, because explicit
            // imports take precedence over declarations in the same package.
            MBExpandedTextField(
                text = text.handleNull(),
                onValueChange = {
                    text = it
                    onValueChange(it)
                    valueChangeListener?.onValueChanged(it)
                },
                modifier = getLayoutParamModifier(Modifier),
                enabled = isEnabled,
                properties = MBTextFieldDefaults.textProperties(
                    infoText, getHintVisibility(hintVisibility, hint), isMandatory, supportingText
                ),
                colors = MBTextFieldDefaults.textColors(
                    textColor = Color(resolvedTextColor())
                ),
                behavior = MBTextFieldDefaults.textFieldBehavior(
                    setError = setError,
                    readOnly = readOnly,
                    visualTransformation = visualTransformation,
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
