/*
 * Picks the Compose keyboard for each address field type: email and phone fields get their own
 * keyboards, dates a number keyboard, and all other types plain text.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util

import androidx.compose.ui.text.input.KeyboardType

import com.ixtatia.sdk.ecommerce.models.address.FieldType

internal fun FieldType.getKeyboardType() : KeyboardType {
    return when (this) {
        FieldType.TEXT -> KeyboardType.Text
        FieldType.DATE -> KeyboardType.Number
        FieldType.DROPDOWN -> KeyboardType.Text
        FieldType.EMAIL -> KeyboardType.Email
        FieldType.TEL -> KeyboardType.Phone
        FieldType.AUTOCOMPLETE -> KeyboardType.Text
        FieldType.UNKNOWN -> KeyboardType.Text
    }
}
