/*
 * Ties a QR code dialog result listener to a lifecycle. When the observed owner is destroyed, the
 * listener is removed from QrScanResultHandler, even if it is null. The observer has to be added
 * to the owner's lifecycle for this to happen.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.QrScanResultHandler

class QrCodeDialogResultObserver(private val resultListener: OnQrCodeDialogResult?) :
    DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        QrScanResultHandler.removeQrCodeDialogResultListener(resultListener)
    }
}
