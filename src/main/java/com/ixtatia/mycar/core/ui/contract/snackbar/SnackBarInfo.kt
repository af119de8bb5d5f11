/*
 * Describes one snackbar: its text, an optional icon, tint and action, and defaults of bottom
 * position, single-line layout and a duration of 4000.
 */
package com.ixtatia.mycar.core.ui.contract.snackbar

import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition

data class SnackBarInfo(
    val text: String,
    val iconId: Int? = null,
    val iconTint: Int? = null,
    val position: MBSnackbarPosition = MBSnackbarPosition.Bottom,
    val type: MBSnackbarLayoutType = MBSnackbarLayoutType.SingleLine,
    val duration: Int = 4000,
    val action: SnackBarAction? = null,
)
