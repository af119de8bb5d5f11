package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying a VIN.
 */
data class OvnSettingsResetRequest(@SerializedName("vin") val vin: String)
