/*
 * Embeds a camera QR scanner view, with a full-size overlay view stacked on top, into Compose and
 * passes each found code's text to onQrCodeScanned. The factory builds both views once and keeps
 * the scanner in remembered state. Each update pass then reapplies the torch flag and starts the
 * camera, and leaving composition stops it. In layout previews, listener setup and camera start
 * are skipped.
 */
package com.ixtatia.mycar.leafpage.qrscanner.ui

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.ixtatia.mycar.screen.shared.customview.QrScannerOverlayView
import com.ixtatia.mycar.screen.shared.customview.QrScannerView
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun QrScannerWrapper(
    modifier: Modifier = Modifier,
    onQrCodeScanned: (String) -> Unit,
    torchEnabled: Boolean = false,
) {
    val context = LocalContext.current
    // Remembered state lets the update block and the dispose handler reach the same scanner the
    // factory created.
    val scannerViewState = remember { mutableStateOf<QrScannerView?>(null) }

    AndroidView(
        factory = {
            FrameLayout(context).apply {
                val scannerView = QrScannerView(context)
                scannerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                scannerView.initializeIfNotInPreview {
                    onQrCodeScanned(it)
                }
                scannerViewState.value = scannerView

                val scannerOverlay = QrScannerOverlayView(context)
                scannerOverlay.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )

                // The scanner is added first, so the overlay added next draws above the camera
                // image.
                addView(scannerViewState.value)
                addView(scannerOverlay)
            }
        },
        modifier = modifier.fillMaxSize(),
        update = {
            scannerViewState.value?.setTorchEnabled(torchEnabled)
            scannerViewState.value?.apply {
                // This runs on every update pass, after the torch flag is set, not only on the
                // first one.
                this.startCameraIfNotInPreview()
            }
        }
    )

    // Keyed on Unit, so the stop runs once when the wrapper leaves composition, not when
    // parameters change.
    DisposableEffect(Unit) {
        onDispose {
            scannerViewState.value?.setStopCamera()
        }
    }
}

private fun QrScannerView.initializeIfNotInPreview(
    onQrCodeScanned: (String) -> Unit,
) {
    // isInEditMode is true in layout previews, where no listener is attached.
    if (!this.isInEditMode)
        this.initialize(object : QrScannerView.OnQrCodeFoundListener {
            override fun onQrCodeFound(text: String) {
                onQrCodeScanned(text)
            }
        })
}

private fun QrScannerView.startCameraIfNotInPreview() {
    if (!this.isInEditMode)
        this.setStartCamera()
}

@MyStarPreview
@Composable
fun QrScannerWrapperPreview() {
    // The camera is never started here because the preview runs in edit mode.
    QrScannerWrapper(onQrCodeScanned = {})
}
