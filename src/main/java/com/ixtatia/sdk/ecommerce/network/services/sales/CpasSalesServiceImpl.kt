/*
 * Implements the sales service by wrapping each Retrofit call in loadData. loadData passes a
 * locale and a vin to the lambda and returns an Either holding the result or an EcomClientFailure.
 */
package com.ixtatia.sdk.ecommerce.network.services.sales

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.BaseService

/**
 * serviceLayerProvider is overridden directly, while the other BaseService members are delegated
 * to baseService.
 */
internal class CpasSalesServiceImpl
(override val serviceLayerProvider: ServiceLayerProvider, baseService: BaseService) : CpasSalesService, BaseService by baseService {

    // This is the only call that passes true to loadData, and the only one that uses the second
    // lambda argument, as the vin.
    override suspend fun getSubscriptionsForVehicle(
            extend: Boolean): Either<List<SubscriptionsResponseItem>, EcomClientFailure> = loadData(true) { locale, vin ->
        api.getSubscriptionForVehicle(locale = locale,
                vin = vin,
                extend = extend)
    }

    // The second lambda argument is ignored because this endpoint takes no vin.
    override suspend fun updatePaymentAssetForSubscriptionOrder(
            orderId: String, paymentAssetId: String): Either<Unit, EcomClientFailure> = loadData { locale, _ ->
        api.updatePaymentAssetForSubscriptionOrder(
                locale = locale,
                orderId = orderId,
                paymentAssetId = paymentAssetId)
    }

    override suspend fun cancelSubscription(
            subscriptionId: String): Either<Unit, EcomClientFailure> = loadData { locale, _ ->
        api.cancelSubscription(
                locale = locale,
                subscriptionId = subscriptionId)
    }
}
