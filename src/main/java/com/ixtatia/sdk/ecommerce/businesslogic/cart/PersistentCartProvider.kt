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

/**
 * Implementation of [CartProvider.Persistent] that only performs one step.
 * It creates a standard cart and does nothing else.
 */
internal class PersistentCartProvider(
    serviceLayerProvider: ServiceLayerProvider,
    userDataProvider: UserDataProvider,
    private val cpasCartService: CpasCartService,
    productsContainerProvider: ProductsContainerProvider,
    ioScope: CoroutineScope,
) : BasicCartProvider(
    cpasCartService,
    productsContainerProvider,
    serviceLayerProvider,
    userDataProvider,
    ioScope
),
    CartProvider.Persistent, IsolatedKoinComponent {


    /**
     * Creates a standard cart type cart with the provided list of products.
     * If this fails, the failure is replaced by a [CartInitializiationException].
     * [protectedCartFlow] is set to loading first and updated with the result when complete.
     *
     * @param cartEntryRequests The list of products to create the cart with.
     * @return The successfully created cart, or the failure.
     */
    override fun initializeCartWithProductsAsync(
        cartEntryRequests: List<CartEntryRequest>
    ): Deferred<Either<CartResponse, EcomClientFailure>> = async {
        // Loading is published before the network call, so observers see progress while the cart
        // is being created.
        protectedCartFlow.value = FetchState.Loading


        val result = cpasCartService.createCart(
            CartType.STANDARD, entryRequests = cartEntryRequests
        )
        // Left is success and passes through unchanged. Any Right becomes a
        // CartInitializiationException.
        val mapped: Either<CartResponse, EcomClientFailure> = when (result) {
            is Either.Left -> Either.Left(result.value)
            is Either.Right -> {
                // Only an Other failure carries an exception to keep as the cause. Other failure
                // kinds produce an exception with a null cause.
                val cause = (result.value as? EcomClientFailure.Other)?.exception
                CartInitializiationException(cause = cause).toFailureOther()
            }
        }
        if (mapped is Either.Left) lastKnownCartId.value = mapped.value.id
        // The flow receives the same mapped value that is returned, so observers and the caller
        // see the same outcome.
        protectedCartFlow.value = mapped.toFetchState()
        return@async mapped
    }
}
