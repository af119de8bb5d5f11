/*
 * Stores whether a trailer is attached and the disclaimer flag for navigation settings.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both flags default to false when omitted.
 */
data class UserSettings(
    @SerializedName("isTrailerAttached") val isTrailerAttached: Boolean = false,
    @SerializedName("isDisclaimer") val isDisclaimer: Boolean = false
) : Serializable
