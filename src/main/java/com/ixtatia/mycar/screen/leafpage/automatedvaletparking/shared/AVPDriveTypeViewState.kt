package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

/**
 * Whether the progress popup of a starting drive is shown.
 */
enum class AVPDriveTypeViewState {
    SHOW_DIALOG,
    DISMISS_DIALOG
}
