/*
 * Builds the legal section state from a user agreement fetch result, after checking it with
 * validOrError.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.cart.UserAgreement
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckoutLegalUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.validOrError
import kotlinx.coroutines.flow.update

/**
 * @suppress
 */
@JvmSynthetic
internal suspend fun CheckoutOverviewViewModel.subscribeUserAgreements(
    checkoutFetchState: FetchState<List<UserAgreement>?>
) {
    // The cast assumes validOrError leaves no null list in the state; dataOrNull.orEmpty still
    // yields an empty list when there is no data.
    @Suppress("UNCHECKED_CAST")
    val validatedFetchState =
        checkoutFetchState.validOrError() as FetchState<List<UserAgreement>>

    _legalUIStateFlow.update {

        // The callback and the validated state go along with the list, so the section can report
        // both the agreements and the fetch outcome.
        CheckoutLegalUiState(
            validatedFetchState.dataOrNull.orEmpty(),
            userAgreementsCallback,
            validatedFetchState
        )
    }
}
