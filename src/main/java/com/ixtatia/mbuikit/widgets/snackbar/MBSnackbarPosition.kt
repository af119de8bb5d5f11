package com.ixtatia.mbuikit.widgets.snackbar

/**
 * Where an [MBSnackbar] shows on the screen.
 */
enum class MBSnackbarPosition {
    Top,
    Bottom
}
