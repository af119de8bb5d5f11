/*
 * Renders a multi-line text field at the theme's expanded height by delegating to MBBaseTextField.
 * The caller's behavior is reused, but its line limits are always overridden.
 */
package com.branovex.mbuidesignkit.widgets.formelements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

@Composable
fun MBExpandedTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    visible: Boolean = true,
    properties: TextProperties = MBTextFieldDefaults.textProperties(),
    colors: TextColors = MBTextFieldDefaults.textColors(),
    behavior: TextFieldBehavior = MBTextFieldDefaults.textFieldBehavior()
) {
    // When hidden, nothing is composed at all, so the field takes no space.
    if (!visible) return

    MBBaseTextField(
        text = text,
        onValueChange = onValueChange,
        modifier = modifier,
        height = MBThemeProvider.shape.expandedTextFieldHeight,
        isEnabled = enabled,
        textProperties = properties,
        colors = colors,
        behavior = behavior.copy(
            singleLine = false,
            maxLines = Int.MAX_VALUE
        ),
    )
}
