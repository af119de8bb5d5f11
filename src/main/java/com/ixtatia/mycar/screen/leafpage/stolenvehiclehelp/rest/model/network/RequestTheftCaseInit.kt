/*
 * Gson request body that identifies the vehicle by its FIN or VIN.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class RequestTheftCaseInit(

    @SerializedName("finOrVin")
    val finOrVin: String
)
