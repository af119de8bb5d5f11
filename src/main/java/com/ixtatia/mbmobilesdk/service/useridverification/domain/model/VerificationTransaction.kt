package com.ixtatia.mbmobilesdk.service.useridverification.domain.model

/** Starts the verification of [subject], a mail address or phone number; a one-time password is sent to it. */
data class VerificationTransaction(
    val type: VerificationType,
    val subject: String
)
