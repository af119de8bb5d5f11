/*
 * Builds the store page state by merging products, teasers, campaign teasers, user data and
 * vehicle info into one StorePageUiState flow. The init block only subscribes to the providers,
 * and each subscription copies its part into the shared mutable state. The refresh and
 * onResumeOrPause methods ask the providers to load, and the results come back to the page through
 * those subscriptions. Legacy vehicles get empty product lists and only teasers. Tracking calls
 * are forwarded to StoreTrackingProvider in coroutines, and tab selection lives in
 * StorePageTabManager so that other holders of the manager see the same tab.
 */
package com.ixtatia.sdk.ecommerce.ui.store

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.teaser.TeaserProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.store.StoreTrackingProvider
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.models.teaser.TeaserTile
import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import com.ixtatia.sdk.ecommerce.navigation.StorePageTab
import com.ixtatia.sdk.ecommerce.navigation.StorePageTabManager
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.ProductDataUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.ProductTileUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.ProductStatusUiState
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import com.ixtatia.sdk.ecommerce.ui.utils.setMediaItemFromResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The constructor receives the providers, and the ExoPlayer is injected lazily from the Koin scope
 * with synchronized initialization.
 */
internal class StorePageViewModel(
    private val productsContainerProvider: ProductsContainerProvider,
    private val userDataProvider: UserDataProvider,
    private val vehicleInfoProvider: VehicleInfoProvider,
    private val teaserProvider: TeaserProvider,
    private val storeTrackingProvider: StoreTrackingProvider,
    private val storePageTabManager: StorePageTabManager,
) : IsolatedKoinViewModel(), StoreTabTracking {

// region UI Observable States

    val exoPlayer: ExoPlayer by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Contains information about the current state of the [StorePage].
     */
    private val _storePageUiStateFlow = MutableStateFlow(
        StorePageUiState(
            productDataUiStates = emptyList(),
            productStatusUiStates = emptyMap(),
            productsContainerLoadingState = FetchState.Loading,
            teaserFetchState = FetchState.Loading,
            campaignTeaserFetchState = FetchState.Loading,
            onErrorButtonClicked = { // Triggered when the user presses retry in an error state.
                refresh(true)
            },
            reload = {
                if (!storePageUiStateFlow.value.isVehicleLegacy) {
                    // Legacy vehicles show no products, so the reload does nothing for them;
                    // otherwise it drops the static cache and reloads with
                    // ReloadableComponentUIState.MINIMUM_LOADING_DURATION. The state flow is read
                    // when the lambda runs, not when it is built.
                    productsContainerProvider.clearStaticCache()
                    productsContainerProvider.loadProductsData(ReloadableComponentUIState.MINIMUM_LOADING_DURATION)
                }
            },
            userName = "",
            isVehicleLegacy = false,
            isVisible = false,
        )
    )

    /**
     * Exposes the current StorePage's UI state as a flow.
     */
    val storePageUiStateFlow: StateFlow<StorePageUiState> = _storePageUiStateFlow.asStateFlow()

    /**
     * Exposes the state of the selected tab page.
     */
    val selectedStorePageTabFlow: StateFlow<StorePageTab> =
        storePageTabManager.selectedStorePageTabFlow.asStateFlow()

// endregion

    /**
     * Refresh the data on this viewModel.
     * @param reloadCache If cached content will be reloaded.
     * */
    fun refresh(reloadCache: Boolean = false) {
        // A major error whose failure disallows reloading blocks a plain refresh. A refresh with
        // reloadCache true still passes, and both the retry button and onResumeOrPause pass true.
        val pageUiState = storePageUiStateFlow.value.pageUiState
        if (pageUiState is PageUiState.MajorError &&
            !pageUiState.errorState.failure.isReloadAllowed() &&
            !reloadCache
        ) return

        viewModelScope.launch {
            // User data is requested in its own coroutine, so the product and teaser loading below
            // does not wait for it.
            reloadUserIfNecessary()
            // This is a snapshot of the vehicle info. Any value other than Vehicle falls through
            // to normal product loading.
            when (val vehicleInfo = vehicleInfoProvider.ecomVehicleInfo.value) {
                is EcomVehicleInfo.Vehicle -> {
                    if (vehicleInfo.isLegacy) {
                        // For a legacy vehicle the product lists are emptied and teasers are still
                        // fetched. The return skips product loading entirely.
                        _storePageUiStateFlow.update {
                            it.copy(
                                productDataUiStates = emptyList(),
                                productStatusUiStates = emptyMap(),
                            )
                        }
                        teaserProvider.fetchAllTeasers(reloadCache)
                        return@launch
                    }
                }

                else -> Unit
            }

            // A page whose loading state is an error also drops the static cache, even when
            // reloadCache is false, so a failed load is not served again from cache.
            val forceCacheReset = reloadCache || storePageUiStateFlow.value.loadingState is FetchState.Error
            if (forceCacheReset) {
                productsContainerProvider.clearStaticCache()
            }
            // Unlike the reload lambda, no minimum loading duration is passed here.
            productsContainerProvider.loadProductsData()

            teaserProvider.fetchAllTeasers(reloadCache)
        }
    }

    fun onResumeOrPause(isVisible: Boolean) {
        // Visibility is stored first, so the state reflects the pause even when no reload follows.
        _storePageUiStateFlow.update {
            it.copy(isVisible = isVisible)
        }

        // A reload happens only when the page becomes visible and the products provider reports
        // that it needs one.
        if (isVisible && productsContainerProvider.needsReload()) {
            refresh(reloadCache = true)
        }
    }


    override fun trackError(ecomClientFailure: EcomClientFailure) {
        viewModelScope.launch { storeTrackingProvider.trackError(ecomClientFailure) }
    }

    override fun trackFilterChanged(tabIndex: Int) {
        // The tab index is mapped to a StorePageTab, and that tab's trackingLink is sent.
        viewModelScope.launch { storeTrackingProvider.trackFilterChanged(StorePageTab.fromIndex(tabIndex).trackingLink) }
    }

    override fun trackItemSelected(
        productTileUiState: ProductTileUiState,
        available: Boolean
    ) {
        viewModelScope.launch {
            // Nothing is tracked when the provider has no state or no data for the tile's product
            // code. Available items send the whole container, while other items send the product
            // together with the tile's status state.
            productsContainerProvider
                .containerStateForProduct(productTileUiState.productDataUiState.code)
                ?.dataOrNull?.let { productContainer ->
                    if (available) {
                        storeTrackingProvider.trackAvailableItemSelected(productContainer)
                    } else {
                        storeTrackingProvider.trackPurchasedItemSelected(
                            productContainer.productDataItem.product,
                            productTileUiState.productStatusUiState
                        )
                    }
                }
        }
    }

    override fun trackTeaserClicked(teaser: TeaserTile) {
        // This runs in a new scope on Dispatchers.IO, so it is not cancelled when the view model
        // is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            storeTrackingProvider.trackTeaserClicked(teaser.id)
        }
    }

    /**
     * Sets the catalogue stage video as the player media.
     */
    fun updatePlayerMedia() {
        // This is also called on every emission of currentProductsProvider.
        exoPlayer.setMediaItemFromResource(R.raw.catalogue_stage)
    }

    /**
     * Updates store tab selection.
     */
    fun updateTabSelection(selectedTab: StorePageTab) {
        // The value is written straight into the manager's flow, and selectedStorePageTabFlow
        // exposes that same flow.
        storePageTabManager.selectedStorePageTabFlow.update {
            selectedTab
        }
    }

    /**
     * Reloads user data if it is null.
     */
    private fun reloadUserIfNecessary() {
        // The check runs only when userData currently holds null, and the refresh is launched
        // without being awaited.
        if (userDataProvider.userData.value == null) {
            viewModelScope.launch {
                userDataProvider.refreshUserData()
            }
        }
    }

    private fun trackEmptyState(isAvailable: Boolean) {
        viewModelScope.launch {
            // A true argument, sent when the available tab is empty, tracks "all purchased". A
            // false argument, sent when the purchased tab is empty, tracks "nothing purchased".
            if (isAvailable)
                storeTrackingProvider.trackAllPurchased()
            else
                storeTrackingProvider.trackNothingPurchased()
        }
    }

// region Observe the StateFlows for the individual data sources

    private fun subscribeCampaignTeaser() {
        teaserProvider.campaignTeaserFlow.onEach { campaignTeaserState ->
            _storePageUiStateFlow.update {
                // A null campaign state becomes FetchState.Error("No campaigns loaded").
                it.copy(
                    campaignTeaserFetchState = campaignTeaserState ?: FetchState.Error("No campaigns loaded")
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun subscribeProductContainers() {
        productsContainerProvider.productsContainerFlow.onEach { productsState ->
            _storePageUiStateFlow.update {
                // Loading, Error and null only replace productsContainerLoadingState through
                // orLoading. The product lists from the previous state stay as they were.
                when (productsState) {
                    is FetchState.Loading, is FetchState.Error, null -> it.copy(
                        productsContainerLoadingState = FetchState.Loading.run { productsState.orLoading() }
                    )

                    is FetchState.Success -> {
                        val productContainers = productsState.data
                        // This is keyed by product code, so when two containers share a code, the
                        // later one's status wins.
                        val productStatusUiState = productContainers.associate { productContainer ->
                            productContainer.code to ProductStatusUiState(productContainer)
                        }
                        val productTileUiData = productContainers.map { productContainer ->
                            ProductDataUiState.createFromContainer(productContainer)
                        }

                        // The copied state is checked before it is returned, so the empty-state
                        // tracking sees the lists just built.
                        val uiState = it.copy(
                            productStatusUiStates = productStatusUiState,
                            productDataUiStates = productTileUiData,
                            productsContainerLoadingState = productsState,
                        )

                        //track empty state for available tab.
                        if (uiState.availableProductTileUiData.none { it.value.isNotEmpty() })
                            // This fires when every group in the available map is empty, which
                            // includes an empty map.
                            trackEmptyState(true)

                        //track empty state for the purchased tab.
                        if (uiState.acquiredProductTileUiData.none { it.value.isNotEmpty() })
                            // The same rule applies to the purchased map.
                            trackEmptyState(false)

                        uiState
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reacts to every products provider that is assigned to the [ProductsContainerProvider].
     */
    private fun subscribeProductProviders() {
        // Each emission, including the first, resets the player to the catalogue stage video.
        productsContainerProvider.currentProductsProvider.onEach {
            updatePlayerMedia()
        }.launchIn(viewModelScope)
    }

    private fun subscribeTeaser() {
        // A null teaser state becomes FetchState.Error("No teasers loaded").
        teaserProvider.teaserFlow.onEach { teaserState ->
            _storePageUiStateFlow.update {
                it.copy(
                    teaserFetchState = teaserState ?: FetchState.Error("No teasers loaded"),
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun subscribeUserData() {
        // Every emission is logged, including null. After filterNotNull, nothing is written until
        // user data exists; from then on, a change to either user data or vehicle info rewrites
        // userName and isVehicleLegacy.
        userDataProvider.userData
            .onEach { EcomLogger.d("Received user ${it?.javaClass?.simpleName}") }
            .filterNotNull()
            .combine(vehicleInfoProvider.ecomVehicleInfo) { userData, vehicleInfo ->
                _storePageUiStateFlow.update {
                    // isVehicleLegacy is true only for an EcomVehicleInfo.Vehicle whose isLegacy
                    // is set.
                    it.copy(
                        userName = userData.firstName,
                        isVehicleLegacy = vehicleInfo is EcomVehicleInfo.Vehicle && vehicleInfo.isLegacy
                    )
                }
            }
            .launchIn(viewModelScope)
    }

// endregion

    init {
        // Each subscription launches its own collector in viewModelScope, and this outer coroutine
        // only starts them. No loading begins here; it begins with refresh or onResumeOrPause.
        viewModelScope.launch {
            subscribeProductContainers()
            subscribeUserData()
            subscribeTeaser()
            subscribeCampaignTeaser()
            subscribeProductProviders()
        }
    }
}
