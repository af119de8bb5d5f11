/*
 * Builds the error dialog for a failed wallbox addition, mapping a WbErrorCodes value to the
 * title, message and buttons passed to MyStarDialogWithIcon. INCORRECT_INFORMATION yields only a
 * close button text. CONNECTION_FAILED offers contact support as the primary action and close as
 * the secondary one. No icon or secondary description is passed for either code.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.domain.helper.WbErrorCodes
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarDialogWithIcon
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun AddWallboxErrorDialog(
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    statusCode: WbErrorCodes
) {

    // These when expressions have no else branch, so they compile only while they cover every
    // WbErrorCodes value; adding a code forces an update here, in description and in
    // confirmButtonText.
    val title =
        when (statusCode) {
            WbErrorCodes.INCORRECT_INFORMATION -> stringResource(R.string.mystar_leafpage_global_wallbox_add_price_error_title)
            WbErrorCodes.CONNECTION_FAILED -> stringResource(R.string.mystar_leafpage_global_wallbox_add_error_already_active_title)
        }
    val description =
        when (statusCode) {
            WbErrorCodes.INCORRECT_INFORMATION -> stringResource(R.string.mystar_leafpage_global_wallbox_add_error_bad_parameters_msg)
            WbErrorCodes.CONNECTION_FAILED -> stringResource(R.string.mystar_leafpage_global_wallbox_add_error_try_or_contact)
        }
    val confirmButtonText = when (statusCode) {
        WbErrorCodes.INCORRECT_INFORMATION -> stringResource(R.string.mystar_leafpage_global_wallbox_onboarding_close_button)
        WbErrorCodes.CONNECTION_FAILED -> stringResource(R.string.mystar_leafpage_global_wallbox_add_error_button_contact_support)
    }
    // Unlike the when expressions, this check falls back to null for every code except
    // CONNECTION_FAILED, so a newly added code would get no secondary button without any compile
    // error.
    val declineButtonText =
        if (statusCode == WbErrorCodes.CONNECTION_FAILED) stringResource(R.string.mystar_leafpage_global_wallbox_onboarding_close_button) else null
    val secondaryButtonAction =
        if (statusCode == WbErrorCodes.CONNECTION_FAILED) onSecondaryButtonClick else null

    MyStarDialogWithIcon(
        title = title,
        description = description,
        secondaryDescription = null,
        icon = null,
        primaryButtonText = confirmButtonText,
        primaryButtonCallback = onPrimaryButtonClick,
        secondaryButtonText = declineButtonText,
        secondaryButtonCallback = secondaryButtonAction,
        onDismiss = remember { {} }
    )
}

@MyStarPreview
@Composable
fun AddWallboxErrorDialogPreview() {
    AppTheme {
        // Only the CONNECTION_FAILED branch is previewed, the one with both buttons set.
        AddWallboxErrorDialog(
            onPrimaryButtonClick = {},
            onSecondaryButtonClick = {},
            statusCode = WbErrorCodes.CONNECTION_FAILED
        )
    }
}
