package com.branovex.mbuidesignkit.interoperability.widgets.snackbar

/**
 * Edge of the screen where a snackbar view shows.
 */
enum class MBSnackbarPosition {
    Bottom,
    Top
}
