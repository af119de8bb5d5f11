/*
 * Shows the QR scanner page inside a LeafPageView, with the header title from config and a
 * flashlight toggle as the end action. The body shows either the live scanner or a
 * no-camera-access view, depending on state.cameraAccessGranted. An optional top message is laid
 * over it. Every user action becomes a QrScannerEvent passed to onEvent, and the only state held
 * here is the flag behind the torch icon. Three previews cover the screen with a top message,
 * without one, and without camera access.
 */
package com.ixtatia.mycar.leafpage.qrscanner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.contract.qrscanner.Header
import com.ixtatia.mycar.core.contract.qrscanner.QrScannerConfig
import com.ixtatia.mycar.core.contract.qrscanner.TopMessage
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.qrscanner.QrScannerEvent
import com.ixtatia.mycar.leafpage.qrscanner.QrScannerViewState
import com.ixtatia.mycar.screen.leafpage.shared.components.EndActionIcon
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun QrScannerScreen(
    config: QrScannerConfig,
    state: QrScannerViewState,
    onEvent: (QrScannerEvent) -> Unit,
    showBackButton: Boolean,
    onCloseClicked: () -> Unit,
) {
    // Local UI state that drives only the icon. The scanner itself follows state.torchEnabled.
    // This flag starts from state.torchEnabled and resyncs whenever that value changes.
    var torchOn by remember(state.torchEnabled) { mutableStateOf(state.torchEnabled) }

    // The resource id comes from config.header and is resolved again on each recomposition.
    val title = stringResource(config.header.titleTextResId)

    // The icon follows the local torchOn rather than state.torchEnabled, so it flips as soon as
    // the user taps.
    val flashlightIcon = if (torchOn) {
        com.ixtatia.mycar.core.ui.contract.R.drawable.ico_flashlight_on
    } else {
        com.ixtatia.mycar.core.ui.contract.R.drawable.ico_flashlight_off
    }

    // The flag is flipped before the event is sent, so the event carries the new value. For
    // example, torchOn false becomes true and TorchToggled(true) is sent.
    val onTorchClick = {
        torchOn = !torchOn
        onEvent(QrScannerEvent.TorchToggled(torchOn))
    }

    // showBackButton is passed as isSubLeafPage, and the close callback is handed through
    // unchanged.
    LeafPageView(
        title = title,
        isSubLeafPage = showBackButton,
        onCloseClick = onCloseClicked,
        endActionIcon = EndActionIcon(flashlightIcon, onTorchClick),
    ) {
        // The Box stacks the optional top message on the scanner column and paints the visual-area
        // background behind both.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceVisualArea),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The scanner is composed only while access is granted, and it takes the torch
                // setting from state.torchEnabled, not from the local icon flag.
                if (state.cameraAccessGranted) {
                    // Each scanned code is wrapped in QrScannerEvent.QrCodeScanned and forwarded,
                    // with no filtering here.
                    QrScannerWrapper(
                        onQrCodeScanned = { qrCode -> onEvent(QrScannerEvent.QrCodeScanned(qrCode)) },
                        torchEnabled = state.torchEnabled,
                    )
                } else {
                    // This only emits OpenSettingsButtonClicked; opening settings is left to
                    // whoever handles onEvent.
                    QrScannerNoCameraAccess(
                        onOpenSettingsClicked = { onEvent(QrScannerEvent.OpenSettingsButtonClicked) },
                    )
                }
            }

            // Overlay
            config.topMessage?.let {
                // It is placed after the Column in the Box, so it draws on top of the scanner at
                // the top center. When config.topMessage is null, nothing is drawn.
                QrScannerTopMessage(
                    bodyRes = it.bodyTextResId,
                    captionRes = it.captionTextResId,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }
    }
}

/**
 * Camera granted, torch off, and a top message whose caption is null. The message field in the
 * state is not read by this screen.
 */
@Composable
@MyStarPreview
fun QrScannerScreenPreview() {
    AppTheme {
        QrScannerScreen(
            config = QrScannerConfig(
                header = Header(
                    titleTextResId = com.ixtatia.mycar.core.ui.contract.R.string.scan_a_qr_code,
                ),
                topMessage = TopMessage(
                    bodyTextResId = com.ixtatia.mycar.core.ui.contract.R.string.align_Qr,
                    captionTextResId = null,
                ),
            ),
            state = QrScannerViewState(
                cameraAccessGranted = true,
                message = null,
                torchEnabled = false,
            ),
            onEvent = {},
            showBackButton = true,
            onCloseClicked = {},
        )
    }
}

/**
 * Same state as the first preview, but topMessage is null, which shows the layout with no overlay.
 */
@Composable
@MyStarPreview
fun QrScannerScreenNoTopMessagePreview() {
    AppTheme {
        QrScannerScreen(
            config = QrScannerConfig(
                header = Header(
                    titleTextResId = com.ixtatia.mycar.core.ui.contract.R.string.scan_a_qr_code,
                ),
                topMessage = null,
            ),
            state = QrScannerViewState(
                cameraAccessGranted = true,
                message = null,
                torchEnabled = false,
            ),
            onEvent = {},
            showBackButton = true,
            onCloseClicked = {},
        )
    }
}

/**
 * cameraAccessGranted is false, so the no-access view is shown under a top message with a
 * different body resource.
 */
@Composable
@MyStarPreview
fun QrScannerScreenNoCameraAccessPreview() {
    AppTheme {
        QrScannerScreen(
            config = QrScannerConfig(
                header = Header(
                    titleTextResId = com.ixtatia.mycar.core.ui.contract.R.string
                        .scan_a_qr_code,
                ),
                topMessage = TopMessage(
                    bodyTextResId = com.ixtatia.mycar.core.ui.contract.R.string
                        .align_qr_with_permission,
                    captionTextResId = null,
                ),
            ),
            state = QrScannerViewState(
                cameraAccessGranted = false,
                message = null,
                torchEnabled = false,
            ),
            onEvent = {},
            showBackButton = true,
            onCloseClicked = {},
        )
    }
}
