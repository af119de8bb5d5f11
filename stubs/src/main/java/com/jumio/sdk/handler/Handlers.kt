// Stand-in: the confirmation and rejection handlers of the Jumio Mobile SDK 4 (not served).
package com.jumio.sdk.handler

import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.scanpart.JumioScanPart
import com.jumio.sdk.views.JumioRejectView

/**
 * This stub's confirm does nothing; the SDK's handler accepts the shown images instead.
 */
class JumioRejectHandler {
    private var scanPart: JumioScanPart? = null

    val parts: List<JumioCredentialPart> get() = listOfNotNull(scanPart?.credentialPart)

    fun attach(scanPart: JumioScanPart) {
        this.scanPart = scanPart
    }

    fun renderPart(credentialPart: JumioCredentialPart, rejectView: JumioRejectView) = rejectView.show(credentialPart)

    fun retake() {
        scanPart?.retake()
    }
}

class JumioConfirmationHandler {
    private var scanPart: JumioScanPart? = null

    fun attach(scanPart: JumioScanPart) {
        this.scanPart = scanPart
    }

    fun confirm() = Unit

    fun retake() {
        scanPart?.retake()
    }
}
