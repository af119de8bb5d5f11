package com.ixtatia.mbmobilesdk.service.pin.domain.model

/**
 * The result of checking a PIN and how many attempts are left.
 */
data class UserPinValidationData(
    val validationResult: UserPinValidationResult,
    val remainingRetries: Int? = null
)
