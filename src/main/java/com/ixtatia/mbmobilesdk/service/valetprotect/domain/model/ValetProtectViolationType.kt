package com.ixtatia.mbmobilesdk.service.valetprotect.domain.model

/** What counts as a violation: switching the ignition on or off, or leaving the area. */
enum class ValetProtectViolationType {
    IGNITION_ON,
    IGNITION_OFF,
    FENCE,
    UNKNOWN
}
