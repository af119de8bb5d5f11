/*
 * Adapts the rejection bottom sheet's inputs to RejectionMainScreen, passing the state, retry and
 * title callbacks through unchanged.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState

@Composable
internal fun RejectionMainRoute(
    rejectionState: ScanScreenState.Rejection,
    retryRejected: () -> Unit,
    setBottomSheetTitle: (String) -> Unit,
    onSupportedDocumentsClicked: () -> Unit,
) {
    // Wraps the callback in a lambda that is kept across recompositions and rebuilt only when
    // onSupportedDocumentsClicked itself changes, so the screen receives the same instance while
    // the caller's reference stays the same.
    val onSupportedDocumentsClickedLambda = remember(onSupportedDocumentsClicked) {
        { onSupportedDocumentsClicked() }
    }

    RejectionMainScreen(
        rejectionState = rejectionState,
        retryRejected = retryRejected,
        setBottomSheetTitle = setBottomSheetTitle,
        onSupportedDocumentsClicked = onSupportedDocumentsClickedLambda,
    )
}
