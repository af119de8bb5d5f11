/*
 * Shows a dialog saying the wallbox address was not found, with one button that closes it, plus a
 * themed preview.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun WrongLocationDialog(onDismiss: () -> Unit) {
    // The button, a back press and a tap outside all lead to the same onDismiss callback, so the
    // caller handles every way of closing in one place.
    MyStarDialog(
        title =
            stringResource(
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_address_not_found_title
            ),
        description =
            stringResource(
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_address_not_found_body
            ),
        primaryButtonText = stringResource(id = R.string.close_icon_desc),
        primaryButtonCallback = { onDismiss() },
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        onDismiss = onDismiss,
    )
}

@MyStarPreview
@Composable
fun WrongLocationDialogPreview() {
    // An empty lambda is enough here because the preview never reacts to the dialog closing.
    AppTheme { WrongLocationDialog({}) }
}
