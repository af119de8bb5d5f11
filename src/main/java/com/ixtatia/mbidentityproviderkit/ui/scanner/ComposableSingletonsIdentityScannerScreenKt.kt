package com.ixtatia.mbidentityproviderkit.ui.scanner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.ixtatia.mbidentityproviderkit.ui.composables.IdentityProviderKitScaffold

/**
 * Holds the [IdentityScannerScreen] composable lambda functions.
 */
internal object ComposableSingletonsIdentityScannerScreenKt {
    /**
     * Caches the manual scanner bottom bar composable function.
     */
    val scannerBottomBarManualPreview = @Composable {
        // Manual mode shows the shutter but no fallback. The callbacks do nothing, so the bar
        // renders without any wiring.
        ScannerBottomBar(
            showShutterButton = true,
            showFallbackButton = false,
            onTakePhotoButtonClicked = { },
            onFallbackButtonClicked = { }
        )
    }

    /**
     * Caches the automatic scanner bottom bar composable function.
     */
    val scannerBottomBarAutomaticPreview = @Composable {
        // Automatic mode is the reverse: the fallback is shown and the shutter hidden.
        ScannerBottomBar(
            showShutterButton = false,
            showFallbackButton = true,
            onTakePhotoButtonClicked = { },
            onFallbackButtonClicked = { }
        )
    }

    /**
     * Caches the final result content lambda.
     */
    val finalResultContent = @Composable { _: PaddingValues ->
        FinalResult(isUploadSuccessful = true)
    }

    /**
     * Caches the identity scanner scaffold preview composable function.
     */
    val identityScannerScaffoldPreview = @Composable {
        // The scaffold body reuses finalResultContent, so it shows a successful upload result.
        // Closing does nothing.
        IdentityProviderKitScaffold(
            onNavButtonClick = { },
            content = finalResultContent
        )
    }
}
