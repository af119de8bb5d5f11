/*
 * Request body whose meID and vin are required non-null strings, while appKey, huType and
 * huVersion are nullable but have no default, so every call must pass them.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class EnrollmentRequestBody(
        @SerializedName("meID")
        val meID: String,
        @SerializedName("vin")
        val vin: String,
        @SerializedName("appKey")
        val appKey: String?,
        @SerializedName("huType")
        val huType: String?,
        @SerializedName("huVersion")
        val huVersion: String?

)
