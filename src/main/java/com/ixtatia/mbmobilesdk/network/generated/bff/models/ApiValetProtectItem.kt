/*
 * One valet protect setting: a name, the violation types as plain strings, and a circle given by
 * center and radius.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiValetProtectItem(
    @SerializedName("name") val name: String? = null,
    /* IGNITION_ON, IGNITION_OFF, FENCE */
    @SerializedName("violationtypes") val violationtypes: List<String>? = null,
    @SerializedName("center") val center: ApiGeoCoordinates? = null,
    @SerializedName("radius") val radius: ApiValetProtectRadius? = null
)
