package com.ixtatia.mycar.leafpage.qrscanner

/**
 * The QR scanner page: whether the camera may be used, a message to show and whether the torch is on.
 */
data class QrScannerViewState(
    val cameraAccessGranted: Boolean,
    val message: String?,
    val torchEnabled: Boolean
)
