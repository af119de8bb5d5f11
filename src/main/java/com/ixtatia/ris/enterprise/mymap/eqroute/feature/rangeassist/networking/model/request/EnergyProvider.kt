/*
 * Gson request model naming an energy provider together with its list of contact entries.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class EnergyProvider(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("contacts")
    var contacts: List<ContactsItem>? = null
)
