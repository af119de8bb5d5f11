/*
 * Defines the contract for reading, refreshing and cancelling subscriptions and for changing an
 * order's payment asset, with results and payment changes exposed as state flows.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.subscriptions

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import kotlin.time.Duration
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

interface SubscriptionProvider {

    val subscriptionsFlow : StateFlow<FetchState<List<SubscriptionsResponseItem>>>

    /**
     * invalidateLocalCache decides whether a current Success is refetched, invalidateRemoteCache
     * clears the availability cache first, and minimumDuration delays publishing the result; it
     * defaults to no delay.
     */
    fun fetchSubscriptions(
        invalidateLocalCache: Boolean,
        invalidateRemoteCache: Boolean,
        minimumDuration : Duration = Duration.ZERO
    )
    fun cancelSubscriptionAsync(subscriptionId: String): Deferred<Either<Unit, EcomClientFailure>>

    fun changePaymentMethodForOrderAsync(
        orderId: String,
        paymentAssetId: String
    ): Deferred<Either<Unit, EcomClientFailure>>

    val paymentChangedFlow: StateFlow<PaymentChange>
}
