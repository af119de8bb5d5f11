package com.ixtatia.mycar.usfeature.scheduling.model

/**
 * Enum for the different states of the field validation during scheduling appointment
 */
enum class ContactFieldValidationState {
    /**
     * Initialized is distinct from Invalid, so an untouched field is never reported invalid.
     */
    Initialized, Invalid, InvalidBE, Valid
}
