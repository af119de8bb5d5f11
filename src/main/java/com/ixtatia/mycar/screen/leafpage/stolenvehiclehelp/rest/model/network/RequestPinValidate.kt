/*
 * Gson request body that sends the PIN under key secondFactorPin.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class RequestPinValidate(

    @SerializedName("secondFactorPin")
    val pin: String
)
