/*
 * Keeps the subscription list for the current user and vehicle as a FetchState flow and tracks
 * successful payment method changes. The init block combines user data and vehicle info: with a
 * FIN or VIN and a locale it starts a fetch, otherwise it turns idle and shows an empty list.
 * fetchSubscriptions sets Loading, cancels the previous job and launches one request in the
 * injected scope. updateIfNonIdle then drops results from cancelled jobs or from runs that
 * finished while idle. Cancelling a subscription forces a full refetch, while a payment change
 * patches the cached list in place.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.subscriptions

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.doOnFailure
import com.ixtatia.sdk.ecommerce.businesslogic.doOnSuccess
import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import com.ixtatia.sdk.ecommerce.businesslogic.products.AvailabilityCacheProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.sales.CpasSalesService
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps the subscriptions of the current user and vehicle and the state of payment method changes.
 */
internal class EcomSubscriptionsProvider(
    userDataProvider: UserDataProvider,
    vehicleInfoProvider: VehicleInfoProvider,
    private val cpasSalesService: CpasSalesService,
    private val availabilityCacheProvider: AvailabilityCacheProvider,
    iOScope: CoroutineScope
) : SubscriptionProvider,
    CoroutineScope by iOScope,
    IsolatedKoinComponent {

    /**
     * Starts as Loading and is later set to Success or Error by a fetch, or to an empty Success
     * while idle.
     */
    private val _subscriptionsFlow =
        MutableStateFlow<FetchState<List<SubscriptionsResponseItem>>>(FetchState.Loading)

    override val subscriptionsFlow =
        _subscriptionsFlow.asStateFlow()

    /**
     * Becomes Changed after a successful payment update; its reset callback sets it back to None.
     */
    private val _paymentChangedFlow = MutableStateFlow<PaymentChange>(PaymentChange.None)

    /** No vehicle or locale is known, so there are no subscriptions to fetch. */
    @Volatile
    private var idle = false

    /** The fetch that runs now; a newer fetch cancels it. */
    private var fetchJob: Job? = null

    /** Sets the fetched state unless the provider went idle or a newer fetch replaced this one meanwhile. */
    private suspend inline fun MutableStateFlow<FetchState<List<SubscriptionsResponseItem>>>.updateIfNonIdle(
        state: () -> FetchState<List<SubscriptionsResponseItem>>
    ) {
        // The state lambda runs first, including any minimum delay. ensureActive then throws if a
        // newer fetch cancelled this job in the meantime, and idle is read last because it can
        // flip during that delay.
        val value = state()
        currentCoroutineContext().ensureActive()
        if (!idle) update { value }
    }

    /**
     * Runs in the provider's scope. After the cancel call, both caches are invalidated and
     * subscriptions are refetched whatever the result, and the result is returned unchanged.
     */
    override fun cancelSubscriptionAsync(subscriptionId: String) =
        async {
            cpasSalesService.cancelSubscription(subscriptionId)
                .also { fetchSubscriptions(invalidateLocalCache = true, invalidateRemoteCache = true) }
        }

    override val paymentChangedFlow: StateFlow<PaymentChange> = _paymentChangedFlow.asStateFlow()

    private fun reset() {
        _paymentChangedFlow.update { PaymentChange.None }
    }

    /**
     * Only a successful update sets Changed and patches the local list; a failure leaves both
     * flows untouched and is returned to the caller.
     */
    override fun changePaymentMethodForOrderAsync(orderId: String, paymentAssetId: String) = async {
        cpasSalesService.updatePaymentAssetForSubscriptionOrder(orderId, paymentAssetId).also { result ->
            result.doOnSuccess {

                _paymentChangedFlow.update {
                    PaymentChange.Changed(
                        reset = {
                            reset()
                        }
                    )
                }

                // Only a Success list is patched; Loading or Error are left as they are.
                when (_subscriptionsFlow.value) {
                    is FetchState.Success -> {
                        _subscriptionsFlow.update {
                            // The first item whose orderId matches is found, then every item with
                            // that item's id gets the new paymentAssetId. For example, with items
                            // for orders 1 and 2, paying order 2 changes only its item. With no
                            // match, the same list is wrapped again.
                            FetchState.Success((it as FetchState.Success).data.let { subscriptions ->
                                val absorber = subscriptions.firstOrNull { subscriptionsResponseItem ->
                                    subscriptionsResponseItem.orderId == orderId
                                } ?: return@let subscriptions
                                subscriptions.map { item ->
                                    if (item.id == absorber.id) {
                                        item.copy(paymentAssetId = paymentAssetId)
                                    } else {
                                        item
                                    }
                                }
                            })
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    init {
        // Runs again on every emission of either flow, so a change of user or vehicle restarts the
        // fetch with both caches invalidated.
        combine(
            userDataProvider.userData,
            vehicleInfoProvider.ecomVehicleInfo
        ) { userData, ecomVehicle ->

            val locale = userData?.mbLocale?.locale
            if ((ecomVehicle as? EcomVehicleInfo.Vehicle)?.finOrVin != null && locale != null) {
                idle = false
                fetchSubscriptions(
                    invalidateLocalCache = true,
                    invalidateRemoteCache = true,
                    minimumDuration = 500.milliseconds
                )
            } else {
                // no vehicle or locale: idle, nothing to show (a fetch still running is not shown)
                idle = true
                _subscriptionsFlow.update { FetchState.Success(emptyList()) }
            }
        }.launchIn(this)
    }

    /**
     * Synchronized so that concurrent callers cannot interleave the Loading update, the cancel of
     * the old job and the assignment of fetchJob.
     */
    @Synchronized
    override fun fetchSubscriptions(
        invalidateLocalCache: Boolean,
        invalidateRemoteCache: Boolean,
        minimumDuration: Duration
    ) {
        // The availability cache is invalidated before any early return below.
        if (invalidateRemoteCache) {
            availabilityCacheProvider.invalidate()
        }
        // Without local invalidation, an existing Success is kept; Loading or Error still lead to
        // a new request.
        if (!invalidateLocalCache) {
            if (_subscriptionsFlow.value is FetchState.Success) {
                return
            }
        }
        // While idle, the empty Success state is kept and no request is made.
        if (idle) {
            return
        }
        // Loading is set synchronously, before the request is launched. A fetch still running is
        // cancelled: its older list (e.g. from before a cancellation) must not replace this one's.
        _subscriptionsFlow.update { FetchState.Loading }
        fetchJob?.cancel()
        // Launched in the injected scope; this reference lets the next call cancel it.
        fetchJob = launch {
            cpasSalesService.getSubscriptionsForVehicle().doOnSuccess { response ->
                _subscriptionsFlow.updateIfNonIdle {
                    // The delay starts after the response arrives, so Loading lasts the request
                    // time plus minimumDuration, e.g. 500 ms more when the init block triggers the
                    // fetch.
                    if (minimumDuration.isPositive()) {
                        delay(minimumDuration)
                    }
                    // A null response is shown as an empty list.
                    FetchState.Success(response ?: listOf())
                }
            }.doOnFailure { failure ->
                _subscriptionsFlow.updateIfNonIdle {
                    if (minimumDuration.isPositive()) {
                        delay(minimumDuration)
                    }
                    FetchState.Error(failure)
                }
            }
        }
    }
}
