package com.ixtatia.mycar.leafpage.qrscanner

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * Holds the scanner page's state. A scanned code is opened as a link in the app (the app routes its own links), the
 * settings button opens the app's system settings to grant the camera.
 */
class QrScannerViewModel : ViewModel() {

    var state by mutableStateOf(QrScannerViewState(cameraAccessGranted = false, message = null, torchEnabled = false))
        private set

    fun updateUi(hasCameraPermission: Boolean) {
        state = state.copy(cameraAccessGranted = hasCameraPermission)
    }

    fun onEvent(event: QrScannerEvent, context: Context, submitSuccessCallback: () -> Unit) {
        when (event) {
            is QrScannerEvent.TorchToggled -> state = state.copy(torchEnabled = event.torchOn)
            is QrScannerEvent.QrCodeScanned -> {
                // A code that is no link of the app is not taken; the scanner stays open.
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(event.qrCode))
                            .setPackage(context.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    submitSuccessCallback()
                } catch (_: ActivityNotFoundException) {
                    state = state.copy(message = event.qrCode)
                }
            }
            QrScannerEvent.OpenSettingsButtonClicked -> context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
