/*
 * Wraps MBTextField as a password input whose trailing icon toggles masking. A remembered boolean
 * feeds three helpers that pick the visual transformation, the icon drawable and its localized
 * description. Clicking the icon flips that boolean, and the recomposition updates all three
 * together. The caller's behavior is rebuilt rather than copied, so only selected fields carry
 * over.
 */
package com.branovex.mbuidesignkit.widgets.formelements

import android.content.Context

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.utils.MBIconDefaults

@Composable
fun MBPasswordTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    visible: Boolean = true,
    properties: TextProperties = MBTextFieldDefaults.textProperties(),
    colors: TextColors = MBTextFieldDefaults.textColors(),
    behavior: TextFieldBehavior = MBTextFieldDefaults.textFieldBehavior(),
) {
    if (!visible) return

    // Starts false, so text is masked at first; because the early return above skips this call,
    // hiding the field and showing it again resets it to masked.
    var showPassword by remember { mutableStateOf(false) }

    // Only setError, keyboardType, imeAction, platformImeOptions, keyboardActions and maxLength
    // come from the caller. Capitalization and autocorrect are forced off and input is held to one
    // line; any other behavior fields take the defaults of textFieldBehavior.
    val passwordBehavior = MBTextFieldDefaults.textFieldBehavior(
        setError = behavior.setError,
        visualTransformation = getVisualTransformation(showPassword, enabled),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrectEnabled = false,
            keyboardType = behavior.keyboardOptions.keyboardType,
            imeAction = behavior.keyboardOptions.imeAction,
            platformImeOptions = behavior.keyboardOptions.platformImeOptions
        ),
        keyboardActions = behavior.keyboardActions,
        singleLine = true,
        maxLines = 1,
        maxLength = behavior.maxLength
    )

    val iconResource = getVisibilityIcon(showPassword)
    val context = LocalContext.current
    val contentDescription = getIconDescription(context, showPassword)

    val icon = MBIconDefaults.iconResource(
        id = iconResource,
        contentDescription = contentDescription,
        tint = MBThemeProvider.colorScheme.passwordVisibilityIcon
    )

    // The click lambda writes the remembered state, so the next composition recomputes the icon,
    // description and transformation.
    val iconProperties = MBTextFieldDefaults.iconProperties(
        trailingIconType = IconType.CUSTOM,
        trailingIcon = icon,
        trailingIconClick = { showPassword = !showPassword }
    )

    // isVisible is always true here, since a hidden field has already returned.
    MBTextField(
        modifier = modifier,
        text = text,
        onValueChange = onValueChange,
        properties = properties,
        colors = colors,
        isVisible = visible,
        behavior = passwordBehavior,
        isEnabled = enabled,
        iconProperties = iconProperties
    )
}

/**
 * Disabled wins over showPassword: with enabled false and showPassword true, the text is still
 * masked.
 */
private fun getVisualTransformation(showPassword: Boolean, enabled: Boolean) = when {
    !enabled -> PasswordVisualTransformation()
    showPassword -> VisualTransformation.None
    else -> PasswordVisualTransformation()
}

/**
 * Shows ic_visibility_off while the text is revealed and ic_visibility_on while it is masked.
 */
private fun getVisibilityIcon(showPassword: Boolean) = when {
    showPassword -> R.drawable.ic_visibility_off
    else -> R.drawable.ic_visibility_on
}

private fun getIconDescription(context: Context, showPassword: Boolean) = when {
    showPassword -> context.getString(R.string.hide_password)
    else -> context.getString(R.string.show_password)
}
