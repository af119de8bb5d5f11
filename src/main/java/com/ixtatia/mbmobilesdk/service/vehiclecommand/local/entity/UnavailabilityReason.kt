/*
 * Holds one reason string; commandId lives in the body, outside equals and copy.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity

data class UnavailabilityReason(
    val reason: String
) {
    var commandId: String = ""
}
