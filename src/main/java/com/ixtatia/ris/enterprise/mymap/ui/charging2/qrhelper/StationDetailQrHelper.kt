package com.ixtatia.ris.enterprise.mymap.ui.charging2.qrhelper

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingExtraData

/**
 * Takes a QR code scan started from a station's details: the charging point found gets its marker on the map
 * (created when it isn't there) and the marker is selected, which opens that point's details.
 */
class StationDetailQrHelper(private val chargingMapManager: ChargingMapManager) : OnQrCodeDialogResult {

    override fun onQrCodeDialogResult(
        foundChargingPoint: ChargingPoint?,
        scannedEvse: ChargingEvseData?,
        chargingExtraData: ChargingExtraData?
    ) {
        foundChargingPoint?.let {
            if (!chargingMapManager.chargingStationMarkers.containsKey(it.identifier)) {
                chargingMapManager.createChargingMarker(listOf(it))
            }
            chargingMapManager.chargingStationMarkers[it.identifier]?.onChargingMarkerClicked()
        }
    }
}
