/*
 * Builds product containers for the current vehicle and user by swapping in a fresh
 * EcomProductProvider whenever vehicle info, user data or the API emit. It merges that provider's
 * products, statuses, availabilities and prices into one state flow, and forwards upselling prices
 * from whichever provider is current. All flows start eagerly in the injected IO scope, which is
 * also this class's coroutine scope. The load, refresh and clear calls act on the provider that is
 * current at the moment of the call.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.products

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import com.ixtatia.sdk.ecommerce.network.services.product.CpasProductConnectService
import com.ixtatia.sdk.ecommerce.utils.toFetchStateFailureOther
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration

internal class ProductsContainerProviderImpl constructor(
    userDataProvider: UserDataProvider,
    serviceLayerProvider: ServiceLayerProvider,
    vehicleInfoProvider: VehicleInfoProvider,
    private val cpasProductConnectService: CpasProductConnectService,
    private val ioScope: CoroutineScope,
) : ProductsContainerProvider, CoroutineScope by ioScope, IsolatedKoinComponent {

    override val currentProductsProvider: StateFlow<ProductsProvider>

    override val productsContainerFlow: StateFlow<FetchState<List<ProductContainer>>?>

    override val currentUpsellingPriceFlow: StateFlow<FetchState<List<PriceItem>>?>

    init {

        // Only emissions that are a Vehicle pass through, so other vehicle info states never
        // trigger a new provider.
        val vehicleInfoFlow = vehicleInfoProvider.ecomVehicleInfo
            .filterIsInstance<EcomVehicleInfo.Vehicle>()
        // Null user data is dropped, and combine below waits until vehicle info, user data and the
        // API have each emitted at least once.
        val userDataFlow = userDataProvider.userData
            .filterNotNull()

        // A new products provider is created whenever vehicle, user data or API change.
        currentProductsProvider = combine(
            vehicleInfoFlow,
            userDataFlow,
            serviceLayerProvider.apiFlow,
        ) { _, _, _ ->
            createProductsProvider()
        }.stateIn(this, SharingStarted.Eagerly, EcomProductProvider(
            cpasProductConnectService,
            AvailabilityCacheProviderImpl(cpasProductConnectService, ioScope),
            ioScope
        ))

        // flatMapLatest stops collecting the old provider's four flows as soon as a new provider
        // is emitted, so values from a replaced provider are never merged with the new one.
        productsContainerFlow = currentProductsProvider.flatMapLatest { provider ->
            combine(
                provider.productsFlow,
                provider.productStatusFlow,
                provider.productAvailabilityFlow,
                provider.priceFlow,
            ) { productsFlowValue, productStatusFlowValue, productAvailabilityFlowValue, priceFlowValue ->

                val allStates = listOf(
                    productsFlowValue,
                    productStatusFlowValue,
                    productAvailabilityFlowValue,
                    priceFlowValue
                )
                // If any of the four states is still null, the whole result is null. The exception
                // is an Error combined state, which is passed on even while some sources have not
                // emitted yet.
                val combinedState = FetchState.Loading.run { allStates.toCombinedLoadingState() }
                    .takeIf { !allStates.contains(null) || it is FetchState.Error }
                    ?: return@combine null
                // Error and Loading are rebuilt as the container-list type. Only Success builds
                // containers, one per product code, dropping codes for which
                // ProductContainer.create returns null.
                when (combinedState) {
                    is FetchState.Error -> FetchState.Error(combinedState.failure)
                    is FetchState.Loading -> FetchState.Loading
                    is FetchState.Success -> {

                        // Archived products that were not acquired are filtered out here.
                        FetchState.Success(
                            (productsFlowValue?.dataOrNull ?: emptyList()).mapNotNull { e ->
                                ProductContainer.create(
                                    e.code,
                                    products = productsFlowValue?.dataOrNull ?: emptyList(),
                                    prices = priceFlowValue?.dataOrNull ?: emptyList(),
                                    productAvailabilities = productAvailabilityFlowValue?.dataOrNull
                                        ?: emptyList(),
                                    productStatuses = productStatusFlowValue?.dataOrNull
                                        ?: emptyList(),
                                )
                            }
                        .mapNotNull { if (it.productDataItem is ProductDataItem.Archived &&
                            !it.productDataItem.status.acquired) null else it }
                        )
                    }
                }
            }
        }.stateIn(
            this,
            SharingStarted.Eagerly,
            null
        )
        // Seeded with the upselling state the current provider holds at construction, then follows
        // the upselling flow of each new provider.
        currentUpsellingPriceFlow = currentProductsProvider.flatMapLatest { provider ->
            provider.upsellingPriceFlow
        }.stateIn(
            this,
            SharingStarted.Eagerly,
            currentProductsProvider.value.upsellingPriceFlow.value
        )
    }

    /**
     * Each provider gets its own new AvailabilityCacheProviderImpl instance built on the shared
     * service and IO scope.
     */
    private fun createProductsProvider() = EcomProductProvider(
        cpasProductConnectService,
        AvailabilityCacheProviderImpl(cpasProductConnectService, ioScope),
        ioScope
    )

    /**
     * Acts only on the provider that is current at call time.
     */
    override fun refreshCache() {
        currentProductsProvider.value.refreshCache()
    }

    override fun refreshStaticCache() {
        currentProductsProvider.value.refreshStaticCache()
    }

    override fun clearStaticCache() {
        currentProductsProvider.value.clearStaticCache()
    }

    /**
     * A reload is needed when nothing has been combined yet (null) or the last combination failed;
     * Loading and Success need none.
     */
    override fun needsReload(): Boolean =
        when(productsContainerFlow.value) {
            is FetchState.Error -> true
            FetchState.Loading -> false
            is FetchState.Success -> false
            null -> true
        }

    override fun containerStateForProduct(productCode: String): FetchState<ProductContainer>? =
        when (val value = productsContainerFlow.value) {
            is FetchState.Success -> {
                // first throws NoSuchElementException when no container has this code, and that is
                // turned into a failure state instead of escaping to the caller.
                try {
                    FetchState.Success(value.data.first { it.code == productCode })
                } catch (e: NoSuchElementException) {
                    ProductContainerException("Container for product $productCode not found", e)
                        .toFetchStateFailureOther()
                }
            }
            is FetchState.Loading,
            is FetchState.Error -> value
            // Null means no combined state is available yet, which is kept distinct from Loading.
            null -> null
        }

    /**
     * Starts four loads on the current provider in this order: products, prices, status,
     * availability. Only the products load receives minimumDuration, and a provider created later
     * by combine is not loaded by this call.
     */
    override fun loadProductsData(minimumDuration: Duration) {
        currentProductsProvider.value.apply {
            loadProducts(minimumDuration)
            loadPrices()
            loadProductStatus()
            loadProductAvailability()
        }
    }

    /**
     * Like the other calls, this targets only the provider that is current when it is called.
     */
    override fun loadUpsellingPrices(productCodes: List<String>, minimumDuration: Duration) {
        currentProductsProvider.value.loadUpsellingPrices(productCodes, minimumDuration)
    }
}
