/*
 * Holds everything the car monitoring screen draws: the snapshot status, which backend or
 * interior/exterior command is running, activation and readiness per side, and which buttons,
 * notes, images and popups to show.
 */
package com.ixtatia.mycar.leafpage.urbanguard

data class CarMonitoringViewState(
    val statusInfo: SnapshotsStatusInfo,
    val isBackendCallRunning: Boolean,
    val isInteriorCommandRunning: Boolean,
    val isExteriorCommandRunning: Boolean,
    val isInteriorActivated: Boolean,
    val isExteriorActivated: Boolean,
    var monitoringImages: List<MonitoringImage>,
    val isImageUpdated: Boolean,
    val showUserInfoPopup: Boolean,
    val showInsideButton: Boolean,
    val showInsideActivationNote: Boolean,
    val interiorPictureDisabled: Boolean,
    val showOutsideButton: Boolean,
    val showOutsideActivationNote: Boolean,
    val exteriorPictureDisabled: Boolean,
    val isRecording: Boolean = false,
    val isInsideReady: Boolean = false,
    val isOutsideReady: Boolean = false,
    val isErrorShownOnce: Boolean = false,
    val isContentDescriptionEnabled: Boolean = false,
    val isLongPressListenerEnabled: Boolean = false
)
