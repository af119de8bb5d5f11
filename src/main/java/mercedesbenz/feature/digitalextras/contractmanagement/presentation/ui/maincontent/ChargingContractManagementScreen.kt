/*
 * Renders the charging contract management screen in Compose. The entry composable gets a view
 * model scoped to the hosting activity, reads its state and hands it, with callbacks, to a
 * stateless content composable. That content shows the contract, payment method and charging card
 * sections once the state is initialized, and stacks a spinner or an error dialog over them while
 * loading or when an error message is set. Cancelling goes through two local dialog flags: the
 * button opens either an informational dialog or a yes/no confirmation, and only Yes calls into
 * the view model. A preview feeds a fixed state and no-op callbacks into the same content.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.maincontent

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ContractStatus
import com.branovex.mbuidesignkit.components.cards.InfoLineType
import com.branovex.mbuidesignkit.components.cards.MBInfoLine
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryTextButton
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ActivationStatus
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ChargingCardData
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ContractCancellationActionState
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ContractData
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.navigation.LocalNavigation
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.ChargingContractManagementState
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.ChargingContractManagementViewModel
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.ChargingContractManagementViewModelFactory
import mercedesbenz.feature.digitalextras.destinations.ChargingContractManagementScreenDestination
import mercedesbenz.feature.digitalextras.destinations.ChargingContractRfidScreenDestination
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.mainContent.PaymentCard
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model.CreditCardData

/**
 * Screen entry point. The default view model is stored in the ComponentActivity found from the
 * current context, so every screen of that activity requesting it this way shares one instance;
 * when findComponentActivity returns null, composition fails with IllegalStateException.
 */
@Composable
fun ChargingContractManagementScreen(
    model: ChargingContractManagementViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.findComponentActivity()
            ?: throw IllegalStateException("No ComponentActivity found"),
        factory = ChargingContractManagementViewModelFactory(LocalContext.current)
    ),
    destinationNavigator: DestinationsNavigator
) {
    // Delegating to the view model's state makes this composable recompose whenever a new state
    // value is published.
    val state by model.state

    ChargingContractManagementScreenContent(
        state = state,
        openMPayAssetPickerAction = { model.openMPayAssetPicker() },
        openChargingCardDetailsAction = {
            destinationNavigator.navigate(ChargingContractRfidScreenDestination()) {
                // Before pushing the RFID screen, the back stack is popped down to this screen
                // (kept, since popUpTo is not inclusive by default), so going back from the RFID
                // screen returns here.
                popUpTo(ChargingContractManagementScreenDestination)
            }
        },
        cancelContractAction = { model.cancelContract() },
        dismissErrorDialogAction = { model.dismissErrorDialog() },
        stringProvider = model.stringProvider
    )
}

/**
 * Stateless content: it only reads the given state and forwards user actions to the callbacks,
 * which is what lets the preview drive it with a fixed state.
 */
@Composable
private fun ChargingContractManagementScreenContent(
    state: ChargingContractManagementState,
    openMPayAssetPickerAction: () -> Unit,
    openChargingCardDetailsAction: () -> Unit,
    cancelContractAction: () -> Unit,
    dismissErrorDialogAction: () -> Unit,
    stringProvider: StringProvider
) {
    // The legal toolbar icon uses this navigator from the composition local, not the
    // DestinationsNavigator passed to the entry screen.
    val digitalExtrasNavigator = LocalNavigation.current.digitalExtrasNavigator
    // Remembered at this level rather than inside DefaultScreenState, so the scroll position
    // survives that section leaving and re-entering composition when initialized toggles.
    val scrollState = rememberScrollState()
    ChargingContractManagementScaffold(
        appBarTitle = stringResource(R.string.charging_contract_management_details_nav_bar_title),
        actionIcons = listOf(
            MBIconButtonProperties(
                icon = MBIconDefaults.iconResource(R.drawable.ic_legal_toolbar, ""),
                onClick = { digitalExtrasNavigator.openLegal() }
            )
        )
    ) {
        // Box children are drawn in order, so the loading or error layer declared after the main
        // content is drawn on top of it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .background(colorResource(R.color.layer_0))
        ) {
            // Until the state is initialized no sections are drawn, so the screen is empty apart
            // from any spinner or error dialog below.
            if (state.initialized) {
                DefaultScreenState(
                    state,
                    scrollState,
                    openMPayAssetPickerAction = openMPayAssetPickerAction,
                    openChargingCardDetailsAction = openChargingCardDetailsAction,
                    cancelContractAction = cancelContractAction,
                    stringProvider
                )
            }
            when {
                // Loading is checked first: if generalLoading is true and an error message is also
                // set, only the spinner shows and the error dialog waits until loading ends.
                state.generalLoading -> {
                    LoadingScreenState()
                }

                // The error dialog stays for as long as generalErrorMessage is non-null, so
                // closing it depends on the view model clearing that message.
                state.generalErrorMessage != null -> {
                    ErrorScreenState(state.generalErrorMessage, dismissErrorDialogAction)
                }
            }
        }
    }
}

/**
 * Full-size box that centres a large spinner over whatever content is behind it.
 */
@Composable
private fun LoadingScreenState() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        MBSpinner(size = MBSpinnerSize.Large)
    }
}

/**
 * Scrollable body with the three sections and the cancel button, plus the two dialogs it can open.
 */
@Composable
private fun DefaultScreenState(
    state: ChargingContractManagementState,
    scrollState: ScrollState,
    openMPayAssetPickerAction: () -> Unit,
    openChargingCardDetailsAction: () -> Unit,
    cancelContractAction: () -> Unit,
    stringProvider: StringProvider
) {
    // Dialog flags live only in this composable's remembered state; they reset when
    // DefaultScreenState leaves composition and, being plain remember, are not saved across
    // configuration changes.
    val showCancellationDialog = remember { mutableStateOf(false) }
    val showOutstandingPaymentDialog = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.layer_0))
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(MBUnit_x4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MBText(
                text = stringResource(R.string.charging_contract_management_contract_information_title),
                style = MBTextStyle.OVERLINE,
                modifier = Modifier,
                color = MBThemeProvider.colorScheme.textSecondary
            )
            Spacer(modifier = Modifier.height(MBUnit_x2))
            ContractCard(contractData = state.contractData)
            // The spacer sits inside the let so that a null subtitle leaves no empty gap below the
            // contract card.
            state.contractSubtitle?.let {
                Spacer(modifier = Modifier.height(MBUnit_x2))
                MBText(
                    text = it,
                    style = MBTextStyle.SUB_HEADLINE,
                    modifier = Modifier,
                    color = MBThemeProvider.colorScheme.textSecondary
                )
            }
            Spacer(modifier = Modifier.height(MBUnit_x8))
            MBText(
                text = stringResource(R.string.charging_contract_management_payment_method_title),
                style = MBTextStyle.OVERLINE,
                modifier = Modifier,
                color = MBThemeProvider.colorScheme.textSecondary
            )
            Spacer(modifier = Modifier.height(MBUnit_x2))
            // Credit card loading is tracked apart from generalLoading and passed through to
            // PaymentCard along with the asset picker callback.
            PaymentCard(
                creditCardData = state.creditCardData,
                loading = state.creditCardLoading,
                openMPayAssetChooserAction = openMPayAssetPickerAction,
                stringProvider = stringProvider
            )
            // Same pattern as the subtitle: a null paymentInfo removes both the warning line and
            // its spacer.
            state.paymentInfo?.let {
                Spacer(modifier = Modifier.height(MBUnit_x2))
                MBInfoLine(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    type = InfoLineType.WARNING
                )
            }
            Spacer(modifier = Modifier.height(MBUnit_x8))
            MBText(
                text = stringResource(R.string.charging_contract_management_charging_card_title),
                style = MBTextStyle.OVERLINE,
                modifier = Modifier,
                color = MBThemeProvider.colorScheme.textSecondary
            )
            Spacer(modifier = Modifier.height(MBUnit_x2))
            ChargingCard(
                state.chargingCardData,
                openChargingCardDetailsAction
            )
            Spacer(modifier = Modifier.height(MBUnit_x6_5))
            // Hidden removes the button, Disabled shows it but not clickable, and any other state
            // enables it. On tap, a state with textual info opens only the informational dialog
            // and never the confirmation, so cancelling is impossible from that state; without
            // textual info the yes/no confirmation opens.
            if (state.contractCancellationActionState !is ContractCancellationActionState.Hidden) MBSecondaryTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MBUnit_x4,
                        top = 0.dp,
                        end = MBUnit_x4,
                        bottom = MBUnit_x4
                    ),
                text = stringResource(R.string.charging_contract_management_cancel_contract),
                enabled = state.contractCancellationActionState !is ContractCancellationActionState.Disabled,
                icon = MBIconDefaults.iconResource(
                    R.drawable.ic_delete,
                    stringResource(R.string.charging_contract_management_cancel_contract)
                ),
                onClick = {
                    if (state.contractCancellationActionState.hasTextualInfo) {
                        showOutstandingPaymentDialog.value = true
                    } else {
                        showCancellationDialog.value = true
                    }
                }
            )
        }
    }
    // Title and message are re-read from the current state on every recomposition, so the dialog
    // text follows state changes while it is open.
    if (showOutstandingPaymentDialog.value) {
        val title = state.contractCancellationActionState.title
        val message = state.contractCancellationActionState.message
        ShowOutstandingPaymentDialog(title, message) {
            showOutstandingPaymentDialog.value = false
        }
    }
    // Yes clears the flag before calling cancelContractAction, so the confirmation closes at once
    // and the outcome reaches the screen only through new state such as loading or an error
    // message.
    if (showCancellationDialog.value) {
        ShowContractCancellationDialog(onNoClick = {
            showCancellationDialog.value = false
        }, onYesClick = {
            showCancellationDialog.value = false
            cancelContractAction()
        })
    }
}

/**
 * Informational dialog whose OK button runs onPositiveClick, which the caller uses to clear its
 * flag.
 */
@Composable
private fun ShowOutstandingPaymentDialog(
    title: String?,
    message: String?,
    onPositiveClick: () -> Unit
) {
    // Both texts are required; if either is null nothing is drawn.
    if (title != null && message != null) {
        MBDialogBuilder(onDismiss = { })
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(text = stringResource(R.string.general_ok)) {
                onPositiveClick()
            }
            .Show()
    }
}

/**
 * Yes/no confirmation; each button just runs its callback, and the caller decides which one clears
 * the flag and which also cancels.
 */
@Composable
private fun ShowContractCancellationDialog(
    onNoClick: () -> Unit,
    onYesClick: () -> Unit
) {
    // The onDismiss lambda is empty, so only the button callbacks change any state here.
    MBDialogBuilder(onDismiss = { })
        .setTitle(stringResource(R.string.charging_contract_management_cancellation_confirmation_dialog_title))
        .setMessage(stringResource(R.string.charging_contract_management_cancellation_confirmation_dialog_message))
        .setPositiveButton(text = stringResource(R.string.general_yes)) {
            onYesClick()
        }
        .setNegativeButton(text = stringResource(R.string.general_no)) {
            onNoClick()
        }
        .Show()
}

/**
 * Error dialog with a single OK button wired to dismissErrorDialogAction.
 */
@Composable
private fun ErrorScreenState(text: String, dismissErrorDialogAction: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        MBDialogBuilder(onDismiss = { })
            .setTitle(stringResource(R.string.general_error_title))
            .setMessage(text)
            .setPositiveButton(text = stringResource(R.string.general_ok)) {
                dismissErrorDialogAction()
            }
            .Show()
    }
}

/**
 * Preview run for each layout direction supplied by LayoutDirectionProvider and annotated with
 * ThemePreviews.
 */
@ThemePreviews
@Composable
private fun ChargingContractManagementScreenPreview(
    @PreviewParameter(LayoutDirectionProvider::class) layoutDirection: LayoutDirection
) {
    val context = LocalContext.current
    // The state sets initialized to true and leaves loading and error at their constructor
    // defaults, so the preview is meant to show the default sections; paymentInfo and
    // contractSubtitle are set so that both optional lines appear.
    val profileState = ChargingContractManagementState(
        contractData = ContractData(
            statusSubtitle = "until 01.01.2026",
            contractStatus = ContractStatus.ACTIVE,
            packageFooter = "until 01.01.2026",
            packageSubtitle = "MB_FLAT",
            packageFlatName = "For the first 400 kWh per month you pay a flat price of 1,23\u20ac.",
            vehicleModel = "EQS 580 4MATIC SUV",
            contractId = "user_123x456"
        ),
        chargingCardData = ChargingCardData(
            cardId = "5",
            subtitle = "DE-A-1234 72-0",
            activationStatus = ActivationStatus.ACTION_REQUIRED
        ),
        paymentInfo = stringResource(R.string.charging_contract_management_payment_method_expired),
        contractSubtitle = "The Service Example Mobility is powered by Example Provider",
        initialized = true
    )
    // Overrides the layout direction for the subtree so both left-to-right and right-to-left
    // rendering can be checked.
    CompositionLocalProvider(
        LocalLayoutDirection provides layoutDirection
    ) {
        MBUiDesignTheme {
            ChargingContractManagementScreenContent(
                state = profileState,
                openMPayAssetPickerAction = {},
                openChargingCardDetailsAction = {},
                cancelContractAction = {},
                dismissErrorDialogAction = {},
                stringProvider = object : StringProvider {
                    // Plain resource lookups go straight to the preview context.
                    override fun getString(resourceId: Int): String {
                        return context.getString(resourceId)
                    }

                    override fun getString(resourceId: Int, vararg formatArgs: Any): String {
                        // Formatted strings are not supported in the preview
                        return ""
                    }
                }
            )
        }
    }
}
