package com.ixtatia.sdk.ecommerce.businesslogic.cart

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the cart the shop works on (the persistent or a buy-now cart) and the cart creation that
 * waits for the user's consents.
 */
internal interface CartInstanceManager {
    val cartProvider: StateFlow<CartProvider>

    val currentCart: StateFlow<FetchState<CartResponse>>

    val enqueuedCartCreation: CartEnqueueRequest?

    fun createEnqueuedCart(
        licenseRemovalConsentsGiven: Boolean,
        subscriptionRemovalConsentsGiven: Boolean
    ): Deferred<String?>

    fun enqueueCartCreation(mode: CartMode, cartEntryRequests: List<CartEntryRequest>)

    fun switchMode(mode: CartMode)

    suspend fun <T> withCartId(action: suspend (String) -> Either<T, EcomClientFailure>): Either<T, EcomClientFailure>
}
