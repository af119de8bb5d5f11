/*
 * Gson request model for a time range, with from and to kept as strings.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Time(
    @SerializedName("from")
    var from: String? = null,
    @SerializedName("to")
    var to: String? = null
)
