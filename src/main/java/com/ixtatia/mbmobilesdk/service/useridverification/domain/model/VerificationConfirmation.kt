package com.ixtatia.mbmobilesdk.service.useridverification.domain.model

/** Confirms [newUserName] with the one-time password that was sent to it. */
data class VerificationConfirmation(
    val confirmationType: VerificationType,
    val newUserName: String,
    val oneTimePassword: String
)
