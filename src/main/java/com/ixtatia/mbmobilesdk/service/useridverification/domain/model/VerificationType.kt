package com.ixtatia.mbmobilesdk.service.useridverification.domain.model

/** The kind of user id that is verified. */
enum class VerificationType {
    EMAIL,
    MOBILE_PHONE_NUMBER
}
