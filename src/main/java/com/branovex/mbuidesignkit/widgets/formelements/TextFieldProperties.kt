package com.branovex.mbuidesignkit.widgets.formelements

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import com.branovex.mbuidesignkit.utils.MBIcon

/**
 * Input behaviour of a text field, as [MBTextFieldDefaults.textFieldBehavior] builds it.
 */
data class TextFieldBehavior(
    val setError: Boolean,
    val readOnly: Boolean,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val maxLength: Int?,
)

/**
 * Icons of a text field and their click actions, as [MBTextFieldDefaults.iconProperties] builds them.
 */
data class IconProperties(
    val trailingIconType: IconType,
    val trailingIcon: MBIcon?,
    val trailingIconClick: (() -> Unit)?,
    val leadingIcon: MBIcon?,
    val leadingIconClick: (() -> Unit)?,
)

/**
 * Text colours of a text field, as [MBTextFieldDefaults.textColors] builds them.
 */
data class TextColors(
    val focusedTextColor: Color,
    val unfocusedTextColor: Color,
)
