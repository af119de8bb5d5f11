package com.branovex.mbuidesignkit.widgets.snackbar

/**
 * Edge of the screen where a snackbar shows.
 */
enum class SnackBarPosition {
    BOTTOM,
    TOP
}
