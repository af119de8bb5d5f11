/*
 * Gson-mapped postal address whose six string parts are all optional and default to null, so
 * readers must handle any of them being absent.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiAddress (

    @SerializedName("house")
    val house: String? = null,

    @SerializedName("streetName")
    val streetName: String? = null,

    @SerializedName("postalCode")
    val postalCode: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("country")
    val country: String? = null

)
