/*
 * Gson request body that pairs an optional id with a paint value of type ApiVehicle.ApiPaint.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class RequestVehiclePaint(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("paint")
    val paint: ApiVehicle.ApiPaint
)
