/*
 * One error entry from a command status; attributes default to empty.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

data class CommandVehicleApiError(
    val code: String,
    val message: String,
    val attributes: Map<String, Any?> = emptyMap()
)
