package com.ixtatia.mycar.usfeature.scheduling.model

/**
 * Enum for the possible errors which appear
 */
enum class ErrorType {
    /**
     * UNKNOWN covers any error not tied to phone or email.
     */
    PHONE_INVALID, EMAIL_INVALID, UNKNOWN
}
