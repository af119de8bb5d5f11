/*
 * Runs a checkout overview screen by keeping one state flow per section (address, legal, egui,
 * payment, products, price, highlight) and folding five of them into a base state that the screen
 * reads. The init block starts the first loads: it creates an enqueued cart if one exists and
 * fetches address, vehicle information, products and payment assets. It then subscribes to the
 * provider flows and copies each emission into the matching section flow. The cart flow feeds the
 * address section, the product rows, the price summary and the payment section, and its first cart
 * id starts the put-address subscription. The base state's reload lambda repeats the loads, and
 * the public methods handle highlighting, the asset picker, tracking and agreement checkboxes.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.address.AddressProvider
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartMode
import com.ixtatia.sdk.ecommerce.businesslogic.cart.isCartInitializationError
import com.ixtatia.sdk.ecommerce.businesslogic.egui.EguiProvider
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.asThrowable
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import com.ixtatia.sdk.ecommerce.utils.toFetchStateFailureOther
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.FeatureProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.CheckoutTrackingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProvider
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.navigation.toBooleanValue
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.CheckoutAddressUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.CheckoutEguiUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckableUserAgreementItem
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckoutLegalUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.CheckoutPaymentUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.showAssetPicker
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductUiState
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.ReloadableComponentUIState
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import com.drasazo.android.controllers.assetpicker.router.AssetPickerCallBack
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The SavedStateHandle is used only to read the two removal-consent flags. All subscriptions run
 * in viewModelScope, so they end when the view model is cleared.
 */
internal class CheckoutOverviewViewModel(
    savedStateHandle: SavedStateHandle,
    private val addressProvider: AddressProvider,
    private val cartInstanceManager: CartInstanceManager,
    private val checkoutTrackingProvider: CheckoutTrackingProvider,
    private val productsContainerProvider: ProductsContainerProvider,
    private val eguiProvider: EguiProvider,
    private val featureProvider: FeatureProvider,
    private val paymentProvider: PaymentProvider,
    private val userAgreementsProvider: UserAgreementsProvider,
    private val vehicleInfoProvider: VehicleInfoProvider,
    private val localizedTextStorage: LocalizedTextStorage,
) : IsolatedKoinViewModel() {

    private val _addressUIStateFlow = MutableStateFlow(CheckoutAddressUIState.INITIAL)

    private val _legalUIStateFlow = MutableStateFlow(CheckoutLegalUiState.INITIAL)

    private val _eguiUIStateFlow = MutableStateFlow(CheckoutEguiUiState.INITIAL)

    /**
     * The initial payment state gets reloadPaymentAssets as its reload action, so a payment reload
     * waits at least the minimum loading duration.
     */
    private val _paymentUIStateFlow = MutableStateFlow(
        CheckoutPaymentUIState.getInitial(::reloadPaymentAssets),
    )

    private val _productsUIStateFlow = MutableStateFlow(CheckoutProductSectionUIState.INITIAL)

    private val _priceUIStateFlow = MutableStateFlow(PriceSummaryUiState.INITIAL)

    private val _highlightStateFlow = MutableStateFlow<HighlightState>(HighlightState.None)

    /**
     * The reload action of the whole page has two paths. If the cart failed with an initialization
     * error, it retries the enqueued cart creation. Otherwise it refetches the cart, clears the
     * product rows, rebuilds the egui state, fetches egui if required and clears highlighting.
     * Both paths then reload payment assets, address and rules, vehicle information and products.
     */
    private val _baseUIStateFlow = MutableStateFlow(
        CheckoutBaseUIState.getInitial {
            val cartLoadingState = addressUIStateFlow.value.cartLoadingState
            if (cartLoadingState is FetchState.Error && cartLoadingState.failure.isCartInitializationError()) {
                viewModelScope.launch {
                    tryCreateEnqueuedCart()
                }
            } else {
                cartInstanceManager.cartProvider.value.fetchCartAsync()
                // Empty rows until the next cart and products emission rebuilds them in the
                // products combine below.
                _productsUIStateFlow.update {
                    it.copy(
                        checkoutProductUiStates = emptyList()
                    )
                }
                _eguiUIStateFlow.update {
                    // A fresh egui state keeps the required flag and loading state, and its reload
                    // resets the egui provider.
                    CheckoutEguiUiState(
                        isEguiRequired = eguiUIStateFlow.value.isEguiRequired,
                        reload = {
                            eguiProvider.reset()
                        },
                        eguiLoadingState = it.eguiLoadingState
                    )
                }
                if (eguiUIStateFlow.value.isEguiRequired) {
                    eguiProvider.getEgui()
                }
                resetHighlighting()
            }
            viewModelScope.launch {
                fetchPaymentAssets()
            }
            addressProvider.fetchUserAddressAndRules(Duration.ZERO)
            addressProvider.fetchCpasVehicleInformation(vehicleInfoProvider.getFinOrVin() ?: "")
            productsContainerProvider.loadProductsData()
        },
    )

    /**
     * Missing arguments default to false. Both flags are passed on only when an enqueued cart is
     * created.
     */
    private val licenseRemovalConsentGiven: Boolean =
        savedStateHandle.get<String>(
            "licenseRemovalConsentGiven",
        ).toBooleanValue(false)

    private val subscriptionRemovalConsentGiven = savedStateHandle.get<String>(
        "subscriptionRemovalConsentGiven",
    ).toBooleanValue(false)

    /**
     * Starts true and turns false on the first cart emission that carries an id. This means
     * subscribePutAddress runs once per view model, even if a later cart has a different id.
     */
    private var isWaitingForPutAddress: Boolean = true

    val addressUIStateFlow = _addressUIStateFlow.asStateFlow()

    val legalUIStateFlow = _legalUIStateFlow.asStateFlow()

    val eguiUIStateFlow = _eguiUIStateFlow.asStateFlow()

    val paymentUIStateFlow = _paymentUIStateFlow.asStateFlow()

    val productsUIStateStateFlow = _productsUIStateFlow.asStateFlow()

    val priceUIStateStateFlow = _priceUIStateFlow.asStateFlow()

    val highlightingUIStateFlow = _highlightStateFlow.asStateFlow()

    val baseUIStateFlow = _baseUIStateFlow.asStateFlow()

    /**
     * Reads the current egui state, so its value follows the feature flags collected below.
     */
    private val eGuiRequired: Boolean
        get() = eguiUIStateFlow.value.isEguiRequired

    init {
        combine(
            legalUIStateFlow,
            addressUIStateFlow,
            eguiUIStateFlow,
            paymentUIStateFlow,
            productsUIStateStateFlow,
        ) { legalUiState, addressUiState, eguiUiState, paymentUiState, productSectionUiState ->
            _baseUIStateFlow.update {
                // The base state decides from the sections whether the purchase is allowed. A
                // change in any one of them recomputes it.
                it.copy(
                    addressState = addressUiState,
                    legalState = legalUiState,
                    eguiState = eguiUiState,
                    paymentState = paymentUiState,
                    cartLoadingState = addressUiState.cartLoadingState,
                    productLoadingState = productSectionUiState.productLoadingState,
                )
            }
        }.launchIn(viewModelScope)

        // The cart creation runs in its own coroutine and is not awaited, so the fetches below
        // start without waiting for it.
        viewModelScope.launch {
            tryCreateEnqueuedCart()
        }
        addressProvider.fetchUserAddressAndRules(Duration.ZERO)
        addressProvider.fetchCpasVehicleInformation(vehicleInfoProvider.getFinOrVin() ?: "")
        productsContainerProvider.loadProductsData()
        viewModelScope.launch {
            fetchPaymentAssets()
        }
        // Each address-and-rules emission rebuilds the address state. The reload callback uses the
        // minimum loading duration, while the first fetch above uses zero. The
        // registration-country fields are copied from the previous state so that values set by the
        // feature and vehicle flows survive the rebuild.
        addressProvider.addressAndRulesFlow.onEach { addressAndRulesLoadingState ->
            _addressUIStateFlow.update {
                CheckoutAddressUIState.create(
                    addressAndRulesLoadingState, it.putAddressLoadingState, it.cpasVehicleInformationLoadingState,
                    { fetchAddress(ReloadableComponentUIState.MINIMUM_LOADING_DURATION) }, it.cartLoadingState,
                    localizedTextStorage,
                ).copy(registrationCountryMandatory = it.registrationCountryMandatory, isRegistrationCountrySet = it.isRegistrationCountrySet)
            }
        }.launchIn(viewModelScope)
        // isRegistrationCountrySet is true only when vehicle data is present and reports a
        // registration country. Loading or error states give false.
        addressProvider.getCpasVehicleInformationFlow(vehicleInfoProvider.getFinOrVin() ?: "").onEach { cpasVehicleInformationLoadingState ->
            _addressUIStateFlow.update {
                it.copy(
                    cpasVehicleInformationLoadingState = cpasVehicleInformationLoadingState,
                    isRegistrationCountrySet = cpasVehicleInformationLoadingState.dataOrNull?.hasVehicleRegistrationCountry == true,
                )
            }
        }
            .launchIn(viewModelScope)
        // Each flag is compared with true, so missing feature data (loading or error) or a null
        // flag counts as false. For example, while features load, egui is not required and
        // registration country is not mandatory.
        viewModelScope.launch {
            featureProvider.featureFlow.collect { features ->
                _baseUIStateFlow.update { it.copy(featureLoadingState = features) }
                _eguiUIStateFlow.update { it.copy(isEguiRequired = features.dataOrNull?.eGui == true) }
                _addressUIStateFlow.update {
                    it.copy(registrationCountryMandatory = features.dataOrNull?.registrationCountryMandatory == true)
                }
                _paymentUIStateFlow.update {
                    it.copy(requireConsentCreditCardWebView = features.dataOrNull?.creditCardWebView?.requireConsent == true)
                }
            }
        }
        // A null products container counts as Loading, which gives empty rows until both the cart
        // and the products have succeeded.
        combine(
            cartInstanceManager.currentCart,
            productsContainerProvider.productsContainerFlow,
        ) { cartLoadingState, productContainerLoadingState ->
            _productsUIStateFlow.update {
                // first() in updateCartProducts throws NoSuchElementException when a cart entry
                // has no matching product. The catch turns that into a section failure instead of
                // letting it escape the flow.
                try {
                    it.copy(
                        productLoadingState = productContainerLoadingState ?: FetchState.Loading,
                        checkoutProductUiStates = updateCartProducts(cartLoadingState, productContainerLoadingState ?: FetchState.Loading),
                    )
                } catch (exception: NoSuchElementException) {
                    // A cart entry whose product is no longer offered: no rows and the section's failure, as the tree's
                    // compiled SubscribeCartProductsAction has it (uncaught, it ended the view model's scope).
                    exception.logToCrashlytics()
                    it.copy(productLoadingState = exception.toFetchStateFailureOther(), checkoutProductUiStates = emptyList())
                }
            }
        }.launchIn(viewModelScope)
        // Each cart emission also goes into the address state, which the base state reads as its
        // cart loading state.
        cartInstanceManager.currentCart.onEach { cartLoadingState ->
            _addressUIStateFlow.update { it.copy(cartLoadingState = cartLoadingState) }
            val cartId = cartLoadingState.dataOrNull?.id
            if (isWaitingForPutAddress && cartId != null) {
                isWaitingForPutAddress = false
                subscribePutAddress(cartId)
            }
        }.launchIn(viewModelScope)
        // Egui response and selected option each update their own field. combine waits until both
        // providers have emitted once.
        eguiProvider.eGuiResponseFlow.combine(
            eguiProvider.selectedOptionFlow,
        ) { eGuiLoadingState, selectedOptionLoadingState ->
            _eguiUIStateFlow.update {
                it.copy(
                    eguiLoadingState = eGuiLoadingState,
                    selectedOption = selectedOptionLoadingState,
                )
            }
        }.launchIn(viewModelScope)
        // The filter drops non-success cart states, so the payment state changes only after at
        // least one successful cart. Each new successful cart runs the block again with the latest
        // assets.
        paymentProvider.paymentAssets.combine(
            cartInstanceManager.currentCart.filter { it is FetchState.Success },
        ) { paymentAssetsLoadingState, _ ->
            _paymentUIStateFlow.update {
                it.copy(loadingState = paymentAssetsLoadingState)
            }
            // A loaded asset list keeps a selection that still fits the products, else selects the default.
            if (paymentAssetsLoadingState is FetchState.Success) {
                // needsRecurringPayment is read from the product rows as they are at this moment.
                // With subscription products in the cart, only subscription assets stay selectable
                // here.
                paymentProvider.resetPaymentSelectionIfNeeded(
                    onlySubscriptionAssets = productsUIStateStateFlow.value.needsRecurringPayment,
                    keepOneTimePaymentAssets = true,
                )
            }
        }.launchIn(viewModelScope)
        paymentProvider.paymentAssetSelection.onEach { selectedAsset ->
            _paymentUIStateFlow.update { it.copy(selectedPaymentAsset = selectedAsset) }
        }
            .launchIn(viewModelScope)
        // The whole legal state is rebuilt on each emission. A loading or failed state gives an
        // empty agreement list.
        userAgreementsProvider.userAgreementsFlow.onEach { userAgreementsLoadingState ->
            _legalUIStateFlow.update {
                CheckoutLegalUiState(
                    userAgreements = userAgreementsLoadingState.dataOrNull ?: emptyList(),
                    reload = ::reloadUserAgreements,
                    loadingState = userAgreementsLoadingState,
                )
            }
        }
            .launchIn(viewModelScope)
        // Runs on every address state emission, so egui is fetched again each time a valid address
        // state is emitted while egui is required.
        addressUIStateFlow.onEach { addressUiState ->
            if (eGuiRequired && addressUiState.isValid()) {
                eguiProvider.getEgui()
            }
        }.launchIn(viewModelScope)
        combine(
            cartInstanceManager.currentCart,
            _productsUIStateFlow,
        ) { cart, products ->
            _priceUIStateFlow.update {
                // The price summary is built only from a successful cart plus the current rows.
                // Any other cart state shows the initial summary.
                if (cart is FetchState.Success) {
                    PriceSummaryUiState(cart.data, products.checkoutProductUiStates)
                } else {
                    PriceSummaryUiState.INITIAL
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * This handler is passed to the asset picker by editPaymentMethod. Deletion and errors refetch
     * the asset list, cancelling does nothing beyond logging, and a selection is forwarded with
     * the current recurring-payment need.
     */
    private val assetPickerCallbackHandler = object : AssetPickerCallBack {
        override fun onAssetDeleted(deletedAsset: Asset.Stored) {
            EcomLogger.d("deleted asset ${deletedAsset.id}")
            viewModelScope.launch {
                fetchPaymentAssets(refresh = true)
            }
        }

        override fun onAssetSelected(asset: Asset?) {
            viewModelScope.launch {
                paymentProvider.updateAssetSelection(asset, productsUIStateStateFlow.value.needsRecurringPayment)
            }
        }

        override fun onCancelled() {
            EcomLogger.d("User closed Asset Picker Screen.")
        }

        override fun onError(error: MpayError) {
            EcomLogger.d("Asset Picker ended with error ${error.asThrowable.message}.")
            viewModelScope.launch {
                fetchPaymentAssets(refresh = true)
            }
        }
    }

    /**
     * Awaiting the deferred keeps the calling coroutine suspended until the creation finishes.
     */
    private suspend fun tryCreateEnqueuedCart() {
        // Without an enqueued creation the current cart stays.
        if (cartInstanceManager.enqueuedCartCreation != null) {
            cartInstanceManager.createEnqueuedCart(licenseRemovalConsentGiven, subscriptionRemovalConsentGiven).await()
        }
    }

    /**
     * The recurring-payment need is read when the call is made. A call made before the products
     * load uses whatever the product section holds then. The call suspends until the assets are
     * resolved.
     */
    private suspend fun fetchPaymentAssets(
        minimumLoadingDuration: Duration = Duration.ZERO,
        refresh: Boolean = false,
    ) {
        paymentProvider.resolvePaymentAssetsAsync(productsUIStateStateFlow.value.needsRecurringPayment, minimumLoadingDuration).await()
    }

    /**
     * Reloads only the address and vehicle data. Products, cart and payment are left untouched.
     */
    private fun fetchAddress(minimumLoadingDuration: Duration) {
        addressProvider.fetchUserAddressAndRules(minimumLoadingDuration)
        addressProvider.fetchCpasVehicleInformation(vehicleInfoProvider.getFinOrVin() ?: "")
    }

    private fun reloadPaymentAssets() {
        viewModelScope.launch {
            fetchPaymentAssets(ReloadableComponentUIState.MINIMUM_LOADING_DURATION)
        }
    }

    /**
     * Without a loaded cart there is no id to send, so the reload does nothing.
     */
    private fun reloadUserAgreements() {
        val cartId = cartInstanceManager.currentCart.value.dataOrNull?.id ?: return
        userAgreementsProvider.updateUserAgreements(
            cartId,
            ReloadableComponentUIState.MINIMUM_LOADING_DURATION,
        )
    }

    /**
     * Each put-address emission rebuilds the address state while keeping its address, vehicle,
     * reload and cart fields and the two registration-country flags.
     */
    private fun subscribePutAddress(cartId: String) {
        addressProvider.getPutAddressFlow(cartId).onEach { putAddressLoadingState ->
            _addressUIStateFlow.update {
                CheckoutAddressUIState.create(
                    it.addressFetchState, putAddressLoadingState, it.cpasVehicleInformationLoadingState, it.reload,
                    it.cartLoadingState, localizedTextStorage,
                ).copy(registrationCountryMandatory = it.registrationCountryMandatory, isRegistrationCountrySet = it.isRegistrationCountrySet)
            }
        }.launchIn(viewModelScope)
    }

    // Pairs every cart entry with its product container; fails if a product is missing
    private fun updateCartProducts(
        cartLoadingState: FetchState<CartResponse>,
        productContainerLoadingState: FetchState<List<ProductContainer>>,
    ): List<CheckoutProductUiState> {
        // Rows are built only when both the cart and the products succeeded. A null entry list
        // gives no rows. Example: entries with codes A and B against containers A, B and C give
        // two rows in cart order, while an entry with code D makes first() throw.
        if (cartLoadingState is FetchState.Success && productContainerLoadingState is FetchState.Success) {
            return (cartLoadingState.data.entries ?: emptyList()).map { entry ->
                CheckoutProductUiState.create(
                    entry,
                    productContainerLoadingState.data.first { it.code == entry.productCode },
                )
            }
        }
        return emptyList()
    }

    /**
     * All values are read when the coroutine starts, so the purchase is tracked with the rows,
     * price and payment selection shown at that moment. The returned Job lets the caller wait for
     * it.
     */
    fun trackOnPurchase(): Job =
        viewModelScope.launch {
            checkoutTrackingProvider.trackPurchase(
                productTrackingData = checkoutTrackingProvider.resolveProductData(
                    productsUIStateStateFlow.value.checkoutProductUiStates,
                    productsContainerProvider.currentUpsellingPriceFlow.value?.dataOrNull,
                ),
                totalPriceWithTax = priceUIStateStateFlow.value.totalGross,
                currencyIso = priceUIStateStateFlow.value.currencyIso,
                paymentAssetSelection = paymentUIStateFlow.value.selectedPaymentAsset,
            )
        }

    /**
     * Only None can start a highlight, so calls during a running highlight are ignored. The states
     * move from None to FadeIn to FadeOut and back to None, each step triggered by the callback
     * that the previous state carries.
     */
    fun startHighlighting() {
        if (_highlightStateFlow.value is HighlightState.None) {
            viewModelScope.launch {
                _highlightStateFlow.update { HighlightState.FadeIn(::fadeOutHighlighting) }
            }
        }
    }

    fun resetHighlighting() {
        _highlightStateFlow.update { HighlightState.None }
    }

    fun fadeOutHighlighting() {
        _highlightStateFlow.update { HighlightState.FadeOut(::resetHighlighting) }
    }

    /**
     * The navigation is tracked even when no picker parameters are available, in which case the
     * picker does not open.
     */
    fun editPaymentMethod(activity: Activity) {
        trackPageNavigation(TrackingLink.EDIT_PAYMENT)
        val pickerParams = paymentProvider.getAssetPickerParams(
            onlySubscriptionAssets = productsUIStateStateFlow.value.needsRecurringPayment,
            requireConsentCreditCardWebView = paymentUIStateFlow.value.requireConsentCreditCardWebView,
        ) ?: return
        showAssetPicker(
            activity,
            pickerParams,
            assetPickerCallbackHandler,
            viewModelScope,
        )
    }

    /**
     * The returned Job completes once the egui provider has been reset.
     */
    fun resetEgui(): Job =
        viewModelScope.launch {
            eguiProvider.reset()
        }

    /**
     * Switches the cart instance manager back to persistent mode.
     */
    fun resetCartMode() {
        cartInstanceManager.switchMode(CartMode.PERSISTENT)
    }

    /**
     * Only the not-verified flag changes; the rest of the payment state is kept.
     */
    fun setNotVerifiedError(shouldShow: Boolean) {
        _paymentUIStateFlow.update {
            it.copy(
                showNotVerifiedError = shouldShow,
            )
        }
    }

    /**
     * productCode is always null here, so the event is recorded for the page rather than for a
     * product.
     */
    fun trackPageNavigation(link: TrackingLink) {
        viewModelScope.launch {
            checkoutTrackingProvider.trackPageNavigation(productCode = null, link = link)
        }
    }

    /**
     * Recurring payment counts as accepted only when the cart needs it and all mandatory
     * agreements are valid. For example, with no subscription products it is false even when every
     * agreement is checked.
     */
    fun setUserAgreementsForProcessing() {
        userAgreementsProvider.setAcceptedCustomerAgreements(
            recurringPaymentAccepted = productsUIStateStateFlow.value.needsRecurringPayment &&
                legalUIStateFlow.value.isValid(),
            allMandatoryAccepted = legalUIStateFlow.value.isValid(),
        )
    }

    /**
     * The item changes only if the index and the agreement id both match. If the list changed
     * underneath, nothing is changed. The new value is copied from the passed item, not from the
     * stored one.
     */
    fun onUserAgreementChecked(
        checkedIndex: Int,
        checkableUserAgreementItem: CheckableUserAgreementItem,
        isChecked: Boolean,
    ) {
        _legalUIStateFlow.update {
            it.copy(
                checkableUserAgreements = it.checkableUserAgreements.mapIndexed { i, item ->
                    if (i == checkedIndex && item.agreementId == checkableUserAgreementItem.agreementId) checkableUserAgreementItem.copy(
                        isChecked = isChecked,
                    ) else item
                },
            )
        }
    }
}
