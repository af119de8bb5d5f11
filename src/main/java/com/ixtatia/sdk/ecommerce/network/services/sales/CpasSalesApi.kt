/*
 * Declares the Retrofit endpoints for listing, changing the payment asset of, and cancelling
 * vehicle subscriptions. Each suspend method returns the raw Response, so callers can check the
 * status before reading the body.
 */
package com.ixtatia.sdk.ecommerce.network.services.sales

import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CpasSalesApi {

    companion object {
        /**
         * Prefixed to every path below, so changing it moves all three endpoints at once.
         */
        const val VERSION = "v1"
    }

    @GET("$VERSION/suse/subscriptions")
    suspend fun getSubscriptionForVehicle(
        @Query("vin") vin: String,
        @Query("locale") locale: String,
        @Query("extend") extend: Boolean = false
    ): Response<List<SubscriptionsResponseItem>>

    @PUT("$VERSION/suse/paymentasset")
    suspend fun updatePaymentAssetForSubscriptionOrder(
        @Query("orderId") orderId: String,
        @Query("paymentAssetId") paymentAssetId: String,
        @Query("locale") locale: String
    ): Response<Unit>

    /**
     * The subscription id is a path segment here, while locale stays a query parameter.
     */
    @DELETE("$VERSION/suse/subscriptions/{subscriptionId}")
    suspend fun cancelSubscription(
        @Path("subscriptionId") subscriptionId: String,
        @Query("locale") locale: String
    ): Response<Unit>
}
