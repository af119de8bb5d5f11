package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Sales data of a vehicle: its model code and its paint, upholstery and line.
 */
data class ApiVehicleResponseSalesRelatedInformation(
    @SerializedName("baumuster")
    val baumuster: ApiVehicleResponseSalesRelatedInformationBaumuster? = null,
    @SerializedName("paint")
    val paint: ApiVehicleResponseSalesRelatedInformationAmenity? = null,
    @SerializedName("upholstery")
    val upholstery: ApiVehicleResponseSalesRelatedInformationAmenity? = null,
    @SerializedName("line")
    val line: ApiVehicleResponseSalesRelatedInformationAmenity? = null
)

/** The model code of a vehicle and the model name it stands for. */
data class ApiVehicleResponseSalesRelatedInformationBaumuster(
    @SerializedName("baumuster")
    val baumuster: String? = null,
    @SerializedName("baumusterDescription")
    val baumusterDescription: String? = null
)

/** A paint, upholstery or line of a vehicle. */
data class ApiVehicleResponseSalesRelatedInformationAmenity(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("description")
    val description: String? = null
)
