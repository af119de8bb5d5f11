package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/** A way the user may be contacted, offered by the communication preference prerequisite. */
enum class CommunicationOption {
    EMAIL,
    SMS,
    LETTER,
    PHONE,
    UNKNOWN
}
