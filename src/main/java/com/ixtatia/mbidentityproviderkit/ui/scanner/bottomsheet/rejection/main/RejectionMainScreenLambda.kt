/*
 * Holds a ready-built composable that renders RejectionMainScreen with a fixed Rejection state and
 * callbacks that do nothing.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.main

import androidx.compose.runtime.Composable

import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.CountriesResult
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.handler.JumioRejectHandler

internal object RejectionMainScreenLambda {
    /**
     * Each time this lambda runs it builds a new Rejection holding one MULTIPART part, a newly
     * constructed JumioRejectHandler, the string "401" mapped to that part, and an empty sorted
     * countries map.
     */
    val invoke: @Composable () -> Unit = {
        RejectionMainScreen(
            rejectionState = ScanScreenState.Rejection(
                listOf(JumioCredentialPart.MULTIPART),
                JumioRejectHandler(),
                mapOf(JumioCredentialPart.MULTIPART to "401"),
                CountriesResult(sortedMapOf()),
            ),
            retryRejected = {},
            setBottomSheetTitle = {},
            onSupportedDocumentsClicked = {},
        )
    }
}
