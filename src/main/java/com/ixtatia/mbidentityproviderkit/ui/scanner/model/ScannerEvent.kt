package com.ixtatia.mbidentityproviderkit.ui.scanner.model

import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioRetryReason
import com.jumio.sdk.enums.JumioFallbackReason
import com.jumio.sdk.scanpart.JumioScanPart

/** What the scanner screen shows or does once during a scan. */
internal sealed class ScannerEvent {
    data object Finished : ScannerEvent()
    data class ScanRetry(val reason: MBJumioRetryReason) : ScannerEvent()
    data class ScanAttachActivity(val scanPart: JumioScanPart) : ScannerEvent()
    data class Fallback(val scanPart: JumioScanPart, val attempt: Int, val reason: JumioFallbackReason) : ScannerEvent()
    data class Hint(val text: String) : ScannerEvent()
    data class HoldStillHint(val text: String, val holdStillTimeMs: Long) : ScannerEvent()
}

/** Requests to the scan view: [capture] takes the picture of the current scan part. */
internal data class JumioScanViewActions(val capture: Boolean = false)
