/*
 * Gson-mapped JSON shape of one EVSE: its numeric id plus its connector list.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiModelEvse(
    @SerializedName("connectors")
    val connectors: List<ApiModelConnector>,
    @SerializedName("id")
    val id: Int
)
