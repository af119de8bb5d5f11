/*
 * Gson request model for one method entry, holding an option string and its info text.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class MethodsItem(
    @SerializedName("info")
    var info: String? = null,
    @SerializedName("option")
    var option: String? = null
)
