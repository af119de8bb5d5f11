/*
 * One connector record read from JSON: Gson fills the numeric id, the status and type enums and
 * the timestamp by field name.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class ApiConnector(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: ApiConnectorStatus,
    @SerializedName("timestamp")
    val timestamp: ZonedDateTime,
    @SerializedName("type")
    val type: ApiConnectorType
)
