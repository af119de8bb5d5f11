/*
 * Groups one charging park with one charging station's details as a single Gson-mapped object.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Both properties are required and non-null.
 */
data class ApiChargingParkAndChargingStation(

    @SerializedName("chargingPark")
    val chargingPark: ApiChargingPark,
    @SerializedName("chargingStation")
    val chargingStation: ApiChargingStationDetails

)
