/*
 * Gson request model for a power feed type, identified by a name and an id.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class PowerFeedType(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("id")
    var id: String? = null
)
