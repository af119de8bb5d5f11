/*
 * Backs a product detail page. It reads the product code and a back-navigation flag from saved
 * state and watches the provider's container, upselling price and feature flows, plus the local
 * variant selection. On each change it rebuilds the page into four state flows: page, variant box,
 * selector and error dialog. The order button decides, per upselling state, whether to show the
 * license-removal dialog, push license-removal or upselling leaf pages, or go to checkout; cart
 * entries are enqueued first on the path that orders a variant. UI navigation goes through
 * navigationCallbacks, which adds tracking and forwards to the replaceable callbacks property.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.detailpage

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartMode
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.FeatureProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.pdp.PdpTrackingProvider
import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.EntryConsents
import com.ixtatia.sdk.ecommerce.models.config.SupportedFeatures
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.Variant
import com.ixtatia.sdk.ecommerce.models.product.VariantItem
import com.ixtatia.sdk.ecommerce.models.product.availability.ProductAvailability
import com.ixtatia.sdk.ecommerce.navigation.toBooleanValue
import com.ixtatia.sdk.ecommerce.ui.components.EcomDialogUiState
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxParameters
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxSelectorState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantOptionsHost
import com.ixtatia.sdk.ecommerce.utils.indexByVariantCode
import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Also implements VariantOptionsHost, so the variant box calls back into onSelectVariant,
 * onOrderButtonClicked, showBaseProduct and linkVehicle here.
 */
internal class DetailPageViewModel(
    savedStateHandle: SavedStateHandle,
    private val productsContainerProvider: ProductsContainerProvider,
    private val pdpTrackingProvider: PdpTrackingProvider,
    private val cartInstanceManager: CartInstanceManager,
    private val localizedTextStorage: LocalizedTextStorage,
    private val featureProvider: FeatureProvider
) : IsolatedKoinViewModel(), VariantOptionsHost {


    /**
     * Set when the order button is pressed while upselling data is loading or failed. It feeds
     * buttonsLoading in updateUIState and is cleared only by the error dialog's dismiss action.
     */
    private var waitingForCheckout: Boolean = false

    /**
     * Starts as the empty set and is meant to be replaced by the host. The wrapper lambdas read
     * this property on every call, so a later reassignment still takes effect.
     */
    var callbacks: PdpNavigationCallbacks = PdpNavigationCallbacks.empty

    /**
     * The saved-state key is read once; if it is missing, the code falls back to an empty string
     * and every container lookup uses that value.
     */
    private val productCode: String = savedStateHandle["productCode"] ?: ""
    /**
     * The string argument is converted with true given as the fallback, and the result is handed
     * unchanged to handleBackPress in navigateBack.
     */
    private val backToHost: Boolean = savedStateHandle.get<String>("backToHost").toBooleanValue(true)


    /**
     * The lambdas are positional, so their order must match the PdpNavigationCallbacks constructor
     * parameters. Tracking is started in its own coroutine by trackEvent, so forwarding does not
     * wait for it.
     */
    private val navigationCallbacks = PdpNavigationCallbacks(
        { product, _ ->
            trackEvent(TrackingLink.PRODUCT_INFO)
            // The getter result is copied to a local because a property with a custom getter
            // cannot be smart cast after the is check.
            val variantItem = variantItem
            if (variantItem is VariantItem.VariantData) {
                callbacks.openProductInformation(product, variantItem.code)
            } else {
                // Used for a null selection or any non-VariantData item, such as the ex-factory
                // items.
                callbacks.openProductInformation(product, "exFactory")
            }
        },
        { serviceMaster ->
            trackEvent(TrackingLink.DESCRIPTION)
            callbacks.openServiceDescription(serviceMaster)
        },
        {
            trackEvent(TrackingLink.INSTALLATION_USER_GUIDE)
            callbacks.openInstallationGuides(it)
        },
        {
            trackEvent(TrackingLink.FAQ)
            callbacks.openFaqs(it)
        },
        {
            // No tracking here; onOrderButtonClicked records begin-checkout itself before calling
            // this.
            callbacks.openCheckoutOverview(it)
        },
        { variantCode, baseProductCode, isBase ->
            callbacks.showLicenseRemovalLeafPage(variantCode, baseProductCode, isBase)
        },
        { variantCode, addonProductCode ->
            callbacks.showUpsellingLeafPage(variantCode, addonProductCode)
        },
        {
            callbacks.handleBackPress(it)
        },
        {
            callbacks.pairVehicle()
        },
        {
            (productsContainerProvider.currentProductsProvider.value as ProductsProvider).loadProducts()
            // Same sequence as fetchData: the products are loaded through the current provider,
            // then the container cache is refreshed.
            productsContainerProvider.refreshCache()
        },
        { productCode ->
            trackOpenBaseProduct()
            // The open-base-product event carries the variant selected on this page, captured
            // before navigating away.
            callbacks.showDetailPage(productCode)
        },
        {
            // The reload runs asynchronously; its result reaches this screen through featureFlow,
            // which the init pipelines observe.
            reloadFeatures()
        }
    )

    /**
     * Compose snapshot state, so every write is picked up by the snapshotFlow in init and triggers
     * updateUIState. It stays null until onSelectVariant or the selectedVariantOptionIndex getter
     * assigns a default.
     */
    private var selectedVariantOptionCode: String? by mutableStateOf(null)
    /**
     * Ensures the entry-point and page-entered events are sent once, on the first rebuild whose
     * page state is Details.
     */
    private var initialTrackingNeeded = true

    private val _uiStateFlow = MutableStateFlow<DetailPageUIState>(DetailPageUIState.Loading)
    val uiStateFlow: StateFlow<DetailPageUIState> = _uiStateFlow.asStateFlow()

    private val _variantBoxUiStateFlow = MutableStateFlow<VariantBoxState>(VariantBoxState.Empty)
    val variantBoxUiStateFlow: StateFlow<VariantBoxState> = _variantBoxUiStateFlow.asStateFlow()

    private val _selectorUiStateFlow = MutableStateFlow<VariantBoxSelectorState>(VariantBoxSelectorState.Empty)
    val selectorUiStateFlow: StateFlow<VariantBoxSelectorState> = _selectorUiStateFlow.asStateFlow()

    private val _errorDialogUiStateFlow = MutableStateFlow<EcomDialogUiState>(EcomDialogUiState.Hidden)
    val errorDialogUiStateFlow: StateFlow<EcomDialogUiState> = _errorDialogUiStateFlow.asStateFlow()

    ///entryConsents saved for each selectedVariantCode
    private val entryConsentsMap = mutableMapOf<String, EntryConsents?>()

    /**
     * Sets up four pipelines on viewModelScope, all cancelled with the view model: data loading,
     * UI rebuild with first tracking, upselling price loading, and error-dialog syncing.
     */
    init {
        productsContainerProvider.currentProductsProvider
            .onEach {
                // Every emission of the current products provider triggers a new product load and
                // cache refresh.
                fetchData()
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // The emitted values are ignored; any emission from the four sources causes a full
            // rebuild that reads fresh values from the providers.
            merge(
                productsContainerProvider.productsContainerFlow,
                productsContainerProvider.currentUpsellingPriceFlow,
                featureProvider.featureFlow,
                snapshotFlow { selectedVariantOptionCode }
            ).collect {
                updateUIState()

                // Tracking is skipped once done, and also while the page is still Loading or in
                // error, so the first Details state is the one tracked.
                if (!initialTrackingNeeded || uiStateFlow.value !is DetailPageUIState.Details) {
                    return@collect
                }

                // Cleared before the tracking calls, so later emissions collected on this flow
                // skip the block.
                initialTrackingNeeded = false

                pdpTrackingProvider.trackEntryPoint()
                pdpTrackingProvider.trackPageEntered(
                    productContainerState.dataOrNull,
                    variantItem
                )
            }
        }

        // combine emits only after both flows have produced a value, and then on every change of
        // either one. Each emission asks for upselling prices again with no minimum loading
        // duration.
        productsContainerProvider.productsContainerFlow.combine(featureProvider.featureFlow) { _, features ->
            loadUpselling(features, Duration.ZERO)
        }.launchIn(viewModelScope)

        // Keeps a visible license-removal dialog's visibility and loading flag in line with the
        // feature and upselling price states.
        featureProvider.featureFlow.combine(
            productsContainerProvider.currentUpsellingPriceFlow
        ) { _, _ ->
            updateErrorDialogLoading()
        }.launchIn(viewModelScope)

    }

    /**
     * A missing container state is treated as Loading, so callers can always read dataOrNull.
     */
    private val productContainerState
        get() = (productsContainerProvider.containerStateForProduct(productCode) ?: FetchState.Loading)

    val product: Product?
        get() = productsContainerProvider.containerStateForProduct(productCode)?.dataOrNull?.productDataItem?.product

    val productAvailability: ProductAvailability?
        get() = productsContainerProvider.containerStateForProduct(productCode)?.dataOrNull?.productDataItem?.availabilityOrNull

    /**
     * Non-null only when the container is an AddonProduct. It finds the base product variant whose
     * code equals the requiredBaseProduct variant code in the availability of the currently
     * selected variant.
     */
    val baseVariant: Variant?
        get() {
            val baseProductCode = product?.baseProduct
            val baseVariantAvailability = (productsContainerProvider.containerStateForProduct(productCode)?.dataOrNull as? ProductContainer.AddonProduct)

            val baseProduct = baseVariantAvailability?.baseProductData?.product

            return baseProduct?.variants?.find {
                it.code == productAvailability?.getVariantAvailability(selectedVariantOptionCode)?.requiredBaseProduct?.variantCode
            }
        }

    /**
     * Read by updateUIState. When nothing is selected yet, this getter writes a default into
     * selectedVariantOptionCode; that write triggers another rebuild through the snapshotFlow.
     */
    val selectedVariantOptionIndex: Int
        get()  {
            val productDataItem = (productsContainerProvider.containerStateForProduct(productCode) ?: FetchState.Loading).dataOrNull?.productDataItem

            // No availability data and a status that is not archived counts as ex factory; index 0
            // is returned and no selection is stored.
            val isExFactory = productAvailability == null &&
                productsContainerProvider.containerStateForProduct(productCode)?.dataOrNull?.productDataItem?.status?.archived != true
            if (product == null || isExFactory) {
                return 0 // ex factory variantItems will be always indexed on first position
            }
            val status = productsContainerProvider.containerStateForProduct(productCode)?.dataOrNull?.productDataItem?.status
            val variantItems = product?.getVariantItems(status) ?: emptyList()
            val selectedVariant = productDataItem?.status?.purchasedVariantCode
            // Example: items [A, B, C] with purchasedVariantCode B select B, giving index 1. Any
            // ex-factory item is also accepted by the first search. With no such match and a price
            // variant code of C, the result is C at index 2; otherwise the first item gives index
            // 0.
            if (selectedVariantOptionCode == null && variantItems.isNotEmpty()) {
                // try to find a variant, userData has already purchases
                selectedVariantOptionCode = (
                    variantItems.find { it.code == selectedVariant || it is VariantItem.ExFactoryLimited || it is VariantItem.ExFactorySubscription || it is VariantItem.ExFactoryUnlimited || (it is VariantItem.VariantData && (it.isExFactorySubscription || it.isExFactoryUnlimited)) }
                        ?: variantItems.find { it.code == productDataItem?.priceOrNull?.productPrice?.variantCode }
                        ?: variantItems.first()
                    ).code
            }
            val selectedVariantCode = selectedVariantOptionCode
            return variantItems.indexByVariantCode(selectedVariantCode)
        }

    /**
     * False while features are not loaded, because dataOrNull is then null.
     */
    val upsellingEnabled: Boolean
        get() = featureProvider.featureFlow.value.dataOrNull?.hasCreditUpselling ?: false

    /**
     * The upselling price state is included only when credit upselling is enabled; otherwise null
     * is passed in its slot to combineNotNull.
     */
    val upsellingState: FetchState<*>
        get() = FetchState.combineNotNull(listOf(
            featureProvider.featureFlow.value,
            if (upsellingEnabled) {
                productsContainerProvider.currentUpsellingPriceFlow.value
            } else {
                null
            }
        ), false)

    /**
     * Only looks the selected code up in the item list; it never picks a default. It is null when
     * there is no product or selection, or when the code is not among the current items.
     */
    val variantItem: VariantItem?
        get() {
            product?.let { product ->
                val status = productsContainerProvider.containerStateForProduct(productCode)?.dataOrNull?.productDataItem?.status
                val variantItems = product.getVariantItems(status) ?: emptyList()

                val selectedVariant = variantItems.find {
                    this@DetailPageViewModel.selectedVariantOptionCode == it.code
                }

                return selectedVariant
            }
            return null
        }

    /***
     * check and track if licence removal / upselling is required for the selected {code}
     * return true if variant {code} needs license removal / upselling infos with consent terms
     * return false otherwise; an error dialog is shown when license removal is needed without consent terms
     */
    fun isLicenseRemovalRequired(code: String?, productCode: String?, isAddonVariantCode: Boolean): Boolean {
        // Both codes must be non-empty. The productCode parameter is used only for this check; the
        // lookups below use the view model's own productCode.
        if (code.isNullOrEmpty() || productCode.isNullOrEmpty()) {
            return false
        }
        // For an add-on variant code, the base product's availability from the AddonProduct
        // container is used; otherwise this product's availability.
        val productAvailability: ProductAvailability? = if (isAddonVariantCode) (productsContainerProvider.containerStateForProduct(this.productCode)?.dataOrNull as? ProductContainer.AddonProduct)?.baseProductData?.availabilityOrNull
        else productAvailability

        // With upselling on, removal is needed when the variant has a non-empty licenseRemovals
        // list; with it off, variantHasLicenseRemoval decides.
        if (upsellingEnabled) {
            if (productAvailability?.getVariantAvailability(code)?.licenseRemovals.orEmpty().isEmpty()) {
                return false
            }
        } else {
            if (productAvailability?.variantHasLicenseRemoval(code) != true) {
                return false
            }
        }
        // Stored before the consent-terms check. onOrderButtonClicked calls this function before
        // building cart entries, so those entries read consents from this map.
        entryConsentsMap[code] = productAvailability?.variantAvailabilityEntryConsents(code)

        // Tracked whenever removal is needed, even when the error dialog is shown next.
        trackOpenLicenseRemovalPage()

        if (productAvailability?.variantHasUpsellingConsentTerms(code) == true) {
            setErrorDialogState(show = false)
        } else {
            // Returning false sends onOrderButtonClicked to its checkout branch, which stops there
            // while this dialog state is set.
            setErrorDialogState(show = true)
            return false
        }

        return true
    }

    override fun linkVehicle() {
        navigationCallbacks.pairVehicle()
    }

    fun navigateBack() {
        // Forwards the saved-state flag, which lets the host decide where back leads.
        navigationCallbacks.handleBackPress(backToHost)
    }

    /**
     * Branches on the combined feature and upselling state. Only Success can order; Error and
     * Loading record that a checkout is pending.
     */
    override fun onOrderButtonClicked() {
        when (val upsellingDataState = upsellingState) {
            is FetchState.Success -> {
                val variantItem = variantItem
                // Without container data the click is dropped silently.
                val productContainer = (productsContainerProvider.containerStateForProduct(productCode) ?: FetchState.Loading).dataOrNull ?: return

                // The base variant joins the order only when the variant box currently shows the
                // base product.
                val baseVariant = if (variantBoxUiStateFlow.value.showBaseProduct) baseVariant else null

                // Only a concrete VariantData can be ordered; other items make the click do
                // nothing.
                if (variantItem != null && variantItem is VariantItem.VariantData) {
                    val product = productContainer.productDataItem.product

                    // Both checks run before the entries are built because they fill
                    // entryConsentsMap. A null base variant code makes the second check return
                    // false.
                    val variantRequiresLicenseRemoval = isLicenseRemovalRequired(variantItem.code, product.code, isAddonVariantCode = false)
                    val baseVariantRequiresLicenseRemoval = isLicenseRemovalRequired(baseVariant?.code, product.baseProduct, isAddonVariantCode = true)

                    // The cart is enqueued on both branches below. Example: an add-on with a shown
                    // base variant yields two entries, the variant first and then its base, each
                    // with its own consents and license removals.
                    cartInstanceManager.enqueueCartCreation(
                        CartMode.BUY_NOW,
                        mutableListOf<CartEntryRequest>().apply {
                            this.add(CartEntryRequest(variantItem.code, entryConsentsMap[variantItem.code], toBeRemovedServiceMasters = productAvailability?.getVariantAvailability(variantItem.code)?.licenseRemovals.orEmpty()))
                            baseVariant?.code?.let { baseVariantCode ->
                                val baseProductAvailability = (productsContainerProvider.containerStateForProduct(productCode)?.dataOrNull as? ProductContainer.AddonProduct)?.baseProductData?.availabilityOrNull
                                this.add(CartEntryRequest(baseVariantCode, entryConsentsMap[baseVariantCode], toBeRemovedServiceMasters = baseProductAvailability?.getVariantAvailability(baseVariantCode)?.licenseRemovals.orEmpty()))
                            }
                        }
                    )

                    // With upselling on, a single upselling page is shown for the variant.
                    // Otherwise one license-removal page is pushed per variant needing it, and the
                    // flag is true only for the first of those calls.
                    if (variantRequiresLicenseRemoval || baseVariantRequiresLicenseRemoval) {
                        if (upsellingEnabled) {
                            navigationCallbacks.showUpsellingLeafPage(variantItem.code, product.code)
                        } else {
                            if (variantRequiresLicenseRemoval) {
                                navigationCallbacks.showLicenseRemovalLeafPage(variantItem.code, product.code, true)
                            }

                            if (baseVariantRequiresLicenseRemoval) {
                                navigationCallbacks.showLicenseRemovalLeafPage(baseVariant?.code.orEmpty(), product.baseProduct.orEmpty(), !variantRequiresLicenseRemoval)
                            }
                        }
                    } else {
                        // While the license-removal error dialog is set, checkout is not opened.
                        if (errorDialogUiStateFlow.value is EcomDialogUiState.LicenseRemovalError) {
                            return
                        }
                        // The tracker gets the property baseVariant, recomputed here, plus whether
                        // the locally chosen base variant was included in the order.
                        viewModelScope.launch { pdpTrackingProvider.trackBeginCheckout(productContainer, variantItem, this@DetailPageViewModel.baseVariant, baseVariant != null) }
                        navigationCallbacks.openCheckoutOverview(false)
                    }
                }
            }
            is FetchState.Error -> {
                // The dialog's retry reloads upselling prices with the minimum loading duration
                // instead of the default availability retry.
                waitingForCheckout = true
                setErrorDialogState(show = true, retry = {
                    loadUpselling(featureProvider.featureFlow.value, ReloadableComponentUIState.MINIMUM_LOADING_DURATION)
                })
            }
            is FetchState.Loading -> {
                // Rebuilding now makes buttonsLoading true while upselling stays Loading and the
                // dialog is hidden.
                waitingForCheckout = true
                viewModelScope.launch {
                    updateUIState()
                }
            }
        }
    }

    override fun onSelectVariant(code: String) {
        // The snapshot write is enough: snapshotFlow in init notices it and rebuilds the UI.
        selectedVariantOptionCode = code
    }

    override fun showBaseProduct(productCode: String) {
        navigationCallbacks.showDetailPage(productCode)
    }

    override fun addToCart() {
    }

    override fun removeFromCart() {
    }

    /**
     * Returns the launched Job; the callers in this class ignore it.
     */
    fun trackEvent(link: TrackingLink): Job {
        return viewModelScope.launch {
            pdpTrackingProvider.trackPageNavigation(productContainerState.dataOrNull, link)
        }
    }

    private fun fetchData() {
        (productsContainerProvider.currentProductsProvider.value as ProductsProvider).loadProducts()
        productsContainerProvider.refreshCache()
    }

    private fun loadUpselling(features: FetchState<SupportedFeatures>, loadingDuration: Duration) {
        // Nothing is requested unless credit upselling is on and the container lists at least one
        // upselling product code.
        if (features.dataOrNull?.hasCreditUpselling == true) {
            val upsellingProductCodes = productContainerState.dataOrNull?.upsellingProductCodes.orEmpty()

            if (upsellingProductCodes.isNotEmpty()) {
                productsContainerProvider.loadUpsellingPrices(upsellingProductCodes, loadingDuration)
            }
        }
    }

    private fun trackOpenBaseProduct() {
        viewModelScope.launch {
            pdpTrackingProvider.trackOpenBaseProduct(productContainerState.dataOrNull, variantItem)
        }
    }

    private fun trackOpenLicenseRemovalPage() {
        viewModelScope.launch {
            pdpTrackingProvider.trackOpenLicenseRemovalPage(upsellingEnabled)
        }
    }

    private fun reloadFeatures() {
        viewModelScope.launch {
            featureProvider.reloadFeaturesIfNecessary()
        }
    }

    // Refreshes the product containers and retries the order once availability data is present.
    private fun retryCheckoutWithUpdatedAvailability() {
        // Shows the dialog in loading mode, refreshes, then waits for the first container state
        // that is not Loading, with null counting as Loading.
        viewModelScope.launch {
            setErrorDialogState(show = true, loading = true)
            productsContainerProvider.refreshCache()
            val productContainers = productsContainerProvider.productsContainerFlow.first {
                (it ?: FetchState.Loading) !is FetchState.Loading
            }
            val productContainer = productContainers?.dataOrNull?.find { it.code == productCode }
            val hasAvailability = productContainer?.productDataItem?.availabilityOrNull != null
            // True for non-add-on containers. For an AddonProduct whose base availability is null
            // it is false, so the dialog is hidden instead of retrying the order.
            val hasBaseAvailability = !(productContainer is ProductContainer.AddonProduct &&
                productContainer.baseProductData.availabilityOrNull == null)
            if (hasAvailability && hasBaseAvailability) {
                onOrderButtonClicked()
            } else {
                setErrorDialogState(show = false)
            }
        }
    }

    private fun updateErrorDialogLoading() {
        val dialogState = errorDialogUiStateFlow.value
        // Only a visible license-removal dialog is touched. Upselling Success hides it, Loading
        // shows it with a spinner, and Error leaves it shown without one; the existing retry is
        // kept.
        if (dialogState.isVisibile() && dialogState is EcomDialogUiState.LicenseRemovalError) {
            setErrorDialogState(
                show = upsellingState !is FetchState.Success,
                loading = upsellingState is FetchState.Loading,
                retry = dialogState.retry
            )
        }
    }

    /**
     * The default retry refreshes availability and re-runs the order. The dialog's dismiss action
     * clears waitingForCheckout and hides the dialog.
     */
    private fun setErrorDialogState(
        show: Boolean,
        loading: Boolean = false,
        retry: () -> Unit = ::retryCheckoutWithUpdatedAvailability
    ) {
        viewModelScope.launch {
            _errorDialogUiStateFlow.emit(
                if (show) EcomDialogUiState.LicenseRemovalError(loading, retry) {
                    waitingForCheckout = false
                    setErrorDialogState(show = false)
                } else EcomDialogUiState.Hidden
            )
            // Hiding also rebuilds the UI so the buttons' loading state, which depends on dialog
            // visibility, is refreshed.
            if (!show) {
                updateUIState()
            }
        }
    }

    /**
     * The arguments are evaluated in order, so selectedVariantOptionIndex can assign a default
     * selection before variantItem and baseVariant read it. buttonsLoading is true only when
     * upselling is Loading, a checkout is pending and no dialog is visible.
     */
    private suspend fun updateUIState() {
        val detailPageUiState = DetailPageUIState.create(
            productContainerState,
            navigationCallbacks,
            featureProvider.featureFlow.value,
            VariantBoxParameters(
                selectedVariantOptionIndex,
                variantItem,
                baseVariant,
                localizedTextStorage,
                buttonsLoading = upsellingState is FetchState.Loading && waitingForCheckout && !(errorDialogUiStateFlow.value.isVisibile()),
                variantOptionsHost = this
            )
        )

        // A full update re-emits all three flows. Otherwise, only for Details with no visible
        // dialog, the variant box is re-emitted and the selector is re-emitted only when its
        // enabled flag changes; the page state itself is kept.
        if (uiStateFlow.value.fullUpdateNeeded(detailPageUiState.detailPageUIState)) {
            _uiStateFlow.emit(detailPageUiState.detailPageUIState)
            _variantBoxUiStateFlow.emit(detailPageUiState.variantBoxState)
            _selectorUiStateFlow.emit(detailPageUiState.variantBoxSelectorState)
        } else if (detailPageUiState.detailPageUIState is DetailPageUIState.Details && !errorDialogUiStateFlow.value.isVisibile()) {
            _variantBoxUiStateFlow.emit(detailPageUiState.variantBoxState)
            if (detailPageUiState.variantBoxSelectorState.isEnabled != selectorUiStateFlow.value.isEnabled) {
                _selectorUiStateFlow.emit(detailPageUiState.variantBoxSelectorState)
            }
        }
    }
}
