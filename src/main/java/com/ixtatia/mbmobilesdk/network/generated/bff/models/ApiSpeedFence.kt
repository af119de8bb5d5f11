/*
 * A speed fence as exchanged with the server: every field is nullable and defaults to null, so any
 * key may be missing.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiSpeedFence(
    @SerializedName("geofenceid") val geofenceid: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("isActive") val isActive: Boolean? = null,
    @SerializedName("endtime") val endtime: Long? = null,
    @SerializedName("threshold") val threshold: Int? = null,
    @SerializedName("violationdelay") val violationdelay: Int? = null,
    @SerializedName("violationtype") val violationtype: ApiViolationType? = null,
    @SerializedName("timestamp") val timestamp: Long? = null,
    @SerializedName("speedfenceid") val speedfenceid: Int? = null,
    @SerializedName("syncstatus") val syncstatus: String? = null
)
