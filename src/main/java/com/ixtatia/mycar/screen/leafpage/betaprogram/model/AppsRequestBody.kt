/*
 * Request body that Gson writes as JSON under the keys shown; every property is nullable and
 * defaults to null, so a caller can pass any subset by name.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class AppsRequestBody(
        @SerializedName("meID")
        val meID: String? = null,
        @SerializedName("vin")
        val vin: String? = null,
        @SerializedName("huType")
        val huType: String? = null,
        @SerializedName("huVersion")
        val huVersion: String? = null,
        @SerializedName("appKey")
        val appKey: String? = null,
        @SerializedName("locale")
        val locale: String? = null
)
