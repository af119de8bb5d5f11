/*
 * Holds one EVSE's charging state and its list of connectors, which Gson maps from the JSON keys
 * of the same names.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiDataExportResponseEvsesInner (

    @SerializedName("chargingState")
    val chargingState: kotlin.String? = null,

    @SerializedName("connectors")
    val connectors: kotlin.collections.List<ApiDataExportResponseEvsesInnerConnectorsInner>? = null

)
