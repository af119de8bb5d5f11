/*
 * Each constant holds the link_name string that Guard360HighlightClicked sends for that highlight.
 */
package com.ixtatia.ris.enterprise.shared.tracking.whatisnew

enum class WhatIsNewGuard360LinkNames(
    val linkName: String
) {
    ACTIVATE_SECURITY_SERVICE("activate_security_services"),
    COLLISION_DETECTION("collisionDetection"),
    EMERGENCY_KEY_DEACTIVATION("emergencyKeyDeactivation"),
    STOLEN_VEHICLE_HELP("stolenVehicleHelp")
}
