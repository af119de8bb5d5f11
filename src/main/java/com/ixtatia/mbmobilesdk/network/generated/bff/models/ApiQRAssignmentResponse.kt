/*
 * Holds the reply to assignWithQR: the assigned VIN and its assignment type, both optional.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiQRAssignmentResponse(
    @SerializedName("vin") val vin: String? = null,
    @SerializedName("assignmentType") val assignmentType: ApiAssignmentPreconditionResponse.AssignmentType? = null
)
