package com.ixtatia.mbidentityproviderkit.entities.models

import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.CountriesResult
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.handler.JumioRejectHandler
import com.jumio.sdk.scanpart.JumioScanPart

/**
 * Sealed, so a when over the steps must cover every case, and adding a step breaks each such when
 * until it is handled. Prepare, Processing, CanFinish and ImageTaken carry no data. The credential
 * part of Started and NextPart may be null, as may the retry code map of RejectView, so consumers
 * have to handle their absence. Data classes compare by value, so two steps with equal fields are
 * equal.
 */
sealed class MBJumioScanStep {

    /**
     * Preparation step before scanning starts.
     */
    data object Prepare : MBJumioScanStep()


    /**
     * Step to attach the UI of the prepared [JumioScanPart] to the activity.
     *
     * @param scanPart as [JumioScanPart]
     */
    data class AttachActivity(val scanPart: JumioScanPart) : MBJumioScanStep()

    /**
     * The prepared [JumioScanPart] is ready for user interaction and the scan has started.
     *
     * @param scanPart as [JumioScanPart]
     * @param currentCredentialPart as [JumioCredentialPart]
     */
    data class Started(val scanPart: JumioScanPart, val currentCredentialPart: JumioCredentialPart?) :
        MBJumioScanStep()

    /**
     * This step holds the view data for users next action.
     *
     * @param scanPart as [JumioScanPart]
     */
    data class ScanView(val scanPart: JumioScanPart) : MBJumioScanStep()

    /**
     * The scan is completed and the process goes on with the next part.
     *
     * @param scanPart as [JumioScanPart]
     * @param currentCredentialPart as [JumioCredentialPart]
     */
    data class NextPart(val scanPart: JumioScanPart, val currentCredentialPart: JumioCredentialPart?) :
        MBJumioScanStep()

    /**
     * Fired when MBJumioSDK submits images for processing.
     */
    data object Processing : MBJumioScanStep()

    /**
     * Callback to determine when Jumio SDK is ready to finalize (remove) its views.
     */
    data object CanFinish : MBJumioScanStep()

    /**
     * Fired when an image was taken.
     */
    data object ImageTaken: MBJumioScanStep()

    /**
     * Fired when MBJumioSDK rejects processed capture while processing after taking a picture.
     */
    data class RejectView(val jumioCredentialParts: List<JumioCredentialPart>,
        val rejectHandler: JumioRejectHandler,
        val retryCodeMap: Map<JumioCredentialPart, String>?,
        val supportedCountriesResult: CountriesResult): MBJumioScanStep()

    /**
     * Fired when MBJumioSDK rejects a scan and the process can be attempted again.
     */
    data class Retry(val reason: MBJumioRetryReason): MBJumioScanStep()
}
