/*
 * Keeps one shared set of QR code dialog result listeners and forwards each scan result to all of
 * them. Null listeners are ignored, and add and remove match by equality.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult

object QrScanResultHandler {

    /**
     * A plain HashSet, so the order in which listeners are notified is unspecified, and a listener
     * stays reachable until it is removed.
     */
    private val listenerSet: HashSet<OnQrCodeDialogResult> = HashSet()

    fun addQrCodeDialogResultListener(listener: OnQrCodeDialogResult?) {
        listener?.let {
            if (!listenerSet.contains(listener)) {
                listenerSet.add(listener)
            }
        }
    }

    fun removeQrCodeDialogResultListener(listener: OnQrCodeDialogResult?) {
        listener?.let {
            listenerSet.remove(listener)
        }
    }

    fun notifyAllListeners(
        foundChargingPoint: ChargingPoint?,
        scannedEvse: ChargingEvseData?,
        chargingExtraData: ChargingExtraData? = null
    ) {
        for (l in listenerSet) {
            l.onQrCodeDialogResult(foundChargingPoint, scannedEvse, chargingExtraData)
        }
    }

}
