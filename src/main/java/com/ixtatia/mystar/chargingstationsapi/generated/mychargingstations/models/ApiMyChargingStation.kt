package com.ixtatia.mystar.chargingstationsapi.generated.mychargingstations.models

import com.google.gson.annotations.SerializedName

/**
 * A charging station of the user's own, with the vehicles whose charging there is recorded (CDR) or reimbursed (VBR).
 */
data class ApiMyChargingStation(
    @SerializedName("id")
    val id: kotlin.String? = null,

    @SerializedName("cpoEvseId")
    val cpoEvseId: kotlin.String? = null,

    @SerializedName("emspEvseId")
    val emspEvseId: kotlin.String? = null,

    @SerializedName("name")
    val name: kotlin.String,

    @SerializedName("latitude")
    val latitude: kotlin.Double,

    @SerializedName("longitude")
    val longitude: kotlin.Double,

    @SerializedName("street")
    val street: kotlin.String? = null,

    @SerializedName("houseNumber")
    val houseNumber: kotlin.String? = null,

    @SerializedName("postalCode")
    val postalCode: kotlin.String? = null,

    @SerializedName("city")
    val city: kotlin.String? = null,

    @SerializedName("countryCode")
    val countryCode: kotlin.String? = null,

    @SerializedName("chargingSpeed")
    val chargingSpeed: kotlin.Int? = null,

    @SerializedName("currency")
    val currency: kotlin.String? = null,

    @SerializedName("tariff")
    val tariff: kotlin.Float? = null,

    @SerializedName("plugType")
    val plugType: kotlin.String? = null,

    @SerializedName("showOnMap")
    val showOnMap: kotlin.Boolean? = null,

    @SerializedName("cdrVins")
    val cdrVins: kotlin.collections.List<kotlin.String>? = null,

    @SerializedName("vbrVins")
    val vbrVins: kotlin.collections.List<kotlin.String>? = null
)
