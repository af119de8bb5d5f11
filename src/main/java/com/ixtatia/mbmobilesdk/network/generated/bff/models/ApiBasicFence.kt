package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/** A fence as it is created or changed (without id and state). */
data class ApiBasicFence(
    @SerializedName("name") val name: String,
    @SerializedName("activeTimes") val activeTimes: ApiFenceActiveTimes,
    @SerializedName("violationType") val violationType: ApiViolationType,
    @SerializedName("shape") val shape: ApiBasicFenceShape
)
