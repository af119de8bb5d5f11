// Stand-in: a scan part of the Jumio Mobile SDK 4 (not served). It scans no image: start() shows the scan view, and a
// picture taken through JumioScanView is rejected with the codes that JumioStandIn.rejections holds for the part
// (each used once) or accepted, after which the part can finish.
package com.jumio.sdk.scanpart

import com.ixtatia.stubs.device.JumioStandIn
import com.jumio.sdk.credentials.JumioCredential
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.enums.JumioFallbackReason
import com.jumio.sdk.enums.JumioScanMode
import com.jumio.sdk.enums.JumioScanStep
import com.jumio.sdk.enums.JumioScanUpdate
import com.jumio.sdk.interfaces.JumioScanPartInterface
import com.jumio.sdk.retry.JumioRetryReason

class JumioScanPart internal constructor(
    private val credential: JumioCredential,
    internal val credentialPart: JumioCredentialPart,
    private val scanPartInterface: JumioScanPartInterface,
) {
    var scanMode: JumioScanMode = credential.setting.scanMode
        private set

    val hasFallback: Boolean get() = credential.setting.fallbackMode != null && scanMode != credential.setting.fallbackMode

    private fun step(step: JumioScanStep, data: Any? = null) = credential.controller.post { scanPartInterface.onScanStep(step, data) }

    fun start() {
        step(JumioScanStep.PREPARE)
        step(JumioScanStep.STARTED, credentialPart)
        step(JumioScanStep.SCAN_VIEW)
    }

    /** Taken by JumioScanView's shutter. */
    internal fun takePicture() {
        step(JumioScanStep.IMAGE_TAKEN)
        step(JumioScanStep.PROCESSING)
        val code = JumioStandIn.rejections.remove(credentialPart)
        if (code != null) step(JumioScanStep.REJECT_VIEW, mapOf(credentialPart to code)) else step(JumioScanStep.CAN_FINISH)
    }

    /** The rejected picture is taken again. */
    internal fun retake() = step(JumioScanStep.SCAN_VIEW)

    fun fallback() {
        val mode = credential.setting.fallbackMode ?: return
        scanMode = mode
        credential.controller.post { scanPartInterface.onUpdate(JumioScanUpdate.FALLBACK, JumioFallbackReason.USER_ACTION) }
        step(JumioScanStep.SCAN_VIEW)
    }

    fun retry(reason: JumioRetryReason) = step(JumioScanStep.SCAN_VIEW)

    fun finish() = credential.partFinished(credentialPart)

    fun cancel() = Unit
}
