/*
 * Checks an address against the mandatory entries of a rule list, either all of them or only the
 * fiscal code, and reports pass or fail. Text-like fields share a single length and pattern check.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.address

import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.address.FieldType
import com.ixtatia.sdk.ecommerce.models.address.Rule

internal object AddressValidator {

    fun isAddressValid(address: Address, rules: List<Rule>): Boolean {
        // Non-mandatory rules, including those whose flag is null, are ignored entirely.
        val rulesToCheck = rules
            // filter all mandatory rules
            .filter { it.mandatory == true }
        // a setup without any mandatory address rules is valid
        if (rulesToCheck.isEmpty()) return true
        for (rule in rulesToCheck) {
            // A mandatory rule without a key cannot be checked, so the whole address is rejected.
            val key = rule.key ?: return false
            val value = address.getValue(key, forValidation = true)
            val isValid = when (rule.fieldType) {
                FieldType.DROPDOWN,
                FieldType.AUTOCOMPLETE -> {
                    // The value must equal one of the map's keys, and a rule that offers no
                    // options rejects the address.
                    val possibleValues = rule.values?.keys
                    if (possibleValues.isNullOrEmpty()) return false
                    possibleValues.any { it == value }
                }
                FieldType.EMAIL,
                FieldType.TEL,
                FieldType.TEXT -> {
                    validateText(value, rule)
                }
                FieldType.DATE -> value.isNotBlank()
                // Unknown or missing field types pass without the value being looked at.
                FieldType.UNKNOWN -> true
                null -> true
            }
            if (!isValid) return false
        }
        return true
    }

    fun isTaxNumberValid(address: Address, rules: List<Rule>): Boolean {
        return rules
            // filter all mandatory rules
            .filter { it.key == "fiscalCode" && it.mandatory == true }
            .none {
                // If there is no mandatory fiscalCode rule, none returns true, so the tax number
                // counts as valid.
                !validateText(address.fiscalCode, it)
            }
    }

    private fun validateText(text: String, rule: Rule): Boolean {
        val minLength = rule.minLength
        val maxLength = rule.maxLength
        val pattern = rule.pattern
        // Empty text always fails. With minLength 2 and maxLength 5, "A" fails and "ABC" passes
        // unless the pattern, which must match the whole text, rejects it.
        if (text.isEmpty()) return false
        if (minLength != null && text.length < minLength) return false
        if (maxLength != null && text.length > maxLength) return false
        return pattern?.toRegex()?.matches(text) ?: true
    }
}
