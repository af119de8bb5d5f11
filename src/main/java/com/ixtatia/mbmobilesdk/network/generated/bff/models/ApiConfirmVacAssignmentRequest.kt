package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiConfirmVacAssignmentRequest(
    /* Vehicle authentication code shown in the vehicle */
    @SerializedName("vac") val vac: String
)
