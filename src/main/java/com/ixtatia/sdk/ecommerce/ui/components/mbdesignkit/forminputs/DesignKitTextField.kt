/*
 * Wraps the design kit's text field so that callers pass flat parameters instead of grouped
 * property objects. DesignKitTextField sorts its arguments into the text-property, colour,
 * behaviour and icon objects that MBTextField takes. Any argument a caller leaves out takes its
 * default from MBTextFieldDefaults. A preview shows the field inside EcomPreview, with its text
 * held in local state.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.forminputs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.ui.theme.MBTheme
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

/**
 * The field is stateless: it shows whatever value the caller passes. An edit appears only after
 * the caller stores the string from onValueChange and passes it back as value. A call that gives
 * only value and onValueChange gets the design kit's standard behaviour and look, because every
 * other parameter is read from MBTextFieldDefaults.
 */
@Composable
fun DesignKitTextField(
    value: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,

    readOnly: Boolean = MBTextFieldDefaults.textFieldBehavior().readOnly,
    infoText: String? = MBTextFieldDefaults.textProperties().infoText,
    labelText: String? = MBTextFieldDefaults.textProperties().labelText,
    supportingText: String? = MBTextFieldDefaults.textProperties().supportingText,
    @DrawableRes leadingIconRes: Int? = null,
    onLeadingIconClick: (() -> Unit)? = null,
    @DrawableRes trailingIconRes: Int? = null,
    onTrailingIconClick: (() -> Unit)? = null,

    // textFieldBehavior
    isError: Boolean = MBTextFieldDefaults.textFieldBehavior().setError,
    visualTransformation: VisualTransformation = MBTextFieldDefaults.textFieldBehavior().visualTransformation,
    keyboardOptions: KeyboardOptions = MBTextFieldDefaults.textFieldBehavior().keyboardOptions,
    keyboardActions: KeyboardActions = MBTextFieldDefaults.textFieldBehavior().keyboardActions,
    singleLine: Boolean = MBTextFieldDefaults.textFieldBehavior().singleLine,
    maxLines: Int = MBTextFieldDefaults.textFieldBehavior().maxLines,
    maxLength: Int? = MBTextFieldDefaults.textFieldBehavior().maxLength,

    // textColors
    focusedTextColor: Color = MBTextFieldDefaults.textColors().focusedTextColor,
    unfocusedTextColor: Color = MBTextFieldDefaults.textColors().unfocusedTextColor,

    isFocusable: Boolean = true,
    isSelected: Boolean = false,
    isMandatory: Boolean = MBTextFieldDefaults.textProperties().isMandatory
) {
    // A null value is shown as an empty field. Each icon resource id is wrapped with
    // MBIconDefaults.iconResource only when it is non-null; otherwise null is passed for that
    // icon.
    MBTextField(
        text = value ?: "",
        onValueChange = onValueChange,
        modifier = modifier,
        isEnabled = enabled,
        properties = MBTextFieldDefaults.textProperties(
            infoText = infoText,
            labelText = labelText,
            isMandatory = isMandatory,
            supportingText = supportingText
        ),
        colors = MBTextFieldDefaults.textColors(
            textColor = focusedTextColor,
            labelColor = unfocusedTextColor
        ),
        behavior = MBTextFieldDefaults.textFieldBehavior(
            setError = isError,
            readOnly = readOnly,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            maxLength = maxLength
        ),
        iconProperties = MBTextFieldDefaults.iconProperties(
            trailingIcon = trailingIconRes?.let { MBIconDefaults.iconResource(it) },
            trailingIconClick = onTrailingIconClick,
            leadingIcon = leadingIconRes?.let { MBIconDefaults.iconResource(it) },
            leadingIconClick = onLeadingIconClick
        )
    )
}

/**
 * Lets the IDE render the field on a background without running the app.
 */
@Preview(showBackground = true)
@Composable
fun DesignKitTextFieldPreview() {
    // remember keeps the typed text across recompositions, so each recomposition does not reset
    // the field to empty.
    var textValue by remember { mutableStateOf("") }
    // Wraps the field in EcomPreview with the CLASSIC theme, so it is drawn with that theme's
    // styling.
    EcomPreview(theme = MBTheme.CLASSIC) {
        // Typed characters appear only because onValueChange writes into textValue, which then
        // flows back in as value.
        DesignKitTextField(
            value = textValue,
            onValueChange = { textValue = it }
        )
    }
}
