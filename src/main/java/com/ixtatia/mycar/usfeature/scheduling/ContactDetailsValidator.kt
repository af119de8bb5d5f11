package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.ContactFieldValidationState

/**
 * Interface to abstract validation steps of the contact details fields
 */
interface ContactDetailsValidator {

    /**
     * Method to validate user entered phone/mobile number field
     * @param phone
     */
    fun validatePhone(phone: String?): ContactFieldValidationState

    /**
     * Method to validate user entered email field
     * @param email
     */
    fun validateEmail(email: String?): ContactFieldValidationState
}
