package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/** User data a communication option still needs. */
enum class MissingField {
    EMAIL,
    MOBILE_PHONE
}
