/*
 * Builds the Compose screen for editing a billing address inside a bottom sheet.
 * EditBillingAddressPage gets its view model from Koin, collects the view model's UI state with
 * lifecycle awareness, shows whatever dialog that state describes, and hands the address content
 * to LeafPage. EditBillingAddressContent lays out the inputs and the done button in a scrollable
 * column, and AddressFields draws each input by its state type, followed by the optional vehicle
 * registration and privacy sections. Focus requesters for the first editable input and the done
 * button travel upward through callbacks into remembered state on the page, which passes them on
 * to LeafPage.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.ErrorHandlingInput
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components.DatePickerDialog
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components.InputHint
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components.Spinner
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components.TextFieldValidation
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components.VehicleRegistrationFooter
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialog
import com.ixtatia.sdk.ecommerce.ui.components.HtmlText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.contentLastItemFocus
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun EditBillingAddressPage(
    closeBottomSheet: () -> Unit
) {
    val viewModel: EditBillingAddressViewModel = koinViewModel()
    // A back press closes the sheet first and then resets the view model, the same pair of calls
    // LeafPage's close action makes, so both exits leave the view model in the same state.
    BackHandler {
        closeBottomSheet()
        viewModel.reset()
    }

    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes the
    // page.
    val uiStateCollected =
        viewModel
            .uiStateFlow
            .collectAsStateWithLifecycle()

    val state = uiStateCollected.value.data
    // The dialog state is passed in on every recomposition, so whether anything shows depends only
    // on that state.
    EcomDialog(uiState = state.addressContentUIState.dialogUiState)

    // Held in remembered mutable state so that when the content reports a requester, the page
    // recomposes and LeafPage receives it; the value stays null until the content reports one.
    val firstItemFocusRequester =
        remember {
            mutableStateOf<FocusRequester?>(null)
        }

    val lastItemFocusRequester =
        remember {
            mutableStateOf<FocusRequester?>(null)
        }

    LeafPage(
        modifier = Modifier.fillMaxHeight(),
        title = localizedText(key = "billingAddress_pageTitle").value,
        pageUiState = state.getPageUiState(),
        firstItemFocus = firstItemFocusRequester.value,
        lastItemFocus = lastItemFocusRequester.value,
        closeBottomSheet = {
            closeBottomSheet()
            viewModel.reset()
        }
    ) {
        EditBillingAddressContent(
            state = it.copy(),
            onFirstFocusRequesterSet = { focusRequester ->
                firstItemFocusRequester.value = focusRequester
            },
            onLastFocusRequesterSet = { focusRequester ->
                lastItemFocusRequester.value = focusRequester
            },
            onSaveClick = {
                viewModel.saveAddress(closeBottomSheet)
            }
        )
    }
}

@Composable
internal fun EditBillingAddressContent(
    state: AddressContentUIState,
    onFirstFocusRequesterSet: (FocusRequester) -> Unit,
    onLastFocusRequesterSet: (FocusRequester) -> Unit,
    onSaveClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxSize()
            .pointerInput(Unit) {
                // Tapping the column outside a field clears focus from the fields. The Unit key
                // keeps the detector running across recompositions, so it keeps the focus manager
                // from the first composition.
                detectTapGestures(
                    onTap = { focusManager.clearFocus() }
                )
            }
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        AddressFields(
            onFocusRequesterSet = onFirstFocusRequesterSet,
            state = state
        )

        // The agree label replaces the done label when the state asks for the alternative wording;
        // both come from localized text keys.
        val doneButtonText = if (state.useAlternativeButtonLabel) {
            localizedText("billingAddress_agree_button").value
        } else {
            localizedText("billingAddress_done_button").value
        }

        // The button can be pressed only while the data is valid, and it shows a spinner during
        // saving. contentLastItemFocus reports its requester as the last focus target.
        DesignKitPrimaryButton(
            text = doneButtonText,
            enabled = state.dataIsValid,
            showSpinner = state.showSaving,
            modifier = Modifier
                .padding(top = 40.dp, bottom = 20.dp)
                .requiredHeight(50.dp)
                .fillMaxWidth()
                .contentLastItemFocus(onLastFocusRequesterSet)
                .addIdForUiTests("billingAddress_done_button"),
            onClick = onSaveClick
        )
    }
}

@Composable
internal fun AddressFields(
    onFocusRequesterSet: (FocusRequester) -> Unit,
    state: AddressContentUIState
) {

    val inputs = state.inputs
    // Index of the first input that is not read-only, or -1 if there is none
    val firstEditable = inputs.indexOfFirst { !(it as ErrorHandlingInput).isReadOnly }
    // Created once per AddressFields, so every date input in the list shares this one dialog
    // state.
    val datePickerDialogState = rememberMaterialDialogState()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        inputs.forEachIndexed { idx, item ->
            when (item) {
                is AddressInputUIState.TextInputState -> {
                    // Fields are disabled while saving. Null requesters are dropped before they
                    // reach the callback.
                    TextFieldValidation(
                        state = item,
                        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
                        enabled = !state.showSaving,
                        isFirstItem = firstEditable == idx,
                        setFirstFocusItem = { it?.let(onFocusRequesterSet) }
                    )
                }

                is AddressInputUIState.DatePickerState -> {
                    // The field's showDatePicker callback opens or closes the shared dialog state,
                    // depending on the flag it passes.
                    TextFieldValidation(
                        state = item,
                        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
                        enabled = !state.showSaving,
                        isFirstItem = firstEditable == idx,
                        setFirstFocusItem = { it?.let(onFocusRequesterSet) },
                        showDatePicker = {
                            if (it) {
                                datePickerDialogState.show()
                            } else {
                                datePickerDialogState.hide()
                            }
                        }
                    )

                    // The dialog starts from the field's current input, uses the field label as
                    // its header, and writes the picked date back through the item's own
                    // onValueChange.
                    DatePickerDialog(
                        state = datePickerDialogState,
                        birthday = item.input,
                        header = item.label,
                        onDateChange = item.onValueChange
                    )
                }

                is AddressInputUIState.SpinnerState -> {
                    // Spinner gets !showSaving, the same value text fields receive as enabled. Its
                    // focus callback is passed on directly, without the null filter used for text
                    // fields.
                    Spinner(
                        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
                        showSuccess = !state.showSaving,
                        isThisFirstFocus = firstEditable == idx,
                        setFirstFocusItem = onFocusRequesterSet,
                        state = item
                    )
                }
            }

            // The hint appears directly under whichever input flags it, whatever that input's
            // type.
            if (item.showFiscalCodeHint) {
                InputHint(textKey = "billingAddress_fiscalCode_text")
            }
        }

        // Both optional sections come after all inputs, vehicle registration first.
        if (state.showVehicleRegistration) {
            RegistrationCountry(state)
        }

        if (state.showPrivacyCollectionStatement) {
            PrivacyStatement(state)
        }
    }
}

@Composable
internal fun RegistrationCountry(state: AddressContentUIState) {
    // Nothing is drawn when vehicleRegistration is null, even if showVehicleRegistration is true.
    state.vehicleRegistration?.let { registration ->
        VehicleRegistrationFooter(
            allowedRegistrationCountries = registration.options,
            selectedPosition = registration.registrationCountrySpinnerPosition,
            onSpinnerPositionChanged = registration.onSpinnerPositionChanged,
            enabled = !state.showSaving
        )
    }
}

@Composable
internal fun PrivacyStatement(state: AddressContentUIState) {
    // A null statement is turned into an empty string with orEmpty before it reaches HtmlText.
    val text = state.privacyCollectionStatement.orEmpty()
    val styles = EcomThemeProvider.typography
    val color = EcomThemeProvider.colorScheme
    // Links use the same grey as the body text, so only the underline sets them apart.
    val linkStyle = SpanStyle(
        color = EcomThemeProvider.colorScheme.grey2_Alpha,
        textDecoration = TextDecoration.Underline
    )

    HtmlText(
        htmlString = text,
        textStyle = styles.mbCaptionText,
        color = color.grey2_Alpha,
        modifier = Modifier
            .padding(vertical = 8.dp)
            .addIdForUiTests("billing_address_privacy_collection_statement"),
        linkStyle = linkStyle
    )
}
