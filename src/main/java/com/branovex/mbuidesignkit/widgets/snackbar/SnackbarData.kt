/*
 * Exposes a snackbar's properties together with a dismiss() call.
 */
package com.branovex.mbuidesignkit.widgets.snackbar

interface SnackbarData {
    val snackbarProperties: SnackbarProperties

    fun dismiss()
}
