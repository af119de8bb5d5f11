/*
 * An id plus optional label, read by Gson from display_name.
 */
package com.ixtatia.ris.enterprise.mymap.domain.fueling

import com.google.gson.annotations.SerializedName

data class FuelingCountryDataEntry(
    val id: String,
    @SerializedName("display_name") val name: String?
)
