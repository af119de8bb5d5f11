/*
 * Holds a snackbar action's label and id, plus an optional Bundle payload.
 */
package com.ixtatia.mycar.core.ui.contract.snackbar

import android.os.Bundle

data class SnackBarAction(
    val actionText: String,
    val actionId: String,
    val payload: Bundle? = null,
)
