/*
 * Gson model of a reply giving a local police phone number and website, either of which may be
 * null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class PoliceInformationResponse(
        @SerializedName("localPolicePhoneNumber")
        val localPolicePhoneNumber: String?,
        @SerializedName("localPoliceWebsiteCreate")
        val localPoliceWebsiteCreate: String?
)
