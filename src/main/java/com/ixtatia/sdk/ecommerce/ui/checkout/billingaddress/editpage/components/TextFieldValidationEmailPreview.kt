/*
 * Shows TextFieldValidation with placeholder label, error and input text and an email keyboard
 * type. Its remembered callbacks do nothing, so typing and focus changes reach no handler.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType

@Composable
fun TextFieldValidationEmailPreview() {
    TextFieldValidation(
        label = "label",
        errorText = "errorText",
        input = "input",
        onValueChange = remember { {} },
        keyboardType = KeyboardType.Email,
        setFirstFocusItem = remember { {} }
    )
}
