package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr

import androidx.fragment.app.FragmentActivity
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingExtraData
import com.ixtatia.ris.enterprise.mymap.ui.charging2.qrhelper.StationDetailQrHelper

/**
 * What the map does with the station a scanned (or typed) code found.
 */
interface QrCodeHandler {
    fun onFinished(
        activity: FragmentActivity?,
        foundChargingPoint: ChargingPoint?,
        scannedEvse: ChargingEvseData?,
        chargingExtraData: ChargingExtraData?
    )
}

/**
 * Opens the found station on the map, as its marker's click does.
 */
class GlobalQrCodeHandler(private val chargingMapManager: ChargingMapManager) : QrCodeHandler {
    override fun onFinished(
        activity: FragmentActivity?,
        foundChargingPoint: ChargingPoint?,
        scannedEvse: ChargingEvseData?,
        chargingExtraData: ChargingExtraData?
    ) {
        StationDetailQrHelper(chargingMapManager).onQrCodeDialogResult(foundChargingPoint, scannedEvse, chargingExtraData)
    }
}
