/*
 * Renders the form for adding a non-connected wallbox. A header comes first, then a card with
 * name, maximum power and price fields, then location, charging history and reimbursement rows,
 * and an Add button pinned in the bottom bar. The screen keeps no form data of its own: each field
 * shows a value from the passed WallboxNonConnectedState and reports edits and validation triggers
 * through onEvent, so the caller must supply updated state. The only local state is which info
 * popup is open. Content callbacks set it, and the popup's own callback clears it.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.common.compose.GapComposable
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.InfoPopUps
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.WallboxInputField
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.WallboxNonConnectedViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.compose.components.ChargingHistoryItems
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.compose.components.ChargingReimbursementItems
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.compose.components.LocationItem
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.state.WallboxNonConnectedRegistrationState
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.state.WallboxNonConnectedState
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageItemDivider
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Public entry point. Because the fields display only state.registrationState values, a caller
 * that ignores the value-changed events will keep showing the old text. The Add button is enabled
 * or disabled from state.isAddEnabled alone.
 */
@Composable
fun WallboxNonConnectedScreen(
    state: WallboxNonConnectedState,
    onEvent: (WallboxNonConnectedViewEvent) -> Unit,
    isSubLeafPage: Boolean,
    onCloseClicked: () -> Unit,
) {
    // This single nullable slot means at most one popup is shown at a time, and choosing another
    // replaces the current one. It starts as null, so no popup appears on first composition. Plain
    // remember keeps the slot across recompositions but not across activity recreation.
    val selectedInfoPopUp = remember { mutableStateOf<InfoPopUps?>(null) }

    // Render selected info popup if any
    selectedInfoPopUp.value?.InfoPopUpComposable {
        // Setting the slot back to null makes the next recomposition skip the popup call, so this
        // is how a popup is dismissed.
        selectedInfoPopUp.value = null
    }

    // The Scaffold reserves room for the bottom bar and passes that space as innerPadding, which
    // the content applies so its lower part is not drawn under the button.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            WallboxNonConnectedBottomBar(
                addEnabled = state.isAddEnabled,
                onAddClicked = {},
            )
        },
    ) { innerPadding ->
        WallboxNonConnectedContent(
            state = state,
            onEvent = onEvent,
            isSubLeafPage = isSubLeafPage,
            onCloseClicked = onCloseClicked,
            onShowInfo = { selectedInfoPopUp.value = it },
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(AppTheme.colors.surface1),
        )
    }
}

/**
 * The content is stateless. It opens popups only through onShowInfo, and it receives sizing,
 * padding and background from the caller's modifier.
 */
@Composable
private fun WallboxNonConnectedContent(
    state: WallboxNonConnectedState,
    onEvent: (WallboxNonConnectedViewEvent) -> Unit,
    isSubLeafPage: Boolean,
    onCloseClicked: () -> Unit,
    onShowInfo: (InfoPopUps) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The keyboard actions below use this: Next moves focus to the following field, and Done on
    // the price field clears focus.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header title reuses the same string resource as the Add button in the bottom bar.
        LeafPageHeader(
            title = stringResource(R.string.mystar_emsp_my_charging_stations_add),
            isSubLeafPage = isSubLeafPage,
            onCloseClick = onCloseClicked,
        )
        LeafPageItemDivider()
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = AppTheme.shapes.rectangleShape,
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface1),
        ) {
            Column(
                modifier = Modifier
                    .padding(AppTheme.dimensions.paddingDefault)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
            ) {
                // Kotlin's uppercase() is locale-invariant, so the label is capitalised the same
                // way whatever the device language. This lets the resource itself stay in normal
                // case.
                CustomText(
                    text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_connect_label).uppercase(),
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.textSecondary,
                    fontWeight = FontWeight(600),
                    letterSpacing = 0.13.sp,
                )
                // The name is capped at 30 characters by maxLength. OnNameValidate can arrive from
                // two paths, the Next action and onFocusLost. Moving focus on Next may also
                // trigger the focus-lost path, so handling the event more than once must give the
                // same result.
                WallboxInputField(
                    text = state.registrationState.name,
                    hint = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_name_hint),
                    enabled = true,
                    hideInfoIcon = false,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Next)
                            onEvent(WallboxNonConnectedViewEvent.OnNameValidate)
                        },
                    ),
                    maxLength = 30,
                    onValueChange = { onEvent(WallboxNonConnectedViewEvent.OnNameValueChanged(it)) },
                    onFocusLost = { onEvent(WallboxNonConnectedViewEvent.OnNameValidate) },
                )
                // The field is editable; changes go out through onEvent and rawPower comes back
                // from state. The leading space in the suffix keeps the number apart from the unit,
                // e.g. "22" followed by " kW".
                WallboxInputField(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.registrationState.rawPower,
                    hint = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_max_power_hint),
                    enabled = true,
                    hideInfoIcon = false,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Next)
                            onEvent(WallboxNonConnectedViewEvent.OnPowerValidate)
                        },
                    ),
                    trailingText = " ${stringResource(id = R.string.mycar_common_unit_kw)}",
                    onValueChange = { onEvent(WallboxNonConnectedViewEvent.OnPowerValueChanged(it)) },
                    onFocusLost = { onEvent(WallboxNonConnectedViewEvent.OnPowerValidate) },
                    onTrailingIconClick = { onShowInfo(InfoPopUps.MAX_CHARGING_POWER) },
                )
                // The price field is the last one, so it uses ImeAction.Done, which clears focus
                // instead of moving it, and then validates. With the preview's currencySymbol "€",
                // the suffix is a space, "€", " / " and then the kWh unit string. Input is capped
                // at 14 characters, and the decimal keyboard limits the keys offered but does not
                // itself validate the text.
                WallboxInputField(
                    text = state.registrationState.rawPrice,
                    hint = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_price_hint),
                    hideInfoIcon = false,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            onEvent(WallboxNonConnectedViewEvent.OnPriceValidate)
                        },
                    ),
                    maxLength = 14,
                    trailingText = " ${state.registrationState.currencySymbol} / ${stringResource(R.string.mycar_common_unit_kwh)}",
                    onValueChange = { onEvent(WallboxNonConnectedViewEvent.OnPriceValueChanged(it)) },
                    onFocusLost = { onEvent(WallboxNonConnectedViewEvent.OnPriceValidate) },
                    onTrailingIconClick = { onShowInfo(InfoPopUps.PRICE) },
                )
            }
        }
        // Each GapComposable separates one section from the next.
        GapComposable()
        // A row click only sends OnLocationClicked and leaves the reaction to whoever handles
        // events. Its info icon opens the LOCATION_INFO popup through the shared slot.
        LocationItem(
            onClick = { onEvent(WallboxNonConnectedViewEvent.OnLocationClicked) },
            showInfoPopUp = { onShowInfo(InfoPopUps.LOCATION_INFO) },
        )
        GapComposable()
        // Both the section title and the row title are fixed here rather than read from state.
        ChargingHistoryItems(
            title = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_my_charging_history),
            itemTitle = "EQS 450 (M-1969-CD)",
            onShowInfo = {},
        )
        GapComposable()
        // This section follows the same layout as the charging history section above, with a title
        // and a single row title.
        ChargingReimbursementItems(
            title = stringResource(R.string.mystar_emsp_my_charging_stations_charge_reimbursement),
            itemTitle = "EQE 350 (M-1989-JM)",
            onShowInfo = {},
        )
    }
}

/**
 * The bottom bar is stateless. Whether the button is enabled depends only on addEnabled, and a tap
 * runs onAddClicked exactly as passed in.
 */
@Composable
private fun WallboxNonConnectedBottomBar(
    addEnabled: Boolean,
    onAddClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner shadow spans the full width above the button and visually separates the bar
        // from the content.
        BoxInnerShadow(
            modifier = Modifier.fillMaxWidth(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingDefault),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.Top,
        ) {
            // The button fills the row's width, and the extra small vertical padding adds space on
            // top of the row's default padding.
            MyStarPrimaryButton(
                text = stringResource(R.string.mystar_emsp_my_charging_stations_add),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.dimensions.paddingSmall),
                isEnabled = addEnabled,
                onClick = onAddClicked,
            )
        }
    }
}

/**
 * The preview uses currency symbol "€", so the price suffix shows the euro sign.
 * All callbacks do nothing.
 */
@MyStarPreview
@Composable
fun WallboxNonConnectedScreenPreview() {
    // AppTheme has to wrap the preview so that AppTheme.colors, shapes, dimensions and typography
    // resolve inside the screen.
    AppTheme {
        // The preview fills every field, so each input shows a value with its suffix. No popup is
        // selected at start, so none is drawn.
        WallboxNonConnectedScreen(
            state = WallboxNonConnectedState(
                registrationState = WallboxNonConnectedRegistrationState(
                    name = "My Wallbox",
                    rawPower = "22.0",
                    rawPrice = "0.30",
                    currencySymbol = "€",
                ),
            ),
            onEvent = {},
            isSubLeafPage = false,
            onCloseClicked = {},
        )
    }
}
