/*
 * Holds just the dealer id from a reservation's dealer object, possibly null.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

data class DealerEntity(
    @SerializedName("id") val id: String?,
)
