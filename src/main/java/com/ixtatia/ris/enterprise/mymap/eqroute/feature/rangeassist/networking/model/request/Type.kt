/*
 * Gson maps the JSON name and id keys here; either stays null when absent.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Type(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("id")
        var id: String? = null)
