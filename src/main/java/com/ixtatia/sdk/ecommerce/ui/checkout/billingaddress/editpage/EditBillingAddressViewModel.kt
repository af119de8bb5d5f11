/*
 * Manages the edit-billing-address screen: it loads the address together with its field rules,
 * builds one input state per mandatory rule, loads the allowed vehicle registration countries, and
 * saves the edited address and the registration country. All screen state lives in a single
 * EditBillingAddressUIState that every method changes in place. After a change, emitUpdatedData
 * wraps that object in a new MultipleEmitableData so the StateFlow publishes it again. Loading
 * starts in init from two flows: the address-and-rules flow, and a combination of vehicle
 * information with feature flags. Saving runs saveAddress, then saveChanges, then the address save
 * when needed, then saveRegistrationCountry when the country changed, and finally the caller's
 * callback.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage

import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.address.AddressProvider
import com.ixtatia.sdk.ecommerce.businesslogic.address.FailedConsistencyCheckException
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.provider.FeatureProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.address.CheckoutAddressResponse
import com.ixtatia.sdk.ecommerce.models.address.FieldType
import com.ixtatia.sdk.ecommerce.models.address.Rule
import com.ixtatia.sdk.ecommerce.models.address.VehicleRegistrationCountriesResponseItem
import com.ixtatia.sdk.ecommerce.network.toFetchState
import com.ixtatia.sdk.ecommerce.network.toThrowable
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util.MultipleEmitableData
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util.getValidationMessagesForInputs
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util.setData
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util.VehicleRegistration
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialogUiState
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * featureProvider and vehicleInfoProvider are not stored and are used only to build the combined
 * flow in init; the other three dependencies are used throughout saving and loading.
 */
internal class EditBillingAddressViewModel(
    private val addressProvider: AddressProvider,
    private val cartInstanceManager: CartInstanceManager,
    private val localizedTextStorage: LocalizedTextStorage,
    featureProvider: FeatureProvider,
    vehicleInfoProvider: VehicleInfoProvider,
) : IsolatedKoinViewModel() {

    /**
     * Snapshot of the address from the first successful fetch. It stays null until then, and being
     * non-null stops later emissions and reset from overwriting the inputs the user is editing.
     * saveChanges copies it as the base for the save request.
     */
    private var address: Address? = null
    /**
     * Shared by the initial UI state and by the validate lambda of every input built in
     * updateAddressContentUIState.
     */
    private val validator: AddressInputValidator = AddressInputValidator(localizedTextStorage)
    /**
     * The initial state links updateFlow back to emitUpdatedData, so code holding only the UI
     * state can still trigger a re-emission of the same mutated object.
     */
    private val _uiStateFlow = MutableStateFlow(
        MultipleEmitableData(
            EditBillingAddressUIState(
                addressInputValidator = validator,
                updateFlow = { viewModelScope.launch { emitUpdatedData() } },
                onErrorButtonClicked = { onErrorButtonClicked() }
            )
        )
    )
    val uiStateFlow: StateFlow<MultipleEmitableData<EditBillingAddressUIState>> =
        _uiStateFlow.asStateFlow()

    /**
     * Always reads the object inside the current wrapper, so writes through this getter change the
     * published state directly without creating a copy.
     */
    val uiState: EditBillingAddressUIState get() = uiStateFlow.value.data

    /**
     * Taken from the same successful response as address. updateAddressContentUIState filters it
     * to mandatory rules, and saveChanges passes it to both the comparison and the save.
     */
    private var rules: List<Rule> = emptyList()

    init {
        viewModelScope.launch {
            // Only a Success that arrives while address is still null fills address, rules and
            // inputs. Every emission, including Loading or Error after the first success, is still
            // written to loadingAddressState.
            addressProvider.addressAndRulesFlow.collectLatest { fetchState ->
                if (fetchState is FetchState.Success && address == null) {
                    rules = fetchState.data.rules
                    address = fetchState.data.address
                    updateAddressContentUIState(fetchState.data)
                }
                uiState.loadingAddressState = fetchState
            }
        }

        // Recomputes whenever either source emits. When no FIN or VIN is available, an empty
        // string is passed to the vehicle-information lookup.
        combine(
            addressProvider.getCpasVehicleInformationFlow(
                vehicleInfoProvider.getFinOrVin() ?: ""
            ),
            featureProvider.featureFlow
        ) { vehicleInfoState, registrationCountryFlagState ->
            if (vehicleInfoState is FetchState.Success) {
                // Later read by updateAllowedRegistrationCountries to choose the spinner's default
                // position.
                uiState.addressContentUIState.preSelectedRegistrationCountry =
                    vehicleInfoState.data.registrationCountry
            }
            if (registrationCountryFlagState is FetchState.Success) {
                uiState.addressContentUIState.registrationCountryMandatory =
                    registrationCountryFlagState.data.registrationCountryMandatory
            }

            uiState.cpasVehicleInformationLoadingState = vehicleInfoState
            uiState.registrationCountryRuleLoadingState = registrationCountryFlagState

            // launch returns at once, so the transform finishes without waiting for the countries
            // request. Each emission starts its own request.
            viewModelScope.launch {
                updateAllowedRegistrationCountries()
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Reloads the address state through reset. Registration countries are fetched again only if
     * their last load ended in an error.
     */
    fun onErrorButtonClicked() {
        reset()

        if (uiState.allowedRegistrationCountriesLoadingState is FetchState.Error) {
            viewModelScope.launch { updateAllowedRegistrationCountries() }
        }
    }

    /**
     * Position 0 is the no-country slot, because real countries start at position 1 (see
     * updateAllowedRegistrationCountries). The flow's current value is read once instead of being
     * collected. Because of the address guard, inputs are rebuilt only if no address was loaded
     * before.
     */
    fun reset(): Job = viewModelScope.launch {
        uiState.addressContentUIState.vehicleRegistration?.registrationCountrySpinnerPosition =
            0

        val fetchState = addressProvider.addressAndRulesFlow.value
        viewModelScope.launch {
            if (fetchState is FetchState.Success && address == null) {
                rules = fetchState.data.rules
                address = fetchState.data.address
                updateAddressContentUIState(fetchState.data)
            }
            uiState.loadingAddressState = fetchState
        }
    }

    // Wraps the current state in a new container so that the state flow emits it again
    private suspend fun emitUpdatedData() {
        _uiStateFlow.emit(MultipleEmitableData(uiState))
    }

    /**
     * When loadVehicleRegistration is false, the result is an empty success and no request is
     * made. Otherwise the fetch result decides the loading state: Left means success with the
     * country list, and Right means failure.
     */
    private suspend fun updateAllowedRegistrationCountries() {
        uiState.allowedRegistrationCountriesLoadingState =
            if (!uiState.loadVehicleRegistration) {
                FetchState.emptySuccess
            } else {
                // Set before the await so the UI can show loading. The outer assignment then
                // replaces it with the final result.
                uiState.allowedRegistrationCountriesLoadingState = FetchState.Loading

                when (val result =
                    addressProvider.fetchAllowedVehicleRegistrationCountriesAsync().await()) {
                    is Either.Left -> {
                        val allowedVehicleRegistrationCountriesResponseItems = result.value

                        // Computes a spinner position, not a country: 0 when nothing matches,
                        // otherwise the list index plus 1. For example, with the list [DE, FR, IT]
                        // and a preselected FR, indexOf gives 1, so the position is 2. A null or
                        // unlisted preselection gives 0.
                        val defaultCountry = allowedVehicleRegistrationCountriesResponseItems
                            .firstOrNull {
                                it.isocode == uiState.addressContentUIState.preSelectedRegistrationCountry
                            }
                            .let { defaultCountry ->
                                if (defaultCountry == null) 0 else {
                                    allowedVehicleRegistrationCountriesResponseItems.indexOf(
                                        defaultCountry
                                    ) + 1
                                }
                            }

                        // Replaces the whole VehicleRegistration, so any position the user chose
                        // earlier is reset to the computed default on every refetch.
                        uiState.addressContentUIState.vehicleRegistration = VehicleRegistration(
                            allowedVehicleRegistrationCountriesResponseItems,
                            defaultCountry,
                            onSpinnerPositionChanged = {
                                viewModelScope.launch {
                                    // Stores the newly chosen position, then re-emits so the UI
                                    // shows the new selection.
                                    uiState.addressContentUIState.vehicleRegistration?.registrationCountrySpinnerPosition =
                                        it
                                    viewModelScope.launch {
                                        emitUpdatedData()
                                    }
                                }
                            },
                            localizedTextStorage = localizedTextStorage
                        )

                        FetchState.emptySuccess
                    }

                    is Either.Right -> {
                        FetchState.Error(result.value)
                    }
                }
            }
    }

    /**
     * After a failed consistency check, every input is validated and the state is re-emitted so
     * errors appear, and saving starts only if all data is valid. In the normal case saving starts
     * with no local validation.
     */
    fun saveAddress(
        onAddressEditingFinished: () -> Unit
    ) {
        if (uiState.addressContentUIState.consistencyCheckFailed) {
            uiState.addressContentUIState.validateAll()

            viewModelScope.launch {
                emitUpdatedData()
            }

            if (uiState.addressContentUIState.dataIsValid) {
                viewModelScope.launch {
                    saveChanges(onAddressEditingFinished)
                }
            }
        } else {
            viewModelScope.launch {
                saveChanges(onAddressEditingFinished)
            }
        }


    }

    private suspend fun saveChanges(
        onAddressEditingFinished: () -> Unit,
    ) {
        uiState.savingAddressState = FetchState.Loading

        // The three maps are copied into new mutable maps, so setData does not change the stored
        // address. When no address was loaded, a fresh Address() is used instead.
        val copy = address?.copy(
            dataStrings = address?.dataStrings.orEmpty().toMutableMap(),
            dataObjects = address?.dataObjects.orEmpty().toMutableMap(),
            otherData = address?.otherData.orEmpty().toMutableMap()
        ) ?: Address()

        copy.setData(uiState.addressContentUIState)

        // The address is sent if its mandatory data changed, or whenever the consistency check
        // failed, even if nothing changed. If address is null, the comparison gives false, so only
        // the consistency flag can force the update.
        val updateAddressCopy = address?.isMandatoryDataDifferent(
            copy,
            rules
        ) == true || uiState.addressContentUIState.consistencyCheckFailed

        if (updateAddressCopy) {
            when (val result = addressProvider.saveAddress(copy, rules).await()) {
                is Either.Left -> {
                    // Refreshes the cart after a successful address save; the returned deferred
                    // result is not awaited.
                    cartInstanceManager.cartProvider.value.fetchCartAsync()

                    // The registration country is saved only after the address. Passing true stops
                    // saveRegistrationCountry from refreshing the cart a second time.
                    if (uiState.addressContentUIState.registrationCountryChanged) {
                        val selectedRegistrationCountry =
                            uiState.addressContentUIState.vehicleRegistration?.selectedRegistrationCountry
                                ?: run {
                                    // When no country is selected, saving ends in an error and the
                                    // callback is not invoked.
                                    uiState.savingAddressState =
                                        FetchState.Error("Vehicle Registration Country was not selected")
                                    return
                                }

                        saveRegistrationCountry(
                            selectedRegistrationCountry,
                            true,
                            onAddressEditingFinished
                        )
                    } else {
                        uiState.addressContentUIState.dialogUiState = EcomDialogUiState.Hidden
                        uiState.savingAddressState = FetchState.Loading
                        onAddressEditingFinished()
                    }
                }

                is Either.Right -> {
                    // Server validation errors that match an input are shown inline on that field
                    // and no dialog appears. Any other failure opens the error dialog instead.
                    var foundRemoveErrorMessages = false
                    val validationMessagesForInputs = result.value.getValidationMessagesForInputs(
                        inputs = uiState.addressContentUIState.inputs
                    )

                    if (validationMessagesForInputs.isNotEmpty()) {
                        validationMessagesForInputs.forEach { (input, message) ->
                            input.errorText = message
                        }
                        foundRemoveErrorMessages = true
                    }

                    if (foundRemoveErrorMessages) {
                        uiState.savingAddressState = FetchState.emptySuccess
                        uiState.addressContentUIState.dialogUiState = EcomDialogUiState.Hidden
                    } else {
                        // Set before showErrorDialog, so the dialog is created with isLoading
                        // false.
                        uiState.savingAddressState = result.toFetchState()
                        showErrorDialog(onAddressEditingFinished)

                        // Setting this flag makes the next saveAddress validate all inputs first,
                        // and makes saveChanges send the address even if it is unchanged.
                        if (result.value.toThrowable() is FailedConsistencyCheckException) {
                            uiState.addressContentUIState.consistencyCheckFailed = true
                        }
                    }
                }
            }
        } else {
            // The address needs no update, so at most the registration country is saved. Passing
            // false lets saveRegistrationCountry refresh the cart itself.
            if (uiState.addressContentUIState.registrationCountryChanged) {
                val selectedRegistrationCountry =
                    uiState.addressContentUIState.vehicleRegistration?.selectedRegistrationCountry
                        ?: run {
                            uiState.savingAddressState =
                                FetchState.Error("Vehicle Registration Country was not selected")
                            return
                        }
                saveRegistrationCountry(
                    selectedRegistrationCountry,
                    false,
                    onAddressEditingFinished
                )
            } else {
                uiState.addressContentUIState.dialogUiState = EcomDialogUiState.Hidden
                uiState.savingAddressState = FetchState.Loading
                onAddressEditingFinished()
            }
        }
    }

    /**
     * On success it hides the dialog, marks saving as done, refreshes the cart only when no
     * address save has done so already, and calls the callback. On failure only the error state is
     * set.
     */
    suspend fun saveRegistrationCountry(
        selectedRegistrationCountry: VehicleRegistrationCountriesResponseItem,
        addressChanged: Boolean = false,
        onEditingFinished: () -> Unit
    ) {
        when (val result =
            addressProvider.putRegistrationCountryAsync(selectedRegistrationCountry).await()) {
            is Either.Left -> {
                uiState.addressContentUIState.dialogUiState = EcomDialogUiState.Hidden
                uiState.savingAddressState = FetchState.emptySuccess
                if (!addressChanged) {
                    cartInstanceManager.cartProvider.value.fetchCartAsync()
                }
                onEditingFinished()
            }

            is Either.Right -> {
                uiState.savingAddressState = FetchState.Error(result.value)
            }
        }
    }

    /**
     * isLoading is read once, when the dialog is created. retry runs the whole saveChanges again
     * with the same callback, and close hides the dialog and re-emits.
     */
    fun showErrorDialog(onEditingFinished: () -> Unit) {
        uiState.addressContentUIState.dialogUiState =
            EcomDialogUiState.SaveAddressError(
                isLoading = uiState.savingAddressState is FetchState.Loading,
                retry = {
                    viewModelScope.launch {
                        saveChanges(onEditingFinished)
                    }
                },
                close = {
                    uiState.addressContentUIState.dialogUiState =
                        EcomDialogUiState.Hidden
                    viewModelScope.launch {
                        emitUpdatedData()
                    }
                }
            )
    }

    /**
     * Clears the inputs and rebuilds them in rule order from mandatory rules only. Each field
     * starts from the address value under the rule's key, or "" when that value is missing. Every
     * callback finds its input again by that key.
     */
    fun updateAddressContentUIState(response: CheckoutAddressResponse) {
        uiState.addressContentUIState.inputs.clear()
        val sortedRulesList = rules.filter { it.mandatory == true }
        sortedRulesList.forEach { rule ->
            val data = rule.key?.let { address?.data?.get(it) } ?: ""

            // A rule with no fieldType produces no input.
            when (rule.fieldType ?: return@forEach) {
                FieldType.TEXT, FieldType.TEL, FieldType.EMAIL -> {
                    // A read-only email rule produces no input, so it is never edited or validated
                    // here.
                    if (rule.readOnly == true && rule.fieldType == FieldType.EMAIL) return@forEach
                    uiState.addressContentUIState.inputs += AddressInputUIState.TextInputState(
                        rule = rule,
                        input = data,
                        onValueChange = { text -> viewModelScope.launch { updateTextValue(text, rule.key ?: "") } },
                        validate = { text ->
                            validator.validateInputWithRule(
                                text,
                                rule
                            )
                        }
                    )
                }

                // The initial value passed here is the stored string; spinner changes later arrive
                // as an index through updateSpinnerPosition.
                FieldType.DROPDOWN, FieldType.AUTOCOMPLETE -> {
                    uiState.addressContentUIState.inputs += AddressInputUIState.SpinnerState(
                        rule = rule,
                        value = data,
                        onValueChange = { newIndex ->
                            viewModelScope.launch {
                                updateSpinnerPosition(newIndex, rule.key ?: "")
                            }
                        },
                        validate = { index ->
                            validator.validateDropdown(
                                index,
                                rule
                            )
                        }
                    )
                }

                FieldType.DATE -> {
                    uiState.addressContentUIState.inputs += AddressInputUIState.DatePickerState(
                        rule = rule,
                        input = data,
                        validate = { text ->
                            validator.validateDate(
                                text,
                                rule
                            )
                        },
                        onValueChange = { text -> viewModelScope.launch { updateTextValue(text, rule.key ?: "") } }
                    )
                }

                // A rule of type UNKNOWN produces no input.
                FieldType.UNKNOWN -> {}
            }
        }

        uiState.addressContentUIState.privacyCollectionStatement =
            response.privacyCollectionStatement

        // All inputs are validated only when the response reports no consistency failure. After a
        // failure, validation waits until saveAddress calls validateAll.
        if (response.consistencyCheckFailed.not()) {
            uiState.addressContentUIState.validateAll()
        }

        uiState.addressContentUIState.consistencyCheckFailed = response.consistencyCheckFailed
        uiState.addressContentUIState.useAlternativeButtonLabel =
            response.consistencyCheckFailed

        // Show the validation errors of a previously failed address update of the current cart
        val putAddressState = cartInstanceManager.currentCart.value.dataOrNull?.id?.let {
            // With no current cart id, Loading is used, so no earlier errors are applied.
            addressProvider.getPutAddressFlow(it).value
        } ?: FetchState.Loading

        if (putAddressState is FetchState.Error) {
            val validationMessagesForInputs = putAddressState.failure.getValidationMessagesForInputs(
                inputs = uiState.addressContentUIState.inputs
            )

            if (validationMessagesForInputs.isNotEmpty()) {
                validationMessagesForInputs.forEach { (input, message) ->
                    input.errorText = message
                }
            }
        }

        viewModelScope.launch {
            emitUpdatedData()
        }
    }

    /**
     * Finds the input by rule key. If that input is not a spinner, the return leaves the whole
     * function and nothing is emitted. If no input has the key, the state is emitted again
     * unchanged.
     */
    private fun updateSpinnerPosition(newIndex: Int, key: String) {
        uiState.addressContentUIState.inputs.find { it.key == key }?.let {
            val spinnerInput = it as? AddressInputUIState.SpinnerState ?: return
            spinnerInput.position = newIndex
            spinnerInput.validate()
        }
        viewModelScope.launch {
            emitUpdatedData()
        }
    }

    /**
     * Only date and text inputs accept text. Any other input type returns from the function
     * without emitting, while a missing key still leads to an emission.
     */
    private fun updateTextValue(newText: String, key: String) {
        uiState.addressContentUIState.inputs.find { it.key == key }?.let {
            when (it) {
                is AddressInputUIState.DatePickerState -> {
                    it.input = newText
                    it.validate()
                }

                is AddressInputUIState.TextInputState -> {
                    it.input = newText
                    it.validate()
                }

                else -> return
            }
        }

        viewModelScope.launch {
            emitUpdatedData()
        }
    }
}
