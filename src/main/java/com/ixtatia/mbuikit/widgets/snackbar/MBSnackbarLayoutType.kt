package com.ixtatia.mbuikit.widgets.snackbar

/**
 * The variants of an [MBSnackbar]: text of one, two or up to four lines beside the action
 * (Stacked), or up to four lines with the action below (Extended).
 */
enum class MBSnackbarLayoutType {
    SingleLine,
    TwoLines,
    Stacked,
    Extended
}
