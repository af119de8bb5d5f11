package com.branovex.mbuidesignkit.widgets.snackbar

import androidx.compose.runtime.Composable

/**
 * Default snackbar content used by the snackbar host: renders the given
 * [SnackbarProperties] with [MBSnackBar].
 */
internal val MBSnackBarHostLambda: @Composable (SnackbarProperties) -> Unit = { snackbarProperties ->
    MBSnackBar(snackbarProperties)
}
