/*
 * Holds the four checkout section states with the cart, feature and product fetch states, and
 * derives from them what the checkout page shows and whether a purchase may go ahead. pageUiState
 * turns a cart initialization failure into a major error page and otherwise passes the combined
 * fetch state, the checkout skeleton resource and the sections to EcomPageUiState.fromFetchStates.
 * isPurchaseAllowed and getFirstInvalidScrollIndex both depend on each section's isValid result,
 * the latter to choose which invalid section to scroll to.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.cart.isCartInitializationError
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.CheckoutAddressUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.CheckoutEguiUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckoutLegalUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.CheckoutPaymentUIState
import com.ixtatia.sdk.ecommerce.ui.components.DataSectionRowUIState
import com.ixtatia.sdk.ecommerce.ui.components.pages.EcomBaseUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.EcomPageUiState

/**
 * onErrorButtonClicked is handed to both error page paths in pageUiState, so the same handler
 * serves a major error and a combined fetch error.
 */
internal data class CheckoutBaseUIState(
    val addressState: DataSectionRowUIState,
    val legalState: DataSectionRowUIState,
    val eguiState: DataSectionRowUIState,
    val paymentState: DataSectionRowUIState,
    val cartLoadingState: FetchState<*>,
    val featureLoadingState: FetchState<*>,
    val productLoadingState: FetchState<*>,
    val onErrorButtonClicked: () -> Unit
) : EcomBaseUiState {
    override val pageUiState: EcomPageUiState
        get() {
            // Reading the state into a local lets the is-check below smart-cast it, so failure can
            // be read as an Error.
            val cartError = cartLoadingState
            return when {
                // Only a cart initialization error escalates to MajorError; other cart errors, and
                // any feature or product error, go through the combined path below.
                cartError is FetchState.Error && cartError.failure.isCartInitializationError() -> {
                    EcomPageUiState.MajorError(cartError.failure, onErrorButtonClicked)
                }

                else -> EcomPageUiState.fromFetchStates(
                    R.raw.skeleton_checkout,
                    onErrorButtonClicked,
                    FetchState.combine(
                        cartLoadingState,
                        featureLoadingState,
                        productLoadingState
                    ),
                    listOf(
                        addressState,
                        legalState,
                        eguiState,
                        paymentState
                    )
                )
            }
        }

    /**
     * Determines if all sections of the checkout are valid and purchase operation can proceed.
     *
     * @return true on valid purchase state, otherwise false.
     */
    val isPurchaseAllowed: Boolean
        get() {
            // Any combined fetch state other than Success, such as Loading or Error, blocks
            // purchase before any section's validity is checked.
            return if (FetchState.combine(
                    cartLoadingState,
                    featureLoadingState,
                    productLoadingState
                ) is FetchState.Success
            ) {
                listOf(addressState, legalState, eguiState, paymentState).all { it.isValid() }
            } else {
                false
            }
        }

    /**
     * Computes the section index of the first invalid state.
     */
    fun getFirstInvalidScrollIndex(): Int? {
        return listOf(addressState, legalState, eguiState, paymentState)
            .filter { !it.isValid() }
            .map {
                // Indices do not follow list order: payment is 1 and legal is 3. If legal and
                // payment are invalid, they map to 3 and 1, so 1 is returned; with no invalid
                // section the list is empty and the result is null. A section of any other type
                // maps to Int.MAX_VALUE, which is returned only when it is the sole invalid one.
                when (it) {
                    is CheckoutAddressUIState -> 0
                    is CheckoutPaymentUIState -> 1
                    is CheckoutEguiUiState -> 2
                    is CheckoutLegalUiState -> 3
                    else -> Int.MAX_VALUE
                }
            }
            .minOrNull()
    }

    companion object {

        /**
         * MOCK marks all three fetches as emptySuccess and gives a no-op error handler.
         */
        val MOCK = CheckoutBaseUIState(
            addressState = CheckoutAddressUIState.MOCK,
            legalState = CheckoutLegalUiState.MOCK,
            eguiState = CheckoutEguiUiState.MOCK,
            paymentState = CheckoutPaymentUIState.MOCK,
            cartLoadingState = FetchState.emptySuccess,
            featureLoadingState = FetchState.emptySuccess,
            productLoadingState = FetchState.emptySuccess,
            onErrorButtonClicked = { }
        )

        /**
         * Every fetch starts as Loading; the payment section gets a no-op callback, so only the
         * error button uses the caller's handler.
         */
        fun getInitial(onErrorButtonClicked: () -> Unit) = CheckoutBaseUIState(
            addressState = CheckoutAddressUIState.INITIAL,
            legalState = CheckoutLegalUiState.INITIAL,
            eguiState = CheckoutEguiUiState.INITIAL,
            paymentState = CheckoutPaymentUIState.getInitial { },
            cartLoadingState = FetchState.Loading,
            featureLoadingState = FetchState.Loading,
            productLoadingState = FetchState.Loading,
            onErrorButtonClicked = onErrorButtonClicked
        )
    }
}
