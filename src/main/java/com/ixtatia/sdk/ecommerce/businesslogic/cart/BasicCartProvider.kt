/*
 * Implements the shared cart behaviour for cart providers on top of a cart service, running each
 * operation as a coroutine in the injected scope. Cart-changing calls go through
 * cartInteractionAsync, which sets the cart flow to Loading, runs the service call and then
 * publishes the result, remembering the cart id on success. withCartId finds the id to use: from a
 * successful cart state, or from lastKnownCartId while loading or failed. New API or user data
 * emissions clear both the cart state and the remembered id, so any later call fails with "cart
 * not found" until a subclass obtains a new cart.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.cart

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.AcceptedCustomerAgreements
import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionRequest
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionResponse
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartService
import com.ixtatia.sdk.ecommerce.network.toFetchState
import com.ixtatia.sdk.ecommerce.utils.toFailureOther
import com.ixtatia.sdk.ecommerce.utils.toFetchStateFailureOther
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Delegating CoroutineScope to ioScope makes every async call below start in that scope and end
 * with its lifetime.
 */
internal abstract class BasicCartProvider(
    private val cpasCartService: CpasCartService,
    private val productsContainerProvider: ProductsContainerProvider,
    serviceLayerProvider: ServiceLayerProvider,
    userDataProvider: UserDataProvider,
    ioScope: CoroutineScope,
) : CartProvider, CoroutineScope by ioScope {

    /**
     * Subclasses write cart states here; it starts as Loading because no cart has been received
     * yet.
     */
    protected val protectedCartFlow = MutableStateFlow<FetchState<CartResponse>>(FetchState.Loading)

    /**
     * Read-only view of protectedCartFlow, so outside code can watch the cart but never set its
     * state.
     */
    override val cartFlow: StateFlow<FetchState<CartResponse>> = protectedCartFlow.asStateFlow()

    /**
     * Only addProductsToCartAsync takes this lock, so concurrent add calls reach the service one
     * at a time.
     */
    private val cartMutex = Mutex()

    // This is non-null once a cartId has successfully been received.
    // It is cleared again by resetLocalCart.
    protected val lastKnownCartId = MutableStateFlow<String?>(null)

    init {
        // Any new API or user data emission discards the local cart and its id, so a cart from
        // another backend or user is never reused. The values current at construction are not new:
        // replayed to a collector that starts late, they discarded a buy-now provider's first cart.
        merge(
            serviceLayerProvider.apiFlow.drop(1),
            userDataProvider.userData.drop(1),
        )
            .onEach { resetLocalCart() }
            .launchIn(ioScope)
    }


    /**
     * This functions runs an action in a cart-interacting-coroutine.
     * The cart is marked as loading while the action runs and the result is published to the cart flow.
     * During initialization, failures are wrapped in a [CartInitializiationException].
     */
    protected inline fun cartInteractionAsync(
        isInitialization: Boolean = false,
        crossinline action: suspend () -> Either<CartResponse, EcomClientFailure>,
    ): Deferred<Either<CartResponse, EcomClientFailure>> = async {
        // After this step, a withCartId call inside action sees Loading and therefore takes the id
        // from lastKnownCartId, not from the previous cart state.
        protectedCartFlow.update { FetchState.Loading }
        // Left holds the cart and Right holds the failure; the Left branch only rebuilds the value
        // with the wider result type.
        val result: Either<CartResponse, EcomClientFailure> = when (val either = action()) {
            is Either.Left -> Either.Left(either.value)
            is Either.Right -> if (isInitialization) {
                // Only an Other failure carries an exception to keep as the cause; any other
                // failure kind gives a null cause.
                val cause = (either.value as? EcomClientFailure.Other)?.exception
                CartInitializiationException(cause = cause).toFailureOther()
            } else {
                either
            }
        }
        // Only a successful response updates the remembered id, so a failure leaves the previous
        // id available for later calls.
        if (result is Either.Left) lastKnownCartId.update { result.value.id }
        protectedCartFlow.update { result.toFetchState() }
        result
    }

    /**
     * Sends a one-element list, so it shares the locking and state updates of the list version.
     */
    override fun addProductToCartAsync(cartEntryRequest: CartEntryRequest): Deferred<Either<CartResponse, EcomClientFailure>> {
        return addProductsToCartAsync(listOf(cartEntryRequest))
    }

    override fun addProductsToCartAsync(cartEntryRequests: List<CartEntryRequest>): Deferred<Either<CartResponse, EcomClientFailure>> =
        cartInteractionAsync {
            withCartId { cartId ->
                cartMutex.withLock {
                    cpasCartService.addEntriesToCart(cartId, cartEntryRequests)
                }
            }
        }

    override fun fetchCartAsync(): Deferred<Either<CartResponse, EcomClientFailure>> =
        cartInteractionAsync {
            withCartId { cartId ->
                cpasCartService.getCart(cartId)
            }
        }

    /**
     * Runs outside cartInteractionAsync, so the cart flow and the remembered id stay unchanged
     * whatever the outcome.
     */
    override fun finishTransactionAsync(acceptedCustomerAgreements: AcceptedCustomerAgreements): Deferred<Either<FinishTransactionResponse, EcomClientFailure>> =
        async {
            withCartId { cartId ->
                if (cartId == acceptedCustomerAgreements.cartId) {
                    val request = FinishTransactionRequest(
                        cartId,
                        acceptedCustomerAgreements.customerAgreements,
                    )
                    cpasCartService.finishTransaction(request)
                } else {
                    IllegalArgumentException(
                        "Current cart id $cartId does not match accepted cartId"
                                + " ${acceptedCustomerAgreements.cartId}"
                    ).toFailureOther()
                }
            }
        }

    /**
     * Together these make withCartId fail until a new cart response arrives, because the state is
     * not Success and no id is remembered.
     */
    override fun resetLocalCart() {
        protectedCartFlow.update { FetchState.Loading }
        lastKnownCartId.update { null }
    }

    /**
     * Only the published state changes; a remembered cart id stays available to withCartId.
     */
    override fun setInitialisationError(cartInitializiationException: CartInitializiationException) {
        protectedCartFlow.update {
            cartInitializiationException.toFetchStateFailureOther()
        }
    }

    /**
     * Gets the cartID no matter in which state we are.
     */
    override suspend fun <T> withCartId(
        action: suspend (String) -> Either<T, EcomClientFailure>
    ): Either<T, EcomClientFailure> = when (val value = protectedCartFlow.value) {
        is FetchState.Success -> action(value.data.id)
        is FetchState.Error, FetchState.Loading -> lastKnownCartId.value?.let {
            action(it)
        } ?: Either.Right(EcomClientFailure.Other("cart not found"))
    }
}
