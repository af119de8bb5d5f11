/*
 * Holds one command parameter's range, step and allowed values, tied to its command through
 * commandId.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity

data class CommandParameter(
    val name: String? = null,
    val minValue: Double,
    val maxValue: Double,
    val steps: Double,
    val allowedBools: String? = null
) {
    var parameterId: String = ""

    var commandId: String = ""
}
