/*
 * Carries manufacturer details that Gson maps to and from JSON, with two model fields required,
 * the rest optional, and the OCPP version held as a nested enum read from its JSON string.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * modelId and model have no default, so Kotlin callers must always supply them, while the other
 * seven fields may be left out.
 */
data class ApiManufacturerDetailsV1 (
    @SerializedName("modelId")
    val modelId: kotlin.String,
    @SerializedName("model")
    val model: kotlin.String,
    @SerializedName("imsi")
    val imsi: kotlin.String? = null,
    @SerializedName("iccid")
    val iccid: kotlin.String? = null,
    @SerializedName("firmwareVersion")
    val firmwareVersion: kotlin.String? = null,
    @SerializedName("serialNumber")
    val serialNumber: kotlin.String? = null,
    @SerializedName("vendor")
    val vendor: kotlin.String? = null,
    @SerializedName("articleNumber")
    val articleNumber: kotlin.String? = null,
    @SerializedName("ocppVersion")
    val ocppVersion: ApiManufacturerDetailsV1.OcppVersion? = null

) {

    /**
     * * `OCPP_1_6` - OCPP Version 1.6 * `OCPP_2_0` - OCPP Version 2.0
     *
     */
    enum class OcppVersion(val value: kotlin.String) {
        /**
         * Gson reads and writes this constant through the annotation's string, and value keeps the
         * same text for code outside Gson.
         */
        @SerializedName(value = "OCPP_1_6") OCPP_1_6("OCPP_1_6"),
        @SerializedName(value = "OCPP_2_0") OCPP_2_0("OCPP_2_0")
    }

}
