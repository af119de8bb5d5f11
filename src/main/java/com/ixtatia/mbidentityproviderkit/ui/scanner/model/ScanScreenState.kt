package com.ixtatia.mbidentityproviderkit.ui.scanner.model

import com.ixtatia.mbidentityproviderkit.entities.common.AppResult
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.CountriesResult
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.handler.JumioRejectHandler
import com.jumio.sdk.scanpart.JumioScanPart

/**
 * Represents sealed class with different states for ScannerScreen
 */
sealed class ScanScreenState {
    /**
     * [scanPart] to scan the selected [JumioCredentialPart].
     * [isInitial] flag.
     */
    data class Scan(
        val scanPart: JumioScanPart,
        val isInitial: Boolean,
        val jumioCredentialPart: JumioCredentialPart?,
        val cardAnimationCompleted: Boolean
    ) : ScanScreenState()

    /**
     * The final result after the Jumio scan
     */
    data class FinalResult(
        val isSuccessful: Boolean,
        val workflowExecutionId: String,
        val error: AppResult.Error<*>?
    ) : ScanScreenState()

    /**
     * Rejection of the scan session by Jumio.
     * [credentialParts] List of credentials that are used for scanning.
     * [rejectHandler] to evaluate the scan session rejection.
     * [retryCodeMap] for each CredentialPart individual retry reason code.
     */
    data class Rejection(
        val credentialParts: List<JumioCredentialPart>,
        val rejectHandler: JumioRejectHandler,
        val retryCodeMap: Map<JumioCredentialPart, String>?,
        val supportedCountriesResult: CountriesResult
    ) : ScanScreenState()

    /**
     * ScreenState representing the Loading UI
     */
    data object Loading : ScanScreenState()
}
