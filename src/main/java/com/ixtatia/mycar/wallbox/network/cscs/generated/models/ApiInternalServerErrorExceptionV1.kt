/*
 * Holds a server-error JSON body, with Gson mapping its traceId, data and message keys onto these
 * fields.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality and hashing compare all three fields.
 */
data class ApiInternalServerErrorExceptionV1 (

    @SerializedName("traceId")
    val traceId: kotlin.String,

    @SerializedName("data")
    val data: ApiInternalServerErrorExceptionV1Data,

    @SerializedName("message")
    val message: kotlin.String
)
