package com.ixtatia.mmparkinglib.parkingmpay.network.response

import com.google.gson.annotations.SerializedName

/** The token that starts the payment provider's card registration. */
data class MPayInitTokenResponse(
    @SerializedName("mPayInitToken") val mPayInitToken: String?
)
