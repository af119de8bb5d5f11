/*
 * Turns address field values into error messages: an empty string means the value passed,
 * otherwise the text comes from the rule's validationMessages or, failing that, a localized
 * fallback. Separate checks cover free text, autocomplete values, dropdown positions, dates and a
 * pair of email fields, and only the email check writes errorText itself.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage

import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.models.address.Rule

class AddressInputValidator(
    private val localizedTextStorage: LocalizedTextStorage
) {
    companion object {
        /**
         * Defaults apply when the rule gives no limits; the minimum of 1 makes "" fail as too
         * short.
         */
        private const val MAX_LENGTH = 256
        private const val MIN_LENGTH = 1
    }

    fun validateInputWithRule(input: String?, rule: Rule?): String {
        val ruleMinLength = rule?.minLength ?: MIN_LENGTH
        val ruleMaxLength = rule?.maxLength ?: MAX_LENGTH
        // The pattern must match the whole input, with null tested as ""; no pattern counts as a
        // match.
        val rulePattern = rule?.pattern?.let { it.toRegex() }?.let {
            it.matches(input ?: "")
        } ?: true

        // First failure wins, in the order null, pattern, too short, too long; e.g. "" against
        // pattern \d+ gets the pattern message.
        when {
            input == null ->
                rule?.validationMessages?.errorMandatory
                ?: localizedTextStorage.get("billingAddress_errorMandatoryValue_text")

            !rulePattern ->
                rule?.validationMessages?.errorPattern
                ?: localizedTextStorage.get("billingAddress_errorInvalidValue_text")

            input.length < ruleMinLength ->
                rule?.validationMessages?.errorMinLength
                ?: localizedTextStorage.get("billingAddress_errorTooShort_text")

            input.length > ruleMaxLength ->
                rule?.validationMessages?.errorMaxLength
                ?: localizedTextStorage.get("billingAddress_errorTooLong_text")
            else -> return ""
        }.let {
            return it
        }
    }

    fun validateAutocompleteInputWithValues(
        input: String?,
        values: Map<String, String>?,
        mandatory: Boolean
    ): String {
        if (!mandatory && input.isNullOrBlank()) {
            return ""
        }
        // Compares against the map's values, not its keys, case-sensitively; a null map rejects
        // any non-optional input.
        return values?.values?.find { s: String ->
            s == input
        }?.let { "" } ?: localizedTextStorage.get("billingAddress_errorInvalidValue_text")
    }

    fun validateDropdown(position: Int?, rule: Rule?): String = when {
        // A null rule or an optional dropdown always passes; otherwise a position of -1 or null
        // fails.
        rule?.mandatory != true -> ""
        position != null && position >= 0 -> ""
        else -> rule?.validationMessages?.errorMandatory
            ?: localizedTextStorage.get("billingAddress_errorInvalidValue_text")
    }

    fun validateDate(input: String?, rule: Rule): String = when {
        input == null || input.isBlank() ->
            rule.validationMessages?.errorMandatory
            ?: localizedTextStorage.get("billingAddress_errorTooShort_text")
        else -> ""
    }

    fun validateEmailRepeat(
        mail: AddressInputUIState.TextInputState?,
        mailRepeat: AddressInputUIState.TextInputState?
    ) {
        if (mail == null || mailRepeat == null) return
        // Matching inputs leave both errorText values unchanged.
        if (mail.input != mailRepeat.input) {
            val errorMessage =
                localizedTextStorage.get("billingAddress_errorEmailsNotIdentical_text")
            mail.errorText = errorMessage
            mailRepeat.errorText = errorMessage
        }
    }
}
