/*
 * Holds which cart provider is current for the module and routes cart work to it. A state flow
 * starts on the persistent provider, and switchMode swaps it for that provider or a BuyNow
 * provider obtained from Koin, resetting an outgoing BuyNow provider's local cart.
 * enqueueCartCreation stores one pending creation, which createEnqueuedCart later consumes: it
 * switches to the requested mode, initializes the cart on that provider and re-enqueues the
 * request on failure. currentCart follows provider changes, while withCartId uses the provider
 * current at call time.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.cart

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.dataOrNull
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.koin.core.component.get

/**
 * CartInstanceManagerImpl for data holding with the module scope.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class CartInstanceManagerImpl(
    private val persistentCartProvider: CartProvider.Persistent,
    ioScope: CoroutineScope,
) : CartInstanceManager, CoroutineScope by ioScope, IsolatedKoinComponent {

    private val _cartProvider = MutableStateFlow<CartProvider>(persistentCartProvider)
    override val cartProvider: StateFlow<CartProvider> = _cartProvider.asStateFlow()

    /**
     * Holds at most one pending creation; a second enqueueCartCreation replaces the first.
     */
    override var enqueuedCartCreation: CartEnqueueRequest? = null
        private set
    override fun createEnqueuedCart(
        licenseRemovalConsentsGiven: Boolean,
        subscriptionRemovalConsentsGiven: Boolean
    ): Deferred<String?> = async {
        // The request is taken and cleared up front; it is put back only when initialization
        // returns a failure.
        val cartCreation = enqueuedCartCreation
        enqueuedCartCreation = null

        if (cartCreation == null) {
            // With nothing enqueued, the error is reported to whichever provider is current and
            // the deferred completes with null.
            CartInitializiationException(
                "No cart creation enqueued."
            ).apply {
                cartProvider.value.setInitialisationError(this)
                logToCrashlytics()
            }
            return@async null
        }

        // Switching first makes the initialization below run on the provider for the request's
        // mode.
        switchMode(cartCreation.mode)

        cartProvider.value.initializeCartWithProductsAsync(
            cartCreation.entriesWithLicenseRemovals(
                licenseRemovalConsentsGiven,
                subscriptionRemovalConsentsGiven
            )
        ).await().apply {
            // Right carries the failure, so dataOrNull then yields null and the request is kept
            // for another attempt.
            if (this is Either.Right) {
                // failed cart creation
                // enqueue the cart creation again
                enqueuedCartCreation = cartCreation
            }
        }.dataOrNull()?.id
    }

    override fun enqueueCartCreation(mode: CartMode, cartEntryRequests: List<CartEntryRequest>) {
        enqueuedCartCreation = CartEnqueueRequest(mode, cartEntryRequests)
    }

    /**
     * Each read builds a new StateFlow in this scope, collected only while it has subscribers.
     * flatMapLatest follows whichever provider becomes current, starting from that provider's
     * present cart state.
     */
    override val currentCart: StateFlow<FetchState<CartResponse>>
        get() = _cartProvider.flatMapLatest { it.cartFlow }.stateIn(
            this,
            SharingStarted.WhileSubscribed(),
            _cartProvider.value.cartFlow.value
        )

    override fun switchMode(mode: CartMode) {
        // Leaving a BuyNow provider resets its local cart, even when switching to BUY_NOW again;
        // the BUY_NOW provider is fetched from Koin on each switch.
        _cartProvider.update { current ->
            // remove any locally selected products.
            (current as? CartProvider.BuyNow)?.resetLocalCart()
            when (mode) {
                CartMode.PERSISTENT -> persistentCartProvider
                CartMode.BUY_NOW -> get<CartProvider.BuyNow>()
            }
        }
    }


    /**
     * Resolved against the provider current when the call starts.
     */
    override suspend fun <T> withCartId(action: suspend (String) -> Either<T, EcomClientFailure>): Either<T, EcomClientFailure> =
        cartProvider.value.withCartId(action)
}
