package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/* Wrapper object */

data class ApiOwnerAuthorization(
    @SerializedName("authorizationId")
    val authorizationId: String,

    )
