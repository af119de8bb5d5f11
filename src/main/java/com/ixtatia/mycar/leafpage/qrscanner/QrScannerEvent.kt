package com.ixtatia.mycar.leafpage.qrscanner

/**
 * What happens on the QR scanner page.
 */
sealed class QrScannerEvent {
    data class TorchToggled(val torchOn: Boolean) : QrScannerEvent()
    data class QrCodeScanned(val qrCode: String) : QrScannerEvent()
    data object OpenSettingsButtonClicked : QrScannerEvent()
}
