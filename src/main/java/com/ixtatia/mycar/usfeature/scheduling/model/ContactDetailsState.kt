package com.ixtatia.mycar.usfeature.scheduling.model

/**
 * Model for the (sub)state of the contact details.
 */
data class ContactDetailsState(
    val contactDetails: ContactDetails,
    val phoneValidationState: ContactFieldValidationState,
    val emailValidationState: ContactFieldValidationState,
)
