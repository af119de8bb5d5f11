/*
 * Builds a fixed rejection state with one MULTIPART credential part, its retry code and a
 * two-country document table, then shows RejectionBottomSheet for it in a sheet that starts
 * expanded.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection

import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.CountriesResult
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.DocumentType
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.DocumentVariant
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.handler.JumioRejectHandler

/**
 * Because invoke is an operator, callers write RejectionBottomSheetContent() inside composition.
 */
internal object RejectionBottomSheetContent {

    @Composable
    operator fun invoke() {
        // The retryCodeMap key matches the only entry in credentialParts. sortedMapOf orders
        // countries by code, so "DEU" comes before "USA".
        val rejectionScanState = ScanScreenState.Rejection(
            credentialParts = listOf(JumioCredentialPart.MULTIPART),
            rejectHandler = JumioRejectHandler(),
            retryCodeMap = mapOf(JumioCredentialPart.MULTIPART to "401"),
            supportedCountriesResult = CountriesResult(
                sortedMapOf(
                    "DEU" to mapOf(
                        DocumentType.VISA to listOf(
                            DocumentVariant.PLASTIC,
                            DocumentVariant.PAPER
                        ),
                        DocumentType.DRIVER_LICENSE to listOf(DocumentVariant.PAPER)
                    ),
                    "USA" to mapOf(
                        DocumentType.DRIVER_LICENSE to listOf(DocumentVariant.PAPER)
                    )
                )
            )
        )
        // The remembered state survives recomposition, and starting at Expanded shows the content
        // without a drag.
        val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
        // retryRejected is an empty lambda, so a retry changes nothing here.
        RejectionBottomSheet(
            rejectionState = rejectionScanState,
            retryRejected = { },
            sheetState = sheetState
        )
    }
}
