/*
 * Shows a snackbar with the given message and an action label from string resources. Dismissal
 * goes through a remembered wrapper around the caller's callback.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.screen.mystarview.MyStarSnackbar

@Composable
internal fun ProductListContentSectionSnackbarContent(
    message: String,
    onSnackbarDismissed: () -> Unit
) {
    MyStarSnackbar(
        Modifier,
        true,
        message,
        actionText = stringResource(
            id = R.string.mystar_leafpage_oab_services_incompatible_services_snackbar_button_text
        ),
        onDismiss = remember(onSnackbarDismissed) {
            // Remembered per callback instance, so the wrapper is rebuilt only when
            // onSnackbarDismissed changes.
            ProductListContentSectionSnackbarDismiss(onSnackbarDismissed)
        }
    )
}
