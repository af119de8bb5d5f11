package com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingExtraData

/**
 * Told what a charging point QR code scan found: the charging point, its scanned charging point
 * (EVSE) and the extra data of the code.
 */
interface OnQrCodeDialogResult {

    fun onQrCodeDialogResult(
        foundChargingPoint: ChargingPoint?,
        scannedEvse: ChargingEvseData?,
        chargingExtraData: ChargingExtraData?
    )
}
