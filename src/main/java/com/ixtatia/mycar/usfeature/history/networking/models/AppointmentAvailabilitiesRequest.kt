/*
 * Gson request body asking for open appointment slots between start and end.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

data class AppointmentAvailabilitiesRequest(
    val vehicle: Vehicle,
    val opcode: String?,
    val servicePackage: String?,
    @SerializedName("tellusMore")
    val tellUsMore: String?,
    val advisorId: String?,
    val transportType: String?,
    val start: String,
    val end: String
)
