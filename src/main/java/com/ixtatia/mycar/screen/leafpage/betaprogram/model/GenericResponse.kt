/*
 * Response model that Gson fills from a JSON object's description field.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class GenericResponse(
    @SerializedName("description") val description: String
)
