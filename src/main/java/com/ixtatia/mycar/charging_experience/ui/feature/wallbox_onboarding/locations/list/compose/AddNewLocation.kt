/*
 * Shows the location list's add-location action as a primary text button with an add-circle icon,
 * and passes each tap to the caller's onAddLocationClicked callback.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.screen.shared.components.MBPrimaryTextButton

@Composable
fun AddNewLocation(modifier: Modifier = Modifier,
                   onAddLocationClicked: () -> Unit) {
    // The label is looked up from string resources on every composition, so it follows the current
    // configuration's language.
    val stringRes = stringResource(id = R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_assign_add_location_button_text)
    MBPrimaryTextButton(
        text = stringRes,
        modifier = modifier,
        icon = R.drawable.ic_add_circle,
        onClick = { onAddLocationClicked() }
    )
}
