/*
 * Holds one vehicle's details, with each field filled by Gson from the JSON key of the same name.
 * Every field is nullable, so a key missing from the response reads as null, and
 * firstRegistrationDate stays an unparsed string.
 */
package com.ixtatia.mycar.aftersales.data.network.models.vehicle

import com.google.gson.annotations.SerializedName

data class VehicleDataEntity(
    @SerializedName("fin")
    val fin: String?,
    @SerializedName("vin")
    val vin: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("engineType")
    val engineType: String?,
    @SerializedName("platformType")
    val platformType: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("modelId")
    val modelId: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("firstRegistrationDate")
    val firstRegistrationDate: String?
)
