/*
 * Hosts the Compose search field in View-based layouts. Content forces the clear trailing icon and
 * a default search leading icon, then renders MBSearchTextField inside the theme with the
 * inherited text, hint, colour, error and keyboard settings. Each edit is written back to text
 * before being passed to onValueChange and then to valueChangeListener.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.formelements

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.handleNull
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBSearchTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

class MBSearchTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    MBBaseTextField(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        // Search fields always show a clear icon and fall back to the search icon when none is set
        trailingIconType = IconType.CLEAR
        // After the first composition the id is no longer 0, so this branch fills in the default
        // only once and leaves any id a caller set untouched.
        leadingIconResId = if (leadingIconResId == 0) R.drawable.ic_search_1 else leadingIconResId

        MBUiDesignTheme {
            // A maxLength of -1 is passed as null, meaning no limit, while any other value, such
            // as 20, passes through unchanged. The int from resolvedTextColor is wrapped in a
            // Compose Color.
            MBSearchTextField(
                text = text.handleNull(),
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
                    isMandatory,
                    supportingText
                ),
                colors = MBTextFieldDefaults.textColors(
                    Color(resolvedTextColor())
                ),
                behavior = MBTextFieldDefaults.textFieldBehavior(
                    setError = setError,
                    keyboardOptions = mapAttributesToKeyboardOptions(),
                    keyboardActions = KeyboardActions.Default,
                    maxLength = if (maxLength == -1) null else maxLength
                ),
                iconProperties = iconProperties
            )
        }
    }

}
