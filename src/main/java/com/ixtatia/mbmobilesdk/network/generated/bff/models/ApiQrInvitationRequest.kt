package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiQrInvitationRequest(
    @SerializedName("vin") val vin: String,
    /* Id the app uses to follow the invitation */
    @SerializedName("correlationId") val correlationId: String
)
