/*
 * Turns an HTTP failure from the address edit call into messages for the form. One function
 * returns the server's general message when an offending value names a mandatory rule. The other
 * attaches per-field validation messages to the error-capable inputs that share their key.
 * Non-Http failures give null or an empty map.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util

import com.ixtatia.sdk.ecommerce.models.address.Rule
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.ErrorHandlingInput
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.AddressInputUIState

/**
 * Handles a potential validation error when address edit failes
 */
internal fun EcomClientFailure.getValidationErrorMessage(rules: List<Rule>) : String? {
    if (this is EcomClientFailure.Http) {
        val offendingValues = errorData?.errorMessage?.offendingValues ?: emptyList()
        if (offendingValues.isNotEmpty()) {
            offendingValues.forEach { validationValue ->
                if (rules.isNotEmpty()) {
                    // Returns on the first offending value that matches a mandatory rule. For
                    // example, offendingValues [zip] with a mandatory zip rule returns the
                    // message, while a rule whose mandatory is false or null returns nothing.
                    rules.firstOrNull { rule ->
                        rule.key == validationValue && rule.mandatory == true
                    }?.let {
                        return errorData?.errorMessage?.message
                    }

                }
            }
        }
    }
    return null
}

/**
 * Handles a potential validation error when address edit failes
 */
internal fun EcomClientFailure.getValidationMessagesForInputs(inputs : List<AddressInputUIState>) : MutableMap<ErrorHandlingInput, String> {
    val resultMap = mutableMapOf<ErrorHandlingInput, String>()
    if (this is EcomClientFailure.Http){
        errorData?.errorMessage?.validationMessages?.forEach { entry ->
            val message = entry.value
            val key = entry.key
            val matchedInput = inputs.filterIsInstance<ErrorHandlingInput>().firstOrNull {
                it.key == key
            }
            // Empty or null messages, and keys with no matching input, are dropped. If two inputs
            // share a key, only the first gets the message.
            if (!message.isNullOrEmpty() && matchedInput != null) {
                resultMap[matchedInput] = message
            }
        }
    }
    return resultMap
}
