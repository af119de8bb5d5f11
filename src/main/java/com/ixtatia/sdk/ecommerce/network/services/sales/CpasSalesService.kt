package com.ixtatia.sdk.ecommerce.network.services.sales

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

/**
 * Callers pass neither locale nor VIN; the implementation supplies them. Each call returns an
 * Either holding the result or an EcomClientFailure.
 */
interface CpasSalesService {
    /**
     * Load all subscriptions for Vehicle
     *
     * @return List of all subscriptions
     */
    suspend fun getSubscriptionsForVehicle(
        extend: Boolean = false): Either<List<SubscriptionsResponseItem>, EcomClientFailure>

    /**
     * Update payment asset for subscription
     *
     * PUT /suse/paymentasset
     *
     * @return Unit
     */
    suspend fun updatePaymentAssetForSubscriptionOrder(
            orderId: String, paymentAssetId: String): Either<Unit, EcomClientFailure>

    /**
     * Cancel subscription
     *
     * DELETE /suse/subscriptions/{subscriptionId}
     *
     * @return Unit
     */
    suspend fun cancelSubscription(subscriptionId: String): Either<Unit, EcomClientFailure>
}
