/*
 * Renders the two text inputs for a wallbox's charging station ID and security code, each showing
 * its value from the registration state held by the caller. Edits, validation requests and
 * info-icon taps are not handled here; they go back to the caller through the event and info
 * callbacks. Validation is requested either when a field loses focus or when its keyboard action
 * fires.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.InfoPopUps
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.WallboxInputField
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.WallboxAddViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxRegistrationState
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Both fields receive the same modifier and enabled flag, and enabled defaults to false. In the
 * station ID field, Next moves focus onward and then asks for that ID to be validated. In the
 * security code field, Done moves focus, asks for the code to be validated, and hides the keyboard
 * only when a controller was given; with the default null controller the keyboard stays visible.
 * Focus loss sends the same validate event as the keyboard action, so a field can be validated
 * twice.
 */
@Composable
fun WallboxOnboardingQrInputs(
    modifier: Modifier = Modifier,
    onEvent: (WallboxAddViewEvent) -> Unit,
    enabled: Boolean = false,
    registrationState: WallboxRegistrationState,
    focusManager: FocusManager,
    controller: SoftwareKeyboardController? = null,
    onInfoIconSelected: (InfoPopUps) -> Unit,
) {
    // Charging Station ID Field
    WallboxInputField(
        modifier = modifier,
        text = registrationState.chargingStationId,
        hint = stringResource(id = R.string.mystar_leafpage_mbcx_onboarding_wallbox_station_id_hint),
        enabled = enabled,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(
            onNext = {
                focusManager.moveFocus(FocusDirection.Next)
                onEvent(WallboxAddViewEvent.OnChargingStationIdValidate)
            },
        ),
        onValueChange = { onEvent(WallboxAddViewEvent.OnChargingStationIdChanged(it)) },
        onFocusLost = { onEvent(WallboxAddViewEvent.OnChargingStationIdValidate) },
        onTrailingIconClick = { onInfoIconSelected(InfoPopUps.CHARGING_STATION_ID) },
    )

    // Security Code Field
    WallboxInputField(
        modifier = modifier,
        text = registrationState.securityCode,
        hint = stringResource(id = R.string.mystar_leafpage_global_wallbox_add_field_security_field),
        enabled = enabled,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.moveFocus(FocusDirection.Next)
                onEvent(WallboxAddViewEvent.OnSecurityCodeValidate)
                controller?.hide()
            },
        ),
        onValueChange = { onEvent(WallboxAddViewEvent.OnSecurityCodeChanged(it)) },
        onFocusLost = { onEvent(WallboxAddViewEvent.OnSecurityCodeValidate) },
        onTrailingIconClick = { onInfoIconSelected(InfoPopUps.SECURITY_CODE) },
    )
}

/**
 * Preview entry point for the design tool, drawn inside the app theme.
 */
@MyStarPreview
@Composable
fun WallboxOnboardingQrInputsPreview() {
    AppTheme {
    }
}
