/*
 * Wraps the design kit's MBTextField as a controlled e-mail entry. The caller holds the text and
 * gets each edit back through onTextChanged. The label, the placeholder and the error flag map
 * onto the kit's properties and behaviour, and the keyboard is set to e-mail with a Next action.
 */
package com.mercedesbenz.feature.common.presentation.common.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

/**
 * A text field of the design kit for an e-mail address: [label] above it, [placeholder] inside it
 * while empty, the error look while [isError]; the keyboard's Next key calls [onNext].
 */
@Composable
fun EditEmailInputField(
    label: String?,
    placeholder: String?,
    enabled: Boolean,
    maxLines: Int,
    value: String,
    onNext: () -> Unit,
    isError: Boolean?,
    onTextChanged: (String) -> Unit,
    onTextFieldFocusChanged: () -> Unit,
) {
    // A null isError counts as no error. The focus callback fires on every change, gained or lost,
    // and does not say which one happened. The placeholder goes in as the kit's infoText.
    // singleLine follows maxLines, so a value of 1 gives a single-line field.
    MBTextField(
        text = value,
        onValueChange = onTextChanged,
        modifier = Modifier.onFocusChanged { onTextFieldFocusChanged() },
        isEnabled = enabled,
        properties = MBTextFieldDefaults.textProperties(labelText = label, infoText = placeholder),
        behavior = MBTextFieldDefaults.textFieldBehavior(
            setError = isError == true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { onNext() }),
            singleLine = maxLines == 1,
            maxLines = maxLines,
        ),
    )
}
