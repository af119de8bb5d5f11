/*
 * Builds the legal section's state by splitting user agreements on whether they need confirmation.
 * The section counts as valid only once it has loaded and every checkbox is ticked. The secondary
 * constructor does the split. INITIAL is the unloaded starting state, and MOCK is a fixed loaded
 * sample.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.legal

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.cart.UserAgreement
import com.ixtatia.sdk.ecommerce.ui.components.DataSectionRowUIState

/**
 * Immutable UI state of the checkout legal section: the text of the agreements that need no
 * confirmation and the agreements that must be confirmed by ticking a checkbox.
 */
data class CheckoutLegalUiState(
    val userAgreementText: String,
    val checkableUserAgreements: List<CheckableUserAgreementItem>,
    override val reload: () -> Unit,
    override val loadingState: FetchState<*>,
) : DataSectionRowUIState {

    /**
     * Agreements that need no confirmation are joined into one text with two <br> tags between
     * them, so phrases A and B become A<br><br>B. If there are none, the text is empty. Checkable
     * items keep their input order, and each one starts unchecked.
     */
    constructor(
        userAgreements: List<UserAgreement>,
        reload: () -> Unit,
        loadingState: FetchState<*>,
    ) : this(
        userAgreementText = userAgreements.filterNot { it.confirmationRequired }
            .joinToString("<br><br>") { it.phrase.toString() },
        checkableUserAgreements = userAgreements
            .filter { it.confirmationRequired }
            .map { CheckableUserAgreementItem(it) },
        reload = reload,
        loadingState = loadingState,
    )

    /**
     * Loading and every other non-success state give false. On success, all() over an empty list
     * is true, so a loaded section with no checkboxes is valid.
     */
    override fun isValid(): Boolean =
        if (loadingState is FetchState.Success<*>) {
            // Only relevant if a success state is loaded ...
            checkableUserAgreements.all { it.isChecked }
        } else {
            false
        }

    companion object {

        /**
         * Starts in Loading, so isValid stays false until a success state replaces it.
         */
        val INITIAL = CheckoutLegalUiState(
            userAgreementText = "",
            checkableUserAgreements = emptyList(),
            reload = {},
            loadingState = FetchState.Loading,
        )

        /**
         * Has one unticked item under a success state, so isValid returns false.
         */
        val MOCK = CheckoutLegalUiState(
            userAgreementText = "UserAgreement",
            checkableUserAgreements = listOf(
                CheckableUserAgreementItem(
                    phrase = "UserAgreementList1 By taking out your subscription, you " +
                        "authorise Example Subscription Services Ltd to debit and bill you for " +
                        "the relevant monthly amount until you cancel your subscription.",
                    isChecked = false,
                ),
                CheckableUserAgreementItem(
                    phrase = "UserAgreementList2",
                    isChecked = true,
                ),
            ),
            reload = {},
            loadingState = FetchState.emptySuccess,
        )
    }
}
