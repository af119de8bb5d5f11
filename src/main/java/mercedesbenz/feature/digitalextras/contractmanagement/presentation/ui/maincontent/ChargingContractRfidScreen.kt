/*
 * Renders the RFID charging card screen. A top-level composable obtains the view model scoped to
 * the hosting activity and passes its current state, plus three forwarding callbacks, into a
 * stateless content composable. The content picks a layout from whether the state carries a card
 * id. With no id it shows a number entry form and a pinned activate button. With an id it shows
 * the card number and an active confirmation. Edits and taps flow out through the callbacks to the
 * view model, and the new state it produces is read on the next composition. Whenever the state
 * holds an error message, an error dialog is drawn over either layout.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.maincontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ContractStatus
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.MBInfoLine
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5_5
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ActivationStatus
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ChargingCardData
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ContractData
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.navigation.LocalNavigation
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.ChargingContractManagementState
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.ChargingContractManagementViewModel
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.ChargingContractManagementViewModelFactory

/**
 * Entry point for the screen. The default argument resolves the view model from the nearest
 * ComponentActivity instead of the local owner, so any composable that asks for this view model
 * class from the same activity gets the same instance. It throws IllegalStateException when the
 * context chain has no ComponentActivity. The factory is built from the current context.
 */
@Composable
fun ChargingContractRfidScreen(
    model: ChargingContractManagementViewModel = viewModel(
        viewModelStoreOwner = findComponentActivity(LocalContext.current) ?: throw IllegalStateException("No ComponentActivity found"),
        factory = ChargingContractManagementViewModelFactory(LocalContext.current)
    )
) {
    // Only the state value and lambdas that forward to the model cross this boundary. The content
    // composable never touches the view model, which is why the preview can drive it with a
    // hand-built state.
    ChargingContractRfidScreenContent(
        model.state.value,
        onRfidCardNumberUserInputChanged = { model.onRfidCardNumberUserInputChanged(it) },
        onActivateRfidCard = { model.activateRfidCard() },
        dismissErrorDialogAction = { model.dismissErrorDialog() }
    )
}

/**
 * Stateless body of the screen. Everything it shows comes from the state, and every user action
 * goes out through the three callbacks. The legal toolbar icon is the one exception: it calls the
 * navigator directly.
 */
@Composable
private fun ChargingContractRfidScreenContent(
    state: ChargingContractManagementState,
    onRfidCardNumberUserInputChanged: (String) -> Unit,
    onActivateRfidCard: () -> Unit,
    dismissErrorDialogAction: () -> Unit
) {
    val digitalExtrasNavigator = LocalNavigation.current.digitalExtrasNavigator
    // Created here, above the branch, so the scroll position is kept across recompositions of the
    // scrollable column.
    val scrollState = rememberScrollState()
    ChargingContractManagementScaffold(
        appBarTitle = stringResource(id = R.string.charging_contract_management_details_nav_bar_title),
        actionIcons = listOf(MBIconButtonProperties(MBIconDefaults.iconResource(R.drawable.ic_legal_toolbar, "")) { digitalExtrasNavigator.openLegal() }),
    ) { innerPadding ->

        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(colorResource(id = R.color.layer_0)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null here, whether chargingCardData is null or its cardId is, selects the inactive
            // layout in both checks below. For example, the preview's cardId "5" selects
            // ActiveState and drops the bottom button.
            val theCardId = state.chargingCardData?.cardId
            // weight(1F) gives this column all the height the bottom button leaves free. The
            // content scrolls inside that space while the button stays pinned below it.
            Column(
                modifier = Modifier.weight(1F).verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                RfidCardHeader(theCardId)

                if (theCardId == null) {
                    // While generalLoading is true the info line switches to the activation
                    // wording, otherwise it shows the not-activated text. A null user input is
                    // passed to the field as an empty string.
                    InactiveState(
                        infoText =
                            if (state.generalLoading) {
                                stringResource(id = R.string.charging_rfid_card_details_infoline_activation)
                            } else {
                                stringResource(id = R.string.charging_rfid_card_details_infoline_not_activated)
                            },
                        hasError = state.rfidCardNumberInvalid,
                        userInput = state.rfidCardNumberUserInput ?: "",
                        onUserInputChanged = onRfidCardNumberUserInputChanged,
                    )
                } else {
                    ActiveState()
                }
            }
            // The button sits outside the scrolling column, so it never scrolls away. It is
            // composed only in the inactive layout.
            if (theCardId == null) {
                BottomButtonContainer(
                    canActivate = state.canActivateRfidCard,
                    loading = state.generalLoading,
                    onActivate = onActivateRfidCard,
                )
            }
        }

        // The dialog is composed for as long as generalErrorMessage is non-null. Its onDismiss
        // does nothing, so it goes away only when the OK button's callback leads the view model to
        // clear the message.
        state.generalErrorMessage?.let {
            MBDialogBuilder(onDismiss = {})
                .setTitle(stringResource(id = R.string.general_error_title))
                .setMessage(it)
                .setPositiveButton(text = stringResource(id = R.string.general_ok), onClick = dismissErrorDialogAction)
                .Show()
        }
    }
}

/**
 * Header band on the layer_1 background. It always shows the card image, and adds the card number
 * label and value only when a card id is present.
 */
@Composable
private fun RfidCardHeader(cardId: String?) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.layer_1)),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MBUnit_x4, vertical = MBUnit_x5_5),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The 0.2 / 0.6 / 0.2 weights center the image at 60% of the row width. For
                // example, a 300-unit row gives 60-unit spacers on each side and a 180-unit image.
                // FillWidth then scales the image's height to match that width.
                Spacer(Modifier.weight(0.2F))
                Image(
                    painter = painterResource(id = R.drawable.chargingcard),
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth,
                    modifier =
                        Modifier
                            .weight(0.6F)
                            .fillMaxWidth(),
                )
                Spacer(Modifier.weight(0.2F))
            }
            // With a null id the header holds only the image. The inactive form below supplies the
            // number entry instead.
            if (cardId != null) {
                Spacer(Modifier.height(MBUnit_x4))
                MBText(
                    stringResource(id = R.string.charging_rfid_card_details_card_number_label),
                    MBTextStyle.CAPTION,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MBThemeProvider.colorScheme.textSecondary,
                )
                MBText(
                    text = cardId,
                    style = MBTextStyle.BODY,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}

/**
 * Layout for an already activated card. It shows a success-colored status headline in a card,
 * followed by a secondary caption, and takes no inputs or callbacks.
 */
@Composable
private fun ActiveState() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(MBUnit_x4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MBBasicCard {
            MBText(
                stringResource(id = R.string.charging_card_state_active),
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally),
                style = MBTextStyle.HEADLINE,
                color = MBThemeProvider.colorScheme.textSuccess,
            )
        }
        Spacer(Modifier.height(MBUnit_x4))
        MBText(
            stringResource(id = R.string.charging_rfid_card_details_infobox_caption),
            MBTextStyle.SUB_HEADLINE,
            color = MBThemeProvider.colorScheme.textSecondary,
        )
    }
}

/**
 * Card number entry form. The field shows userInput and reports each edit through
 * onUserInputChanged. The displayed text changes only when the caller passes a new userInput back
 * in.
 */
@Composable
private fun InactiveState(
    infoText: String,
    hasError: Boolean,
    userInput: String,
    onUserInputChanged: (String) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = MBUnit_x4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(MBUnit_x4))
        MBInfoLine(text = infoText)
        Spacer(Modifier.height(MBUnit_x4))
        // The label reuses the same card number string that the header shows for an activated
        // card.
        val textProps =
            MBTextFieldDefaults.textProperties(labelText = stringResource(id = R.string.charging_rfid_card_details_card_number_label))

        MBTextField(
            text = userInput,
            onValueChange = { onUserInputChanged(it) },
            properties = textProps,
            iconProperties =
                MBTextFieldDefaults.iconProperties(
                    trailingIconType = if (hasError) IconType.ERROR else IconType.CLEAR,
                ),
            behavior =
                MBTextFieldDefaults.textFieldBehavior()
                    .copy(setError = hasError, singleLine = true),
        )
        // The invalid-code warning is composed only alongside the error styling. Both are driven
        // by the same rfidCardNumberInvalid flag in the state.
        if (hasError) {
            Spacer(Modifier.height(MBUnit_x2))
            MBText(
                style = MBTextStyle.CAPTION,
                color = MBThemeProvider.colorScheme.textStatusWarning,
                modifier = Modifier.padding(start = MBUnit_x4),
                text = stringResource(id = R.string.charging_rfid_card_details_activation_error_invalid_code),
            )
        }
        Spacer(Modifier.height(MBUnit_x4))
    }
}

/**
 * Full-width activate button on the layer_1 background. enabled comes from canActivate and the
 * processing indicator from loading, both of which the caller reads from the state.
 */
@Composable
private fun BottomButtonContainer(
    canActivate: Boolean,
    loading: Boolean,
    onActivate: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.layer_1)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
    ) {
        MBSecondaryButton(
            text = stringResource(id = R.string.charging_rfid_card_details_activate_card_button_title),
            enabled = canActivate,
            isProcessing = loading,
            onClick = { onActivate() },
            modifier = Modifier.fillMaxWidth().padding(MBUnit_x4),
        )
    }
}

/**
 * Preview of the content under the design theme, rendered once for each layout direction supplied
 * by LayoutDirectionProvider, so right-to-left mirroring can be checked.
 */
@ThemePreviews
@Composable
private fun ChargingContractRfidScreenPreview(
    @PreviewParameter(LayoutDirectionProvider::class) direction: LayoutDirection,
) {
    // Overrides the layout direction only for this subtree. The real screen does not use this
    // override.
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        MBUiDesignTheme {
            // The card data here has a non-null cardId, so this preview renders only the active
            // layout with the card number header. The form, the loading text and the error dialog
            // need a state without a card id, or with an error message, to show.
            ChargingContractRfidScreenContent(
                ChargingContractManagementState(
                    contractData =
                        ContractData(
                            packageSubtitle = "MB_FLAT",
                            packageFlatName = "For the first 400 kWh per month you pay a flat price of 1,23€.",
                            contractId = "meCharge_123x456",
                            vehicleModel = "EQS 580 4MATIC SUV",
                            statusSubtitle = "until 01.01.2026",
                            packageFooter = "until 01.01.2026",
                            contractStatus = ContractStatus.ACTIVE,
                        ),
                    contractSubtitle = "The Service Mercedes me Charge is powered by CHARGEVr",
                    chargingCardData =
                        ChargingCardData(
                            cardId = "5",
                            subtitle = "DE-A-1234 72-0",
                            activationStatus = ActivationStatus.ACTION_REQUIRED,
                        ),
                ),
                onRfidCardNumberUserInputChanged = {},
                onActivateRfidCard = {},
                dismissErrorDialogAction = {},
            )
        }
    }
}
