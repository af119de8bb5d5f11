/*
 * Draws the card of the connected-wallbox registration form: a section label, name and price
 * fields, identity and serial-number fields that appear only under some flags, an optional block
 * of QR inputs, and an automatic-updates toggle. The card holds no state of its own. Every shown
 * value comes from registrationState or isAutomaticUpdatesEnabled, and every edit, validation
 * request, info tap and toggle change goes back to the caller through onEvent, onInfoIconSelected
 * or onToggleChange. Each text field sends a validate event both when it loses focus and when its
 * IME Next action moves focus on.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.InfoPopUps
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.WallboxInputField
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.WallboxAddViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxRegistrationState
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * The caller's modifier is applied only to the Card and is widened to full width. The flags
 * showIdentity, showSerialNumber, hideCredentialsProfile and showQrFields only add or drop rows.
 * They never change how a row behaves. keyboardController is optional and is used only by the QR
 * inputs.
 */
@Composable
internal fun WallboxOnboardingAddCommon(
    modifier: Modifier = Modifier,
    onEvent: (WallboxAddViewEvent) -> Unit,
    showQrFields: Boolean,
    showIdentity: Boolean,
    showSerialNumber: Boolean,
    hideCredentialsProfile: Boolean,
    registrationState: WallboxRegistrationState,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController? = null,
    isAutomaticUpdatesEnabled: Boolean,
    onToggleChange: (Boolean) -> Unit,
    onInfoIconSelected: (InfoPopUps) -> Unit,
) = Card(
    modifier = modifier.fillMaxWidth(),
    colors = CardDefaults.cardColors(
        containerColor = AppTheme.colors.surface1,
    ),
    shape = AppTheme.shapes.rectangleShape
) {
    // The inner column starts from a fresh Modifier, so nothing in the caller's modifier reaches
    // the rows. The padding and the spacing between rows both come from the theme's default
    // padding.
    Column(
        modifier = androidx.compose.ui.Modifier
            .padding(AppTheme.dimensions.paddingDefault)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.Start,
    ) {
        // The label is uppercased in code, so the string resource itself can keep normal casing.
        CustomText(
            text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_connect_label).uppercase(),
            style = AppTheme.typography.body2,
            letterSpacing = 0.13.sp,
            color = AppTheme.colors.textSecondary,
            fontWeight = FontWeight.W600
        )
        // Each keystroke sends OnNameValueChanged with the whole new text. OnNameValidate is sent
        // separately, on focus loss or on Next, so validation runs when the user leaves the field
        // rather than on every change.
        WallboxInputField(
            text = registrationState.name,
            hint = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_name_hint),
            maxLength = 30,
            isErrored = true,
            hideInfoIcon = false,
            onValueChange = { onEvent(WallboxAddViewEvent.OnNameValueChanged(it)) },
            onFocusLost = {
                onEvent(WallboxAddViewEvent.OnNameValidate)
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Next)
                onEvent(WallboxAddViewEvent.OnNameValidate)
            }),
        )
        // The field shows rawPrice, which is the text as typed. The unit suffix is built from the
        // state's currency symbol and the kWh string. For example, with currencySymbol "€" and a
        // unit string "kWh" it reads " € / kWh". The decimal keyboard only narrows what the
        // keyboard offers, and the text still reaches the caller through OnPriceValueChanged.
        WallboxInputField(
            text = registrationState.rawPrice,
            hint = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_price_hint),
            hideInfoIcon = false,
            maxLength = 14,
            onValueChange = { onEvent(WallboxAddViewEvent.OnPriceValueChanged(it)) },
            trailingText = " ${registrationState.currencySymbol} / ${stringResource(R.string.mycar_common_unit_kwh)}",
            onFocusLost = {
                onEvent(WallboxAddViewEvent.OnPriceValidate)
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
            onTrailingIconClick = { onInfoIconSelected(InfoPopUps.PRICE) },
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Next)
                onEvent(WallboxAddViewEvent.OnPriceValidate)
            }),
        )
        // The identity row exists only while showIdentity is true. When it is absent, Next on the
        // price field moves focus to the next row that is present.
        if (showIdentity) {
            WallboxInputField(
                text = registrationState.identity,
                hint = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_identity_hint),
                hideInfoIcon = false,
                onValueChange = { onEvent(WallboxAddViewEvent.OnIdentityChanged(it)) },
                onFocusLost = {
                    onEvent(WallboxAddViewEvent.OnIdentityValidate)
                },
                onTrailingIconClick = { onInfoIconSelected(InfoPopUps.IDENTITY) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                    onEvent(WallboxAddViewEvent.OnIdentityValidate)
                }),
            )
        }
        // The serial number row shows when either flag is true. For example, showSerialNumber =
        // false with hideCredentialsProfile = true still shows it, and only false with false
        // leaves it out.
        if (showSerialNumber || hideCredentialsProfile) {
            WallboxInputField(
                text = registrationState.serialNumber,
                hint = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_serialnumber_hint),
                hideInfoIcon = false,
                onValueChange = { onEvent(WallboxAddViewEvent.OnSerialNumberChanged(it)) },
                onFocusLost = {
                    onEvent(WallboxAddViewEvent.OnSerialNumberValidate)
                },
                onTrailingIconClick = { onInfoIconSelected(InfoPopUps.SERIAL_NUMBER) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                    onEvent(WallboxAddViewEvent.OnSerialNumberValidate)
                }),
            )
        }
        // The QR inputs get the same onEvent, registrationState and focusManager as the rows
        // above. Their edits and focus moves therefore go through the same event stream and focus
        // chain. The keyboard controller passed to them may be null.
        if (showQrFields) {
            WallboxOnboardingQrInputs(
                onEvent = onEvent,
                registrationState = registrationState,
                focusManager = focusManager,
                onInfoIconSelected = onInfoIconSelected,
                controller = keyboardController
            )
        }
        // The toggle is drawn from the caller's state; a change reaches the caller through
        // onToggleChange, and this card keeps no toggle state.
        ToggleWithDescription(
            modifier = androidx.compose.ui.Modifier
                .padding(vertical = AppTheme.dimensions.paddingDefault),
            checked = isAutomaticUpdatesEnabled,
            onCheckChange = onToggleChange
        )
    }
}

/**
 * Preview of the fullest form. Every optional row is shown, and the serial number row appears
 * through showSerialNumber even though hideCredentialsProfile is false.
 */
@MyStarPreview
@Composable
fun WallboxOnboardingAddCommonPreview() {
    AppTheme {
        // The preview uses a default WallboxRegistrationState and no-op callbacks, so typing and
        // toggling in it change nothing. No keyboardController is passed, so the QR inputs get
        // null.
        WallboxOnboardingAddCommon(
            onEvent = {},
            showQrFields = true,
            showIdentity = true,
            showSerialNumber = true,
            hideCredentialsProfile = false,
            registrationState = WallboxRegistrationState(),
            focusManager = LocalFocusManager.current,
            isAutomaticUpdatesEnabled = true,
            onToggleChange = {},
            onInfoIconSelected = {},
        )
    }
}
