/*
 * Opens the QR code leaf page through MapNavigator, and once a scan reports a charging point, it
 * navigates to that point's fragment and then runs the caller's optional callback. Result handling
 * runs inside one Throttle, which every scan opened from this instance shares.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.app.Activity
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingExtraData
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.utils.Throttle

open class ChargingQrCodeScanOpener(private val navigator: MapNavigator) {
    companion object {
        private const val THROTTLE_INTERVAL = 250L
    }

    val throttle = Throttle(THROTTLE_INTERVAL)

    /**
     * Opens the QR code scan and shows the found charging point afterwards.
     */
    open fun openQrCodeScan(
        activity: Activity? = null,
        fromBattery: Boolean,
        onShowChargingPoint: (() -> Unit)? = null
    ) {
        navigator.showQrCodeLeafPage(
            object : OnQrCodeDialogResult {
                override fun onQrCodeDialogResult(
                    foundChargingPoint: ChargingPoint?,
                    scannedEvse: ChargingEvseData?,
                    chargingExtraData: ChargingExtraData?
                ) {
                    throttle.attempt {
                        // A null foundChargingPoint ends handling here, so neither navigation nor
                        // onShowChargingPoint happens.
                        foundChargingPoint?.let {
                            navigator.showChargingPointFragment(
                                foundChargingPoint,
                                scannedEvse
                            ) {
                                // Passed as the trailing lambda to showChargingPointFragment; a
                                // null onShowChargingPoint makes it a no-op.
                                onShowChargingPoint?.invoke()
                            }
                        }
                    }
                }
            },
            fromBattery
        )
    }
}
