/*
 * Holds a charging station's hardware and firmware details, which Gson fills from the JSON keys of
 * the same names.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves that
 * property null.
 */
data class ApiDataExportResponseDetails (

    @SerializedName("model")
    val model: kotlin.String? = null,

    @SerializedName("imsi")
    val imsi: kotlin.String? = null,

    @SerializedName("iccid")
    val iccid: kotlin.String? = null,

    @SerializedName("firmwareVersion")
    val firmwareVersion: kotlin.String? = null,

    @SerializedName("serialNumber")
    val serialNumber: kotlin.String? = null,

    @SerializedName("vendor")
    val vendor: kotlin.String? = null

)
