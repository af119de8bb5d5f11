/*
 * Declares how a cart's user agreements are fetched into an observable state and how the
 * customer's acceptance choices are recorded against a cart.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.userAgreements

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.cart.UserAgreement
import kotlin.time.Duration
import kotlinx.coroutines.flow.StateFlow

internal interface UserAgreementsProvider {
    fun updateUserAgreements(cartId: String, minimumDuration: Duration = Duration.ZERO)
    fun setAcceptedCustomerAgreements(
        recurringPaymentAccepted: Boolean,
        allMandatoryAccepted: Boolean,
    )

    val userAgreementsFlow: StateFlow<FetchState<List<UserAgreement>>>
    /**
     * Null until acceptance is set; the implementation clears it whenever the observed cart id
     * changes.
     */
    val acceptedCustomerAgreements: StateFlow<AcceptedCustomerAgreements?>
}
