/*
 * Chooses which bottom bar to draw from the scanner's current screen state and wires its buttons
 * to callbacks. Scan states draw the scanner bar unless the part is FACE. FinalResult draws the
 * result bar, whose buttons send scanner actions. Loading and Rejection draw nothing.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.JumioScanViewActions
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState
import com.jumio.sdk.enums.JumioCredentialPart

/**
 * Displays the bottom bar that matches the current screen state.
 */
@Composable
internal fun IdentityScannerScreenContent(
    uiState: ScannerScreenUiState,
    isShutterButtonEnabled: MutableState<Boolean?>,
    onFallbackClicked: () -> Unit,
    onScannerAction: (ScannerUiAction) -> Unit,
    scanViewActions: MutableState<JumioScanViewActions>
) {
    when (uiState.currentScreenState) {
        is ScanScreenState.Scan -> {
            when (uiState.currentScreenState.jumioCredentialPart) {
                // Face parts get no bottom bar at all, so neither the shutter nor the fallback
                // button appears.
                JumioCredentialPart.FACE -> Unit
                else -> {
                    val showFallbackButton = uiState.currentScreenState.scanPart.hasFallback
                    // A null shutter state counts as hidden. The capture click does not call the
                    // camera; it writes a copy of the shared scanViewActions with capture set to
                    // true.
                    ScannerBottomBar(
                        showShutterButton = isShutterButtonEnabled.value ?: false,
                        showFallbackButton = showFallbackButton,
                        onTakePhotoButtonClicked = remember {
                            { scanViewActions.value = scanViewActions.value.copy(capture = true) }
                        },
                        onFallbackButtonClicked = remember(onFallbackClicked) {
                            { onFallbackClicked() }
                        }
                    )
                }
            }
        }

        is ScanScreenState.FinalResult -> {
            // Each button maps to one ScannerUiAction. The lambdas are remembered with
            // onScannerAction as the key, so they are rebuilt only when that callback changes.
            FinalResultBottomBar(
                isUploadSuccessful = uiState.isUploadSuccessful,
                onContinueButtonClicked = remember(onScannerAction) {
                    { onScannerAction(ScannerUiAction.FinalResultContinue) }
                },
                onRetryButtonClicked = remember(onScannerAction) {
                    { onScannerAction(ScannerUiAction.FinalResultRetry) }
                },
                onCancelButtonClicked = remember(onScannerAction) {
                    { onScannerAction(ScannerUiAction.FinalResultDeclineRetry) }
                }
            )
        }

        is ScanScreenState.Loading,
        is ScanScreenState.Rejection -> Unit
    }
}
