/*
 * Declares the operations on one cart: its state as a StateFlow of FetchState, asynchronous calls
 * that return a Deferred Either of the result or an EcomClientFailure, and local reset and error
 * marking. The Persistent and BuyNow subtypes add no members, so the two carts can be told apart
 * by type while sharing the same operations.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.cart

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.AcceptedCustomerAgreements
import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionResponse
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

/**
 * A cart of the user: its state, and the calls that create, fill, fetch and check it out.
 */
internal interface CartProvider {
    val cartFlow: StateFlow<FetchState<CartResponse>>

    /**
     * Callers get a Deferred and await it later; the Either's first type holds the cart, the
     * second the failure.
     */
    fun initializeCartWithProductsAsync(
        cartEntryRequests: List<CartEntryRequest>
    ): Deferred<Either<CartResponse, EcomClientFailure>>

    fun addProductToCartAsync(cartEntryRequest: CartEntryRequest): Deferred<Either<CartResponse, EcomClientFailure>>

    fun addProductsToCartAsync(cartEntryRequests: List<CartEntryRequest>): Deferred<Either<CartResponse, EcomClientFailure>>

    fun fetchCartAsync(): Deferred<Either<CartResponse, EcomClientFailure>>

    fun finishTransactionAsync(
        acceptedCustomerAgreements: AcceptedCustomerAgreements
    ): Deferred<Either<FinishTransactionResponse, EcomClientFailure>>

    fun resetLocalCart()

    /**
     * Records a creation failure as the CartInitializiationException declared alongside.
     */
    fun setInitialisationError(cartInitializiationException: CartInitializiationException)

    /**
     * Hands the cart's id to action and returns action's own Either; the signature matches
     * CartInstanceManager.withCartId.
     */
    suspend fun <T> withCartId(action: suspend (String) -> Either<T, EcomClientFailure>): Either<T, EcomClientFailure>

    /** The user's cart that stays. */
    interface Persistent : CartProvider

    /** A cart for one immediate purchase. */
    interface BuyNow : CartProvider
}
