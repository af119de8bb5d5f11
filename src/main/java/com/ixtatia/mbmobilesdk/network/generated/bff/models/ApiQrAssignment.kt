package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiQrAssignment(
    /* The link the QR code holds */
    @SerializedName("link") val link: String
)
