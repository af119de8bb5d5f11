/*
 * Wraps a list of data export responses with a message and a trace id, as Gson reads the JSON
 * envelope; none is declared nullable.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiDataExport200Response (

    @SerializedName("data")
    val data: kotlin.collections.List<ApiDataExportResponse>,

    @SerializedName("message")
    val message: kotlin.String,

    @SerializedName("traceId")
    val traceId: kotlin.String
)
