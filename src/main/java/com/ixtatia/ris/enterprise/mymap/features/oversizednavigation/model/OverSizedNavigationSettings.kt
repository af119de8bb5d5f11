/*
 * Serializable settings root that Gson maps by the given keys. Only the vehicle is required;
 * trailers, vin, user settings and bike rack default to null, and the helper treats a null part as
 * absent.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OverSizedNavigationSettings(@SerializedName(value = "vehicle") val vehicle: Vehicle,
                                       @SerializedName(value = "trailers") val trailers: List<Trailer>? = null,
                                       @SerializedName(value = "vin") val vin: String? = null,
                                       @SerializedName(value = "userSettings") val userSettings: UserSettings? = null,
                                       @SerializedName(value = "bikeRack") val bikeRack: BikeRack? = null) : Serializable
