/*
 * Builds the UI state for the checkout billing address row from several request states. The
 * companion's create reads the address data out of the address fetch state and derives the
 * validity flags and error message from the address, its rules and the put-address request. It
 * falls back to INITIAL when no address data is present yet. The row then reads loadingState,
 * isValid, putAddressAllowed and validationErrorText from the result, all derived from the stored
 * constructor values.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.address.AddressValidator
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.address.CheckoutAddressResponse
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util.getValidationErrorMessage
import com.ixtatia.sdk.ecommerce.ui.components.DataSectionRowUIState

/**
 * Every validity flag is stored rather than computed, so a state only changes when create or copy
 * builds a new instance.
 */
internal data class CheckoutAddressUIState(
    val formattedAddress: String,
    val firstname: String,
    val lastName: String,
    val isAddressLocallyValid: Boolean,
    val isPutAddressValid: Boolean,
    val isTaxNumberValid: Boolean,
    var errorMessage: String? = null,
    override val reload: () -> Unit,
    val addressFetchState: FetchState<CheckoutAddressResponse>,
    val cpasVehicleInformationLoadingState: FetchState<*>,
    val putAddressLoadingState: FetchState<*>,
    val isRegistrationCountrySet: Boolean = false,
    val registrationCountryMandatory: Boolean = false,
    val skipRemoteValidation: Boolean = false,
    val cartLoadingState: FetchState<*>
) : DataSectionRowUIState {
    /**
     * Nested FetchState.combine merges the address fetch first, then the gated put request, then
     * the vehicle-information state into the single state the row reports.
     */
    override val loadingState: FetchState<*>
        get() = FetchState.combine(
            FetchState.combine(
                addressFetchState,
                // The put request only counts while the address is locally valid and has no error message
                putAddressLoadingState.takeIf { isAddressLocallyValid && errorMessage == null }
                    ?: FetchState.emptySuccess
            ),
            cpasVehicleInformationLoadingState
        )

    val putAddressAllowed: Boolean
        get() {
            // Both the cart and the address fetch must combine to Success. For example, a cart
            // still loading makes this false even for a locally valid address.
            val cartLoadingSuccess = FetchState.combine(cartLoadingState, addressFetchState) is FetchState.Success
            // skipRemoteValidation is true when the response does not require remote validation,
            // and in that case no put is allowed.
            return cartLoadingSuccess && isAddressLocallyValid && !skipRemoteValidation
        }

    val validationErrorText: String
        /**
         * The getter is composable because localizedText is, so it can only be read during
         * composition.
         */
        @Composable
        get() {
            // A missing tax number takes precedence: with an invalid tax number and errorMessage
            // "X", the add_taxNumber_cta text is shown rather than "X".
            return if (!isTaxNumberValid) {
                localizedText("add_taxNumber_cta").value
            } else {
                errorMessage ?: localizedText(
                    "checkout_addressIncomplete_headline"
                ).value
            }
        }

    /* Returns true if both local and remote validation are successful */
    val isAddressValid: Boolean
        get() = isAddressLocallyValid && isPutAddressValid

    /**
     * Valid only when the local check, the put request and the registration-country rule all pass.
     */
    override fun isValid(): Boolean =
        isAddressValid && isRegistrationCountryValid

    /**
     * This is stored at construction, not a getter, so it reflects the flags passed in. Mandatory
     * false gives true; mandatory true with the country not set gives false.
     */
    val isRegistrationCountryValid: Boolean = isRegistrationCountrySet || !registrationCountryMandatory

    /**
     * The hash covers the same 15 constructor properties that equals compares, in declaration
     * order, so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = formattedAddress.hashCode()
        result = 31 * result + firstname.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + isAddressLocallyValid.hashCode()
        result = 31 * result + isPutAddressValid.hashCode()
        result = 31 * result + isTaxNumberValid.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        // Lambdas use identity equality, so two states built with different reload instances hash
        // and compare differently.
        result = 31 * result + reload.hashCode()
        result = 31 * result + addressFetchState.hashCode()
        result = 31 * result + cpasVehicleInformationLoadingState.hashCode()
        result = 31 * result + putAddressLoadingState.hashCode()
        result = 31 * result + isRegistrationCountrySet.hashCode()
        result = 31 * result + registrationCountryMandatory.hashCode()
        result = 31 * result + skipRemoteValidation.hashCode()
        result = 31 * result + cartLoadingState.hashCode()
        return result
    }

    /**
     * Compares every constructor property; the derived isRegistrationCountryValid is left out
     * because it follows from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutAddressUIState) return false

        if (formattedAddress != other.formattedAddress) return false
        if (firstname != other.firstname) return false
        if (lastName != other.lastName) return false
        if (isAddressLocallyValid != other.isAddressLocallyValid) return false
        if (isPutAddressValid != other.isPutAddressValid) return false
        if (isTaxNumberValid != other.isTaxNumberValid) return false
        if (errorMessage != other.errorMessage) return false
        if (reload != other.reload) return false
        if (addressFetchState != other.addressFetchState) return false
        if (cpasVehicleInformationLoadingState != other.cpasVehicleInformationLoadingState) return false
        if (putAddressLoadingState != other.putAddressLoadingState) return false
        if (isRegistrationCountrySet != other.isRegistrationCountrySet) return false
        if (registrationCountryMandatory != other.registrationCountryMandatory) return false
        if (skipRemoteValidation != other.skipRemoteValidation) return false
        if (cartLoadingState != other.cartLoadingState) return false

        return true
    }

    companion object {
        /**
         * Starting state while the address loads. isPutAddressValid is true here, so the only
         * failing part of isAddressValid is the local check.
         */
        val INITIAL = CheckoutAddressUIState(
            formattedAddress = "",
            firstname = "",
            lastName = "",
            isAddressLocallyValid = false,
            isPutAddressValid = true,
            isTaxNumberValid = false,
            reload = {},
            addressFetchState = FetchState.Loading,
            cpasVehicleInformationLoadingState = FetchState.emptySuccess,
            putAddressLoadingState = FetchState.emptySuccess,
            cartLoadingState = FetchState.emptySuccess
        )

        /**
         * A fully valid sample state built on a successful response with a default Address and no
         * rules.
         */
        val MOCK = CheckoutAddressUIState(
            formattedAddress = "correct peach&zwnj;<br>straas 32<br>118 23 Stockholm",
            firstname = "correct",
            lastName = "peach",
            isAddressLocallyValid = true,
            isPutAddressValid = true,
            isTaxNumberValid = true,
            reload = {},
            addressFetchState = FetchState.Success(
                CheckoutAddressResponse(
                    address = Address(),
                    rules = emptyList()
                )
            ),
            cpasVehicleInformationLoadingState = FetchState.emptySuccess,
            putAddressLoadingState = FetchState.emptySuccess,
            cartLoadingState = FetchState.emptySuccess
        )

        /**
         * Builds the state from the address response when one is present. Otherwise it falls back
         * to INITIAL, keeping the caller's reload and fetch states.
         */
        fun create(
            addressFetchState: FetchState<CheckoutAddressResponse>,
            putAddressFetchState: FetchState<*>,
            cpasVehicleInformationLoadingState: FetchState<*>,
            reload: () -> Unit,
            cartLoadingState: FetchState<*>,
            localizedTextStorage: LocalizedTextStorage
        ): CheckoutAddressUIState = addressFetchState.dataOrNull?.let {
            // A failed put yields a message derived from its failure and the response rules.
            // Otherwise a failed consistency check yields the review text, and anything else
            // yields null.
            val errorMessage =
                when (putAddressFetchState) {
                    is FetchState.Error ->
                        putAddressFetchState.failure.getValidationErrorMessage(it.rules)
                    else ->
                        if (it.consistencyCheckFailed)
                            // The storage is read directly because create is not composable and
                            // cannot call localizedText.
                            localizedTextStorage.get("checkout_billingAddress_errorReview")
                        else null
                }
            // This local result is cleared below whenever the consistency check failed, even if
            // the address satisfies its rules.
            val isAddressLocallyValid =
                AddressValidator.isAddressValid(it.address, it.rules)

            // isPutAddressValid is true only for a successful put, so a put that is loading or has
            // failed both give false.
            CheckoutAddressUIState(
                formattedAddress = it.address.formattedAddress,
                firstname = it.address.firstName,
                lastName = it.address.lastName,
                isAddressLocallyValid = isAddressLocallyValid && !it.consistencyCheckFailed,
                isPutAddressValid = putAddressFetchState is FetchState.Success,
                isTaxNumberValid =
                    AddressValidator.isTaxNumberValid(it.address, it.rules),
                errorMessage = errorMessage,
                reload = reload,
                addressFetchState = addressFetchState,
                cpasVehicleInformationLoadingState = cpasVehicleInformationLoadingState,
                putAddressLoadingState = putAddressFetchState,
                skipRemoteValidation = !it.requiresRemoteValidation,
                cartLoadingState = cartLoadingState,
            )
        } ?: CheckoutAddressUIState.INITIAL.copy(
            reload = reload,
            addressFetchState = addressFetchState,
            cpasVehicleInformationLoadingState = cpasVehicleInformationLoadingState,
            cartLoadingState = cartLoadingState,
        )
    }
}
