package com.ixtatia.sdk.ecommerce.businesslogic.userAgreements

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.models.cart.Agreement
import com.ixtatia.sdk.ecommerce.models.cart.CustomerAgreements
import com.ixtatia.sdk.ecommerce.models.cart.UserAgreement
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartService
import com.ixtatia.sdk.ecommerce.network.toFetchState
import kotlin.time.Duration
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Provides and processes all user agreements
 * Is also responsible for listening to the current cart instance and update all user agreements when the cart id changes
 *
 * Fetches all UserAgreements of a specific cart and exposes them to [userAgreementsFlow]
 * Stores the selected Customer-Agreements in [acceptedCustomerAgreements].
 *
 * Note: [acceptedCustomerAgreements] is returned to null when the cartId changes and new user agreements are fetched for the new cart
 */
internal class UserAgreementsProviderImpl(
    private val cpasCartService: CpasCartService,
    private val cartInstanceManager: CartInstanceManager,
    ioScope: CoroutineScope
) : UserAgreementsProvider, CoroutineScope by ioScope, IsolatedKoinComponent {

    private val _userAgreementsFlow =
        MutableStateFlow<FetchState<List<UserAgreement>>>(FetchState.Loading)
    override val userAgreementsFlow: StateFlow<FetchState<List<UserAgreement>>> =
        _userAgreementsFlow.asStateFlow()

    private val _acceptedCustomerAgreements =
        MutableStateFlow<AcceptedCustomerAgreements?>(null)
    override val acceptedCustomerAgreements: StateFlow<AcceptedCustomerAgreements?> =
        _acceptedCustomerAgreements.asStateFlow()

    @Volatile
    private var updateJob: Job? = null

    init {
        // flatMapLatest drops the previous cart's flow whenever the provider changes, so only the
        // current cart drives refetches.
        cartInstanceManager.cartProvider
            .flatMapLatest { it.cartFlow }
            .filterIsInstance<FetchState.Success<CartResponse>>()
            .map { it.data.id }
            .distinctUntilChanged()
            .onEach {
                // A new cart id refetches and clears acceptance, so acceptance given for another
                // cart is discarded; a reload of the same cart keeps it.
                updateUserAgreements(it)
                _acceptedCustomerAgreements.update {
                    null
                }
            }
            .launchIn(this)
    }

    override fun updateUserAgreements(cartId: String, minimumDuration: Duration) {
        updateJob?.cancel()
        updateJob = launch {
            // Loading is published before the request so observers see the refetch start.
            _userAgreementsFlow.value = FetchState.Loading
            val (result, elapsed) = measureTimedValue {
                cpasCartService.getUserAgreements(cartId)
            }
            // keep the loading state visible for at least the requested duration
            if (elapsed < minimumDuration) {
                // E.g. a 300 ms fetch with a 1 s minimum waits another 700 ms; a slower fetch adds
                // no delay.
                delay(minimumDuration - elapsed)
            }
            ensureActive()
            _userAgreementsFlow.value = result.toFetchState()
        }
    }

    override fun setAcceptedCustomerAgreements(
        recurringPaymentAccepted: Boolean,
        allMandatoryAccepted: Boolean
    ) {
        launch {
            // first() suspends until a cart provider exists, then reads its cart's current state
            // without waiting for a load.
            val cart = cartInstanceManager.cartProvider.first().cartFlow.value
            // Acceptance is dropped if the cart is not loaded successfully, since it must be tied
            // to a cart id.
            val cartId = (cart as? FetchState.Success<CartResponse>)?.data?.id ?: return@launch
            _acceptedCustomerAgreements.value = AcceptedCustomerAgreements(
                cartId = cartId,
                customerAgreements = CustomerAgreements(
                    allMandatoryAgreementsAccepted = allMandatoryAccepted,
                    isMitConsentGiven = recurringPaymentAccepted,
                    agreements = _userAgreementsFlow.value.dataOrNull.orEmpty().mapNotNull { agreement ->
                        Agreement(agreement.agreementId ?: return@mapNotNull null, allMandatoryAccepted, agreement.versionId.orEmpty())
                    }
                )
            )
        }
    }
}
