/*
 * Holds one connector's id and status as strings, which Gson reads from the JSON keys of the same
 * names.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiDataExportResponseEvsesInnerConnectorsInner (

    @SerializedName("connectorId")
    val connectorId: kotlin.String? = null,

    @SerializedName("status")
    val status: kotlin.String? = null

)
