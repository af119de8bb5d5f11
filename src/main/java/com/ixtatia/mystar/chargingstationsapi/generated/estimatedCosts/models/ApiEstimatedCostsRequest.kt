/*
 * Builds the body of the estimated-costs request. It names one EVSE by pool, station and EVSE id,
 * gives the asking user and vehicle, and names the content provider whose prices apply. All six
 * fields are non-null.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.models

import com.google.gson.annotations.SerializedName

/**
 * Asks what charging at one EVSE is estimated to cost.
 */
data class ApiEstimatedCostsRequest(
    @SerializedName("poolId")
    val poolId: kotlin.String,

    @SerializedName("stationId")
    val stationId: kotlin.String,

    @SerializedName("evseId")
    val evseId: kotlin.String,

    @SerializedName("ciamId")
    val ciamId: kotlin.String,

    @SerializedName("vin")
    val vin: kotlin.String,

    @SerializedName("contentProvider")
    val contentProvider: ProviderName
) {
    enum class ProviderName(val value: kotlin.String) {
        @SerializedName("ECO")
        ECO("ECO"),
        @SerializedName("NAVINFO")
        NAVINFO("NAVINFO"),
        @SerializedName("NAV")
        NAV("NAV"),
        @SerializedName("DAIMLER_AG_TESTINGPURPOSES")
        DAIMLER_AG_TESTINGPURPOSES("DAIMLER_AG_TESTINGPURPOSES"),
        @SerializedName("CPI")
        CPI("CPI"),
        @SerializedName("DCS")
        DCS("DCS"),
        @SerializedName("GE")
        GE("GE"),
        @SerializedName("PSC")
        PSC("PSC"),
        @SerializedName("NCC")
        NCC("NCC"),
        @SerializedName("CPC")
        CPC("CPC"),
        @SerializedName("CPE")
        CPE("CPE"),
        @SerializedName("HBJ")
        HBJ("HBJ");

        /**
         * Makes string templates and logs show the wire name instead of Kotlin's default enum
         * text.
         */
        override fun toString(): kotlin.String = value
    }
}
