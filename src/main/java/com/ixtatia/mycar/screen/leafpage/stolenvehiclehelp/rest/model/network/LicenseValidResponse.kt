/*
 * Gson model of a licence validity reply whose JSON keys differ from the Kotlin property names.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LicenseValidResponse(

        @SerializedName("ugsvtLicenseValid")
        val licenseValid: Boolean,

        @SerializedName("ugsvtValidFrom")
        val licenseValidFrom: Date?
)
