package com.ixtatia.mbmobilesdk.service.tracking.enums

/**
 * The names under which the screens are tracked.
 */
enum class MBTrackingScreenName(val value: String) {
    FOSS("foss"),
    GARAGE_VEHICLE_DETAILS("garage_vehicle_details"),
    LEGAL("legal"),
    MERCEDES_ME_PIN("pin"),
    SERVICE_ACTIVATION("service_activation"),
    UNITS("units"),
    USER_MANAGEMENT("user_management"),
    VEHICLE_ASSIGNMENT("vehicle_assignment")
}
