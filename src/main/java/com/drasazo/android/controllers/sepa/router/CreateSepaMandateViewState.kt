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

    /** The form's view of the state: the switch, the sending, and each field's error once a submit has failed. */
    val addToPaymentMethodsSwitch: Boolean get() = addToPaymentMethod
    val creationInProgress: Boolean get() = fetchingAssets
    val shouldShowFieldErrors: Boolean get() = isError
    val ibanInputError: IbanFieldErrorType
        get() = when {
            isError && ibanInput.isBlank() -> IbanFieldErrorType.EMPTY
            isIbanInvalid -> IbanFieldErrorType.INVALID
            else -> IbanFieldErrorType.NONE
        }
    val accountHolderInputError: AccountHolderFieldErrorType
        get() = when {
            isError && accountHolderInput.isBlank() -> AccountHolderFieldErrorType.EMPTY
            isAccountHolderInvalid -> AccountHolderFieldErrorType.INVALID
            else -> AccountHolderFieldErrorType.NONE
        }

    companion object {
        enum class IbanFieldErrorType { NONE, EMPTY, INVALID }
        enum class AccountHolderFieldErrorType { NONE, EMPTY, INVALID }
    }
}
