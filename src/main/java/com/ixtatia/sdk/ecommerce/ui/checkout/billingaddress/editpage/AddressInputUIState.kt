/*
 * Models each billing-address edit field as a date picker, spinner or text input, built from a
 * Rule, the current value and two callbacks. Each variant's validate lambda runs the supplied
 * validator on the current value and stores the result in errorText. The valid flag only checks
 * that errorText is empty, so a field counts as valid until validate runs.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage

import androidx.compose.ui.text.input.KeyboardType
import com.ixtatia.sdk.ecommerce.models.address.Rule
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.ErrorHandlingInput
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util.getKeyboardType

sealed class AddressInputUIState(
    val key: String,
) {
    /**
     * A null rule key becomes "", which never matches, so no hint is shown for it.
     */
    val showFiscalCodeHint: Boolean get() = (key == "fiscalCode")

    val valid: Boolean get() = when (this) {
        is DatePickerState -> this.errorText.isEmpty()
        is SpinnerState -> this.errorText.isEmpty()
        is TextInputState -> this.errorText.isEmpty()
    }

    class DatePickerState(
        rule: Rule,
        input: String,
        validate: (String) -> String,
        onValueChange: (String) -> Unit
    ) : AddressInputUIState(rule.key ?: ""), ErrorHandlingInput {
        override var errorText: String = ""
        var keyboardType = KeyboardType.Text
        var isEnabled = true
        override val isReadOnly: Boolean = rule.readOnly ?: false
        var input: String = ""
        var label: String = ""
        /**
         * Reads this.input when invoked, so the latest value is checked; the inner validate is the
         * constructor parameter.
         */
        var validate: () -> Unit = { errorText = validate(this.input) }
        var onValueChange: (String) -> Unit = {}

        init {
            // Date pickers always get the numeric keyboard, whatever the rule's field type.
            this.keyboardType = KeyboardType.Number
            this.label = rule.label ?: ""
            this.input = input
            this.isEnabled = !(rule.readOnly ?: false)
            this.onValueChange = onValueChange
        }
    }

    class SpinnerState(
        rule: Rule,
        value: String,
        onValueChange: (Int) -> Unit,
        validate: (Int) -> String,
    ) : AddressInputUIState(rule.key ?: ""), ErrorHandlingInput {
        override var errorText: String = ""
        override val isReadOnly: Boolean = rule.readOnly ?: false
        /**
         * Index of value among the option keys, or -1 when there are no options or no such key;
         * e.g. keys [DE, IT] give 1 for IT and -1 for FR.
         */
        var position = run {
            val keys = rule.values?.keys?.toList() ?: return@run -1
            if (keys.contains(value)) keys.indexOf(value) else -1
        }
        var label: String = rule.label ?: ""
        var options: Map<String, String> = rule.values ?: emptyMap()
        var onValueChange: (Int) -> Unit = onValueChange
        var validate: () -> Unit = { errorText = validate(position) }
    }

    class TextInputState(
        rule: Rule,
        input: String,
        onValueChange: (String) -> Unit,
        validate: (String) -> String,
    ) : AddressInputUIState(rule.key ?: ""), ErrorHandlingInput {
        override var errorText: String = ""
        var isEnabled = true
        override val isReadOnly: Boolean = rule.readOnly ?: false
        var input: String = input
        var label: String = rule.label ?: ""
        var keyboardType: KeyboardType = rule.fieldType?.getKeyboardType() ?: KeyboardType.Text
        var validate: () -> Unit = { errorText = validate(this.input) }
        var onValueChange: (String) -> Unit = onValueChange

        init {
            // A missing readOnly flag counts as editable.
            this.isEnabled = !(rule.readOnly ?: false)
        }
    }
}
