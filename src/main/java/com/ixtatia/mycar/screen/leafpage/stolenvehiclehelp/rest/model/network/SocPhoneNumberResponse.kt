/*
 * Gson response model that reads phoneNumberOfServiceOperatingCenter into the property
 * socPhoneNumber.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class SocPhoneNumberResponse(

    @SerializedName("phoneNumberOfServiceOperatingCenter")
    val socPhoneNumber: String
)
