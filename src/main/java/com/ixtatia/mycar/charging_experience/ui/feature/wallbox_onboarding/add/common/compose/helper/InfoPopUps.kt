/*
 * Shows short help dialogs for the wallbox onboarding screens, each made of a title and a message
 * from string resources. A screen picks one of the enum constants and calls its composable, which
 * looks up that constant's fixed pair of resource ids and hands them to WallboxInfoPopUp. That
 * function builds the dialog with a single close button. The same onDismiss callback goes to the
 * dialog builder and to the close button, so the caller learns of closing through one function.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.charging_experience.R
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder

/**
 * Each constant names one help topic; its texts are chosen only inside InfoPopUpComposable.
 */
enum class InfoPopUps {
    PRICE,
    CHARGING_STATION_ID,
    SECURITY_CODE,
    SERIAL_NUMBER,
    CREDENTIALS,
    IDENTITY,
    LOCATION_INFO,
    MAX_CHARGING_POWER;

    @Composable
    fun InfoPopUpComposable(onDismiss: () -> Unit) {
        // The when is exhaustive over the enum, so adding a constant needs a branch here. Each
        // branch differs only in its title and message resource ids.
        when (this) {
            PRICE -> WallboxInfoPopUp(
                R.string.mystar_leafpage_global_wallbox_popup_energy_price_title,
                R.string.mystar_leafpage_global_wallbox_popup_energy_price_message,
                onDismiss,
            )

            CHARGING_STATION_ID -> WallboxInfoPopUp(
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_charging_station_info_header,
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_charging_station_info_message,
                onDismiss,
            )

            SECURITY_CODE -> WallboxInfoPopUp(
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_security_code_info_header,
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_security_code_info_message,
                onDismiss,
            )

            SERIAL_NUMBER -> WallboxInfoPopUp(
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_serial_number_info_header,
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_serial_number_info_message,
                onDismiss,
            )

            CREDENTIALS -> WallboxInfoPopUp(
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_credentials_info_header,
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_credentials_info_message,
                onDismiss,
            )

            IDENTITY -> WallboxInfoPopUp(
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_identity_info_header,
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_identity_info_message,
                onDismiss,
            )

            MAX_CHARGING_POWER -> WallboxInfoPopUp(
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_max_power_title,
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_max_power_body,
                onDismiss,
            )

            // This title and body come from the location search add-location strings rather than
            // an info_header and info_message pair.
            LOCATION_INFO -> WallboxInfoPopUp(
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_addlocation,
                R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_addlocation_body,
                onDismiss,
            )
        }
    }
}

@Composable
fun WallboxInfoPopUp(
    @StringRes titleResource: Int,
    @StringRes messageResource: Int,
    onDismiss: () -> Unit,
) {
    // The builder gets onDismiss at construction, and the setters below run on it before Show() so
    // it is shown complete.
    with(MBDialogBuilder(onDismiss)) {
        setTitle(stringResource(titleResource))
        setMessage(stringResource(messageResource))
        // The close button calls the caller's onDismiss; it does not close the dialog through any
        // path of its own.
        setPositiveButton(
            text = stringResource(R.string.mystar_generic_close),
            onClick = { onDismiss() },
        )
        Show()
    }
}
