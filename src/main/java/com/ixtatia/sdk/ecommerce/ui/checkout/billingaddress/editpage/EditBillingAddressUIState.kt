/*
 * Tracks the fetch states of the edit-billing-address page's four loads and its save, and turns
 * them into one page state. Each state setter stores the value and calls updateFlow, so observers
 * re-read getPageUiState. The save setter first marks the content as saving and refreshes its
 * dialog.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState

internal data class EditBillingAddressUIState(
    var addressInputValidator: AddressInputValidator,
    val updateFlow: () -> Unit,
    val onErrorButtonClicked: () -> Unit,
) {
    val loading = R.raw.skeleton_cart_checkout

    var loadingAddressState: FetchState<*> = FetchState.Loading
        set(value) {
            field = value
            updateFlow()
        }

    /**
     * Starts as emptySuccess, so before any save the page is not held in a saving state.
     */
    var savingAddressState: FetchState<*> = FetchState.emptySuccess
        set(value) {
            field = value
            // isSaving is set before updateDialog and updateFlow, so both see the new flag.
            addressContentUIState.isSaving = value is FetchState.Loading
            addressContentUIState.updateDialog()
            updateFlow()
        }

    var cpasVehicleInformationLoadingState: FetchState<*> = FetchState.Loading
        set(value) {
            field = value
            updateFlow()
        }

    var allowedRegistrationCountriesLoadingState: FetchState<*> = FetchState.Loading
        set(value) {
            field = value
            updateFlow()
        }

    var registrationCountryRuleLoadingState: FetchState<*> = FetchState.Loading
        set(value) {
            field = value
            updateFlow()
        }

    /**
     * Built from the validator held at construction; assigning addressInputValidator later does
     * not reach this object.
     */
    var addressContentUIState: AddressContentUIState =
        AddressContentUIState(
            addressInputValidator = addressInputValidator,
        )

    fun getPageUiState(): PageUiState<AddressContentUIState> {
        val pageUiState = PageUiState.fromFetchStates(
            loading,
            onErrorButtonClicked,
            addressContentUIState,
            loadingAddressState,
            cpasVehicleInformationLoadingState,
            allowedRegistrationCountriesLoadingState,
            registrationCountryRuleLoadingState,
        )

        // The save state is not passed to fromFetchStates. So if a save is Loading and the merge
        // yields FullLoading, content is still returned instead of the skeleton.
        return if (savingAddressState is FetchState.Loading && pageUiState is PageUiState.FullLoading) {
            PageUiState.Content(addressContentUIState) // keep showing the content while saving
        } else {
            pageUiState
        }
    }

    val loadVehicleRegistration: Boolean
        get() {
            // True only when the rule and vehicle loads both succeeded, and the country is either
            // mandatory or has no preselection (null or blank).
            return (registrationCountryRuleLoadingState is FetchState.Success
                    && cpasVehicleInformationLoadingState is FetchState.Success
                    && (addressContentUIState.registrationCountryMandatory
                    || addressContentUIState.preSelectedRegistrationCountry.isNullOrBlank()))
        }

    /**
     * True for a save error only while none of the four loads is in Error.
     */
    val onlySavingFailed: Boolean
        get() = savingAddressState is FetchState.Error
                && loadingAddressState !is FetchState.Error
                && cpasVehicleInformationLoadingState !is FetchState.Error
                && allowedRegistrationCountriesLoadingState !is FetchState.Error
                && registrationCountryRuleLoadingState !is FetchState.Error
}
