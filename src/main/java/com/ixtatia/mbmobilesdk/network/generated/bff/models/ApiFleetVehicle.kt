package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Vehicle entry of a fleet.
 * 
 * @param fin Vehicle identification number (FIN format)
 * @param vin Vehicle identification number (VIN format)
 * @param alias User-friendly vehicle name
 * @param modelName Model name
 * @param licensePlate Vehicle license plate
 * @param inUse Whether the vehicle is in use
 * @param imageUrl Vehicle image URL (may be null)
 * @param imageEtag Vehicle image ETag (may be null)
 */
data class ApiFleetVehicle(
    @SerializedName("fin")
    val fin: String,
    @SerializedName("vin")
    val vin: String? = null,
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("modelName")
    val modelName: String? = null,
    @SerializedName("licensePlate")
    val licensePlate: String? = null,
    @SerializedName("inUse")
    val inUse: Boolean? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("imageEtag")
    val imageEtag: String? = null
)
