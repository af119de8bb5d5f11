package com.ixtatia.mycar.usfeature.scheduling

import android.util.Patterns
import com.ixtatia.mycar.usfeature.scheduling.model.ContactFieldValidationState
import java.util.regex.Pattern

/**
 * Implementation of validation steps of the contact details fields
 */
class ContactDetailsValidatorImpl : ContactDetailsValidator {
    /**
     * Method to validate user entered email field
     * @param email
     */
    override fun validateEmail(email: String?): ContactFieldValidationState {
        // Null or whitespace-only input yields Initialized rather than Invalid, so an empty field
        // is not reported as an error.
        return if (email.isNullOrBlank()) {
            ContactFieldValidationState.Initialized
        } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ContactFieldValidationState.Valid
        } else {
            ContactFieldValidationState.Invalid
        }
    }

    /**
     * Method to validate user entered phone field
     * @param phone
     */
    override fun validatePhone(phone: String?): ContactFieldValidationState {
        // Blank input is handled exactly as in validateEmail.
        return if (phone.isNullOrBlank()) {
            ContactFieldValidationState.Initialized
        } else if (Pattern.compile(PHONE_PATTERN).matcher(phone).matches()) {
            ContactFieldValidationState.Valid
        } else {
            ContactFieldValidationState.Invalid
        }
    }

    private companion object {
        /**
         * matches() must consume the whole input, so only exactly ten digits pass. For example,
         * "5551234567" is valid, while "555-123-4567" and "+15551234567" are invalid.
         */
        const val PHONE_PATTERN = "^[0-9]{10}"
    }
}
