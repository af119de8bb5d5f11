/*
 * Serializable bike rack entry whose fields Gson maps to the keys isActive and trailerType.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BikeRack(@SerializedName(value = "isActive") val isActive: Boolean?,
                    @SerializedName(value = "trailerType") val trailerType: String?) : Serializable
