package com.ixtatia.mbmobilesdk.service.valetprotect.domain.model

/** Unit of the valet protect radius. */
enum class DistanceUnit {
    KM,
    MI,
    UNKNOWN
}
