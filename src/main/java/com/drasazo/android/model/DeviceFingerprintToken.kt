package com.drasazo.android.model

/** The 3-D Secure 2 fingerprint token: where the device information is posted. */
internal data class DeviceFingerprintToken(
    val threeDSServerTransID: String,
    val threeDSMethodNotificationURL: String,
    val threeDSMethodUrl: String,
)
