package com.ixtatia.mbmobilesdk.service.userdata.domain.model

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/**
 * One field of a form that the backend refused, with the reason.
 */
data class UserInputError(
    val fieldName: String?,
    val description: String?
)

/**
 * The fields of a request that the backend refused.
 */
interface UserInputErrors : RequestError {
    val errors: List<UserInputError>
}

/**
 * A refused registration: its field errors, and whether the consent to the terms was missing.
 */
interface RegistrationErrors : UserInputErrors {
    val consentNotGiven: Boolean
}
