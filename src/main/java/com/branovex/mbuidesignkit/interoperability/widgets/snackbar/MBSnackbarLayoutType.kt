package com.branovex.mbuidesignkit.interoperability.widgets.snackbar

/**
 * Layout of a snackbar view.
 */
enum class MBSnackbarLayoutType {
    SingleLine,
    TwoLines,
    Extended,
    Stacked
}
