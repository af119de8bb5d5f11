package com.drasazo.android.controllers.sepa.router

/**
 * The SEPA mandate form: the creditor it is signed for, the inputs and their errors, whether it is
 * being sent, and where the flow goes next.
 */
internal data class CreateSepaMandateViewState(
    val creditorName: String = "",
    val ibanInput: String = "",
    val accountHolderInput: String = "",
    val addToPaymentMethod: Boolean = true,
    val isError: Boolean = false,
    val isIbanInvalid: Boolean = false,
    val isAccountHolderInvalid: Boolean = false,
    val fetchingAssets: Boolean = false,
    val routeState: CreateSepaMandateRouteState = CreateSepaMandateRouteState.Init,
) {
    /** Both inputs are filled in. */
    val fieldsValid: Boolean get() = ibanInput.isNotBlank() && accountHolderInput.isNotBlank()
}
