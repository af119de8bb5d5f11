/*
 * Creates a buy-now cart from a list of entry requests in a single service call. The outcome is
 * published through the cart flow and the last known cart id inherited from BasicCartProvider.
 * Observers first see Loading, then a state derived from the same result that the returned
 * Deferred yields.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.cart

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.models.cart.CartType
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartService
import com.ixtatia.sdk.ecommerce.network.toFetchState
import com.ixtatia.sdk.ecommerce.utils.toFailureOther
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * Specific implementation of the [CartProvider] for buy now mode
 */
internal class BuyNowCartProviderImpl(
    userDataProvider: UserDataProvider,
    private val cpasCartService: CpasCartService,
    serviceLayerProvider: ServiceLayerProvider,
    productsContainerProvider: ProductsContainerProvider,
    ioScope: CoroutineScope
) : BasicCartProvider(
    cpasCartService = cpasCartService,
    productsContainerProvider = productsContainerProvider,
    serviceLayerProvider = serviceLayerProvider,
    userDataProvider = userDataProvider,
    ioScope = ioScope,
), CartProvider.BuyNow, IsolatedKoinComponent {
    /**
     * Success is carried on the Left side of Either and failures on the Right.
     */
    override fun initializeCartWithProductsAsync(
        cartEntryRequests: List<CartEntryRequest>
    ): Deferred<Either<CartResponse, EcomClientFailure>> = async {
        // Set before the request so observers see a pending state while the call runs.
        protectedCartFlow.update { FetchState.Loading }
        val result = when (val either = cpasCartService.createCart(CartType.BUY_NOW, cartEntryRequests)) {
            is Either.Left -> Either.Left(either.value)
            is Either.Right -> {
                // While initializing the cart,
                // a failure response is reported as a cart initialisation exception
                val exception = (either.value as? EcomClientFailure.Other)?.exception
                // Every failure becomes a cart initialisation failure. The original exception is
                // kept as the cause only when the failure was Other; otherwise the cause is null.
                CartInitializiationException(cause = exception).toFailureOther()
            }
        }
        // Only a successful creation changes the stored id, so a failed attempt keeps the previous
        // cart id.
        if (result is Either.Left) lastKnownCartId.update { result.value.id }
        protectedCartFlow.update { result.toFetchState() }
        result
    }
}
