/*
 * Shows an informational dialog about the location search radius with a single close button. The
 * button, the back press and a tap outside the dialog all lead to the same onDismiss callback, so
 * hiding the dialog is left entirely to the caller.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun InfoRadiusDialog(
    onDismiss: () -> Unit,
) {
    // The button label reuses the close icon's description string, and the button's callback
    // simply forwards to onDismiss.
    MyStarDialog(
        title = stringResource(id = R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_radius),
        description = stringResource(id = R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_radius_dialog_desc),
        primaryButtonText = stringResource(id = R.string.close_icon_desc),
        primaryButtonCallback = { onDismiss() },
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        onDismiss = onDismiss,
    )
}

@MyStarPreview
@Composable
fun InfoRadiusDialogPreview() {
    // The preview passes a no-op onDismiss, so the dialog stays visible after it is dismissed.
    AppTheme {
        InfoRadiusDialog(
            onDismiss = {}
        )
    }
}
