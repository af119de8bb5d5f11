package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * The OCPP security profile of a wallbox model; [value] is the backend's name of it.
 */
enum class SecurityProfile(val value: String) {
    PROFILE_1("PROFILE_1"),
    PROFILE_2("PROFILE_2"),
    PROFILE_3("PROFILE_3"),
}
