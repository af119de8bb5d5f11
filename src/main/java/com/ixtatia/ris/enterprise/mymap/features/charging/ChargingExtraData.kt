/*
 * Holds an optional QR code analysis result in a Serializable value; null means no result was
 * supplied.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve.QrCodeAnalysisResultData
import java.io.Serializable

data class ChargingExtraData(val qrCodeAnalysisResultData: QrCodeAnalysisResultData?) :
    Serializable
