/*
 * Builds the result dialog shown after a wallbox is added, choosing every text, icon and button
 * from the single isSuccess flag and passing them to MyStarDialogWithIcon. On success the dialog
 * gets a second RFID paragraph, an icon and two buttons. On failure those slots receive null and
 * only the primary close text is set. The two previews render one branch each.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarDialogWithIcon
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun AddWallboxDialog(
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    isSuccess: Boolean,
) {
    val title =
        if (isSuccess) stringResource(R.string.mystar_leafpage_global_wallbox_add_success_title) else stringResource(
            R.string.mystar_leafpage_mbcx_onboarding_wallbox_added_success_title
        )
    val description =
        if (isSuccess) stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_added_success_rfid_description) else stringResource(
            R.string.mystar_leafpage_mbcx_onboarding_wallbox_added_success_description
        )
    // Only the success branch supplies an RFID follow-up paragraph; the failure branch passes null
    // for secondaryDescription.
    val rfidDescription =
        if (isSuccess) stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_added_success_rfid_description_2) else null
    val icon = if (isSuccess) R.drawable.wallbox_added_success else null
    val confirmButtonText =
        if (isSuccess) stringResource(R.string.mystar_leafpage_global_wallbox_add_success_add_rfid_confirmation_button_text) else stringResource(
            R.string.mystar_leafpage_global_wallbox_onboarding_close_button
        )
    val declineButtonText =
        if (isSuccess) stringResource(R.string.mystar_leafpage_global_wallbox_add_success_add_rfid_decline_button_text) else null
    // onSecondaryButtonClick is dropped when isSuccess is false, so it only matters on success;
    // the null action pairs with the null declineButtonText.
    val secondaryButtonAction = if (isSuccess) onSecondaryButtonClick else null

    MyStarDialogWithIcon(
        title = title,
        description = description,
        secondaryDescription = rfidDescription,
        icon = icon,
        primaryButtonText = confirmButtonText,
        primaryButtonCallback = onPrimaryButtonClick,
        secondaryButtonText = declineButtonText,
        secondaryButtonCallback = secondaryButtonAction,
        onDismiss = remember { {} }
    )
}

@MyStarPreview
@Composable
fun AddWallboxDialogPreview() {
    AppTheme {
        AddWallboxDialog(
            onPrimaryButtonClick = {},
            onSecondaryButtonClick = {},
            isSuccess = true
        )
    }
}

@MyStarPreview
@Composable
fun MyStarDialogWithImagePreview() {
    AppTheme {
        // Renders the isSuccess = false branch, where the icon, RFID text and secondary button are
        // all null.
        AddWallboxDialog(
            onPrimaryButtonClick = {},
            onSecondaryButtonClick = {},
            isSuccess = false
        )
    }
}
