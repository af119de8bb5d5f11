/*
 * Gson model of the tyre season the backend reports.
 */
package com.ixtatia.mycar.aftersales.data.network.models.vehicle.maintenance

import com.google.gson.annotations.SerializedName

data class TyreChangeEntity(
    @SerializedName("season") val season: String?,
)
