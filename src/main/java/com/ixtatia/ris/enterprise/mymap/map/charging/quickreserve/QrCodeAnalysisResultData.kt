/*
 * Holds a QR code analysis result read through Gson; connectorId and cpoId default to null and
 * qrCodeMode defaults to 0.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

data class QrCodeAnalysisResultData(
    @SerializedName("connectorId")
    val connectorId: String? = null,
    @SerializedName("cpoId")
    val cpoId: String? = null,
    @SerializedName("qrCodeMode")
    val qrCodeMode: Int? = 0
)
