package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * The boolean values a command parameter accepts.
 */
enum class AllowedBools {
    ONLY_TRUE,
    ONLY_FALSE,
    TRUE_AND_FALSE,
    UNKNOWN
}
