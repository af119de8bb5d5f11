/*
 * Manages the payment side of checkout. It loads the payment-mode config from the CPAS service,
 * then loads the user's stored assets through the DrasaZo asset repository, and publishes both as
 * state flows. It also checks and repairs the current asset selection, and starts a transaction
 * for the cart with the selected asset. A generation counter, bumped whenever user data or the API
 * changes, stops loads started before the change from publishing. getAssetPickerParams,
 * verifyAssetSelection and resetPaymentSelectionIfNeeded read paymentModesConfig, so they only
 * return useful results after resolvePaymentAssetsAsync has loaded a config.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.payment

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.dataOrNull
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentConfig
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentConfigException
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.RejectionReason
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.getAsThrowable
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.isAllowedForSubscriptions
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.toAssetType
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.toPaymentDetails
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.toStoredAssetTypeWithConfig
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionRequest
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionResponse
import com.ixtatia.sdk.ecommerce.models.user.MbLocale
import com.ixtatia.sdk.ecommerce.network.auth.FamilySdkTokenProvider
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.payment.CpasPaymentService
import com.ixtatia.sdk.ecommerce.network.toFetchState
import com.ixtatia.sdk.ecommerce.network.toUnitResult
import com.ixtatia.sdk.ecommerce.ui.utils.updateDelayed
import com.ixtatia.sdk.ecommerce.utils.orDefault
import com.ixtatia.sdk.ecommerce.utils.toFailureOther
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.LocalAssetTypeWithEnabledStatus
import com.drasazo.android.data.model.NativePredefinedMode
import com.drasazo.android.data.model.PreselectedAsset
import com.drasazo.android.data.model.Response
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
import org.koin.core.Koin
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration

/**
 * The class is a CoroutineScope delegating to iOScope, so the async blocks and the reset collector
 * started in init all run in that scope and live as long as it does.
 */
internal class EcomPaymentProvider internal constructor(
    private val userDataProvider: UserDataProvider,
    private val cpasPaymentService: CpasPaymentService,
    private val mPayUrlProvider: MPayUrlProvider,
    private val cartInstanceManager: CartInstanceManager,
    private val familySdkTokenProvider: FamilySdkTokenProvider,
    serviceLayerProvider: ServiceLayerProvider,
    iOScope: CoroutineScope
) : PaymentProvider, IsolatedKoinComponent, CoroutineScope by iOScope {

    /**
     * Holds a failure until loadPaymentConfig succeeds, so dataOrNull() callers see no config
     * before that. It is written by setConfigIfCurrent and clear, both while holding the
     * stateGeneration lock.
     */
    override var paymentModesConfig: Either<PaymentConfig, EcomClientFailure> =
        PaymentConfigException().toFailureOther()

    private val _paymentAssetSelection: MutableStateFlow<PaymentAssetSelection> =
        MutableStateFlow(PaymentAssetSelection.None)
    override val paymentAssetSelection: StateFlow<PaymentAssetSelection> =
        _paymentAssetSelection.asStateFlow()

    /**
     * Starts as Loading and returns to Loading on every reset and at the start of every
     * resolvePaymentAssetsAsync call.
     */
    private val _paymentAssets: MutableStateFlow<FetchState<List<Asset.Stored>>> =
        MutableStateFlow(FetchState.Loading)
    override val paymentAssets: StateFlow<FetchState<List<Asset.Stored>>> =
        _paymentAssets.asStateFlow()

    // Incremented on every reset, so loads started before it do not publish their results.
    private val stateGeneration = AtomicInteger()

    init {
        // any change of the user data or the api resets the payment state. The values current at
        // construction are not changes: replayed late, they would discard a load already started.
        merge(
            userDataProvider.userData.drop(1),
            serviceLayerProvider.apiFlow.drop(1)
        )
            .onEach { clear() }
            .launchIn(this)
    }

    /**
     * Resets the selection, the asset list and the config, so stale payment data from a previous
     * user or API is not used.
     */
    private fun clear() {
        // The generation is bumped before anything is cleared, so in-flight loads that compare it
        // from now on skip publishing into the freshly cleared state.
        stateGeneration.incrementAndGet()
        clearPaymentSelection()
        _paymentAssets.update { FetchState.Loading }
        // This runs under the same lock as setConfigIfCurrent, so a load cannot check the old
        // generation and then write its config after this reset.
        synchronized(stateGeneration) { paymentModesConfig = PaymentConfigException().toFailureOther() }
    }

    /**
     * Stores config only when no reset has happened since the load captured generation; otherwise
     * the result is dropped silently.
     */
    private fun setConfigIfCurrent(generation: Int, config: Either<PaymentConfig, EcomClientFailure>) {
        synchronized(stateGeneration) { if (generation == stateGeneration.get()) paymentModesConfig = config }
    }

    override fun clearPaymentSelection() {
        _paymentAssetSelection.update { PaymentAssetSelection.None }
    }

    /**
     * Returns null when no config is loaded. Otherwise it builds the picker input from the
     * config's supported modes, the user's locale (English if none), and the current mPay base
     * URI.
     */
    override fun getAssetPickerParams(
        onlySubscriptionAssets: Boolean,
        onlySepaAllowed: Boolean,
        preSelectedAsset: Asset?,
        requireConsentCreditCardWebView: Boolean
    ): AssetPickerParams? {
        val config = paymentModesConfig.dataOrNull() ?: return null

        val combination: MbLocale? = userDataProvider.userData.value?.mbLocale
        val locale = combination?.locale ?: Locale.ENGLISH

        val allStoredAssetTypes = config
            // filter allowed payment modes
            .supportedModes.let {
                // if subscription mode filter supported payment modes
                it.filter { storedMode -> !onlySubscriptionAssets || storedMode.subscriptionSupported }
            }
            .map { it.toAssetType() }

        // With onlySepaAllowed the list passed to orDefault is null, so the fallback single SEPA
        // mandate type is used. For example, a config offering a card and SEPA then yields only
        // SEPA.
        val storedAssetTypes = (
                (if (onlySepaAllowed) null else allStoredAssetTypes.filterIsInstance<AssetType.Stored>())
                    .orDefault(listOf(AssetType.SepaMandate))
                )
            .map {
                it.toStoredAssetTypeWithConfig(
                    config.currencyIso,
                    requireConsentCreditCardWebView
                )
            }.toSet()

        // Local asset types are excluded entirely when only SEPA is allowed, and each kept type is
        // marked enabled.
        val localAssetTypes =
            (if (onlySepaAllowed) emptyList() else allStoredAssetTypes.filterIsInstance<AssetType.Local>())
                .map { LocalAssetTypeWithEnabledStatus(it, true) }.toSet()

        return AssetPickerParams(
            config.ciamToken,
            locale,
            supportedStoredAssetsWithConfigurationParams = storedAssetTypes,
            supportedLocalAssetsWithEnabledStatus = localAssetTypes,
            preselectedAsset = preSelectedAsset?.let { PreselectedAsset.of(it) },
            verifiedAssetsOnly = onlySubscriptionAssets,
            baseUri = mPayUrlProvider.baseUri.value,
            ccPredefinedMode = if (onlySubscriptionAssets) NativePredefinedMode.Profile else NativePredefinedMode.Default(),
            merchantId = config.merchantId
        )
    }

    /**
     * Publishes the asset only when verification accepts it and then returns null. On rejection
     * the current selection stays unchanged and the reason is returned.
     */
    override suspend fun updateAssetSelection(
        selectedAsset: Asset?,
        onlySubscriptionAssets: Boolean
    ): RejectionReason? {
        val result = verifyAssetSelection(selectedAsset, onlySubscriptionAssets)
        return when (result) {
            is Either.Left -> {
                _paymentAssetSelection.update { PaymentAssetSelection.invoke(result.value) }
                null
            }

            is Either.Right -> result.value
        }
    }

    /**
     * The checks run in a fixed order: a null asset is rejected first, then a missing config, then
     * the subscription rule. Any asset that fails isAllowedForSubscriptions is reported as
     * CREDIT_CARD_NOT_VERIFIED, whatever its type.
     */
    override suspend fun verifyAssetSelection(
        selectedAsset: Asset?,
        onlySubscriptionAssets: Boolean
    ): Either<Asset, RejectionReason> {
        val config = paymentModesConfig.dataOrNull()
        return if (selectedAsset == null) {
            EcomLogger.d("Picked invalid or not supported payment method $selectedAsset")
            Either.Right(RejectionReason.PAYMENT_TYPE_NOT_SUPPORTED)
        } else if (config == null) {
            EcomLogger.d("Payment config is missing. Could not select $selectedAsset")
            Either.Right(RejectionReason.PAYMENT_CONFIG_MISSING)
        } else if (onlySubscriptionAssets && !config.isAllowedForSubscriptions(
                selectedAsset
            )
        ) {
            EcomLogger.d("Selected payment method is not allowed for subscriptions. $selectedAsset")
            Either.Right(RejectionReason.CREDIT_CARD_NOT_VERIFIED)
        } else {
            EcomLogger.d("Picked $selectedAsset")
            Either.Left(selectedAsset)
        }
    }

    /**
     * Loads the config, then the stored assets, and publishes the outcome to paymentAssets. The
     * Deferred carries only success or failure. If the config load fails, the asset fetch is
     * skipped.
     */
    override fun resolvePaymentAssetsAsync(
        onlySubscriptionAssets: Boolean,
        minimumDuration: Duration
    ): Deferred<Either<Unit, EcomClientFailure>> {
        return async {
            // The generation is read before any suspension, so a reset during either network call
            // makes the later publish steps keep the current state.
            val generation = stateGeneration.get()
            _paymentAssets.update { FetchState.Loading }
            val paymentConfig =
                when (val either = loadPaymentConfig(generation)) {
                    is Either.Left -> loadPaymentAssetsWithMpay(
                        either.value,
                        onlySubscriptionAssets
                    )

                    is Either.Right -> {
                        // A stale failure leaves paymentAssets as the reset left it, but the
                        // failure is still returned to the caller.
                        _paymentAssets.update { if (generation == stateGeneration.get()) either.toFetchState() else it }
                        return@async either
                    }
                }

            // minimumDuration is handed to updateDelayed along with the new value. The generation
            // check runs inside the lambda, so a reset is still detected at publish time.
            _paymentAssets.updateDelayed(minimumDuration) {
                if (generation == stateGeneration.get()) paymentConfig.toFetchState() else _paymentAssets.value
            }

            paymentConfig.toUnitResult()
        }
    }

    /**
     * On success the family SDK token is fetched and combined with the modes into a PaymentConfig.
     * Success and failure are both stored through setConfigIfCurrent, so a failed reload replaces
     * an earlier good config.
     */
    private suspend fun loadPaymentConfig(generation: Int): Either<PaymentConfig, EcomClientFailure> {
        return when (val either = cpasPaymentService.getPaymentModes()) {
            is Either.Left -> {
                val familySdkToken = familySdkTokenProvider.getFamilySdkToken()
                val paymentConfig = PaymentConfig(either.value, familySdkToken)
                Either.Left(paymentConfig).also { setConfigIfCurrent(generation, it) }
            }

            is Either.Right -> either.also { setConfigIfCurrent(generation, it) }
        }
    }

    suspend fun loadPaymentAssetsWithMpay(
        config: PaymentConfig,
        onlySubscriptionAssets: Boolean
    ): Either<List<Asset.Stored>, EcomClientFailure> {
        // A new DrasaZo client is created on each call, using the base URI current at that moment.
        val assetRepository = DrasaZo(mPayUrlProvider.baseUri.value).assetRepository()

        // The requested types are the config's stored types plus SepaMandate, which is added even
        // when the config does not list it.
        val supportedPaymentMethods =
            config.supportedModes.map { it.toAssetType() }.filterIsInstance<AssetType.Stored>()
                .plus(AssetType.SepaMandate).toSet()

        val assetsResponse = assetRepository.getAssets(
            AssetRequestHeader(config.ciamToken, merchantId = config.merchantId),
            onlySubscriptionAssets,
            supportedPaymentMethods
        )
        return when (assetsResponse) {
            is Response.Error -> {
                // The error payload is turned into a throwable, logged, and returned as an "other"
                // failure.
                val error = assetsResponse.payload.getAsThrowable()
                EcomLogger.e(error.message.orEmpty())
                error.toFailureOther()
            }

            is Response.Success -> {
                val assets = assetsResponse.payload.assets
                EcomLogger.d("Got ${assets.size} asset items")
                assets.forEach {
                    EcomLogger.d("asset: $it")
                }
                // Assets flagged invalid are logged above but removed from the result.
                Either.Left(assets.filter {
                    !it.invalid
                })
            }
        }
    }

    /**
     * Keeps the current selection when it still fits the loaded assets and mode, and otherwise
     * falls back to the default stored asset.
     */
    override fun resetPaymentSelectionIfNeeded(
        onlySubscriptionAssets: Boolean,
        keepOneTimePaymentAssets: Boolean
    ) {
        val config = paymentModesConfig.dataOrNull()
        // SEPA mandates are never auto-selected. The copy is an ArrayList because
        // resetPaymentSelection takes one.
        val allValidPaymentAssets = paymentAssets.value.dataOrNull?.filterTo(ArrayList()) {
            it !is Asset.SepaMandate
        }

        // With no config, or no non-SEPA assets, there is nothing to pick from, so the selection
        // is cleared.
        if (allValidPaymentAssets.isNullOrEmpty() || config == null) {
            _paymentAssetSelection.update { PaymentAssetSelection.None }
            return
        }

        val currentPaymentAssetSelection = paymentAssetSelection.value

        // Mock and None always get the default. A local asset is replaced only when subscription
        // mode rejects it. A stored asset is replaced when it fails the subscription rule, when it
        // is consented but no longer in the asset list, or when it is one-time and
        // keepOneTimePaymentAssets is false.
        when (currentPaymentAssetSelection) {
            is PaymentAssetSelection.Mock,
            PaymentAssetSelection.None -> {
                // automatic reset to default asset
                resetPaymentSelection(config, allValidPaymentAssets, onlySubscriptionAssets)
            }

            is PaymentAssetSelection.LocalAsset -> {
                if (onlySubscriptionAssets) {
                    // check if asset valid for subscriptions
                    val allowedForSubscription = config.isAllowedForSubscriptions(
                        currentPaymentAssetSelection.asset
                    )

                    if (!allowedForSubscription) {
                        // automatic reset to default asset
                        resetPaymentSelection(config, allValidPaymentAssets, onlySubscriptionAssets)
                    }
                }
            }

            is PaymentAssetSelection.StoredAsset -> {
                // An asset without consent is treated as one-time: it was used without being
                // saved, so it cannot be expected in the stored list.
                val isOneTimePaymentAsset = !currentPaymentAssetSelection.asset.consentGiven

                if (onlySubscriptionAssets) {
                    // check if asset valid for subscriptions
                    val allowedForSubscription = config.isAllowedForSubscriptions(
                        currentPaymentAssetSelection.asset
                    )

                    if (!allowedForSubscription) {
                        // automatic reset to default asset
                        resetPaymentSelection(config, allValidPaymentAssets, onlySubscriptionAssets)
                        // Returning here avoids running the id and one-time checks against a
                        // selection that was just replaced.
                        return
                    }
                }
                if (!isOneTimePaymentAsset) {
                    // check if asset matches a valid asset
                    val allowedForStoredPayment =
                        allValidPaymentAssets.any { it.id == currentPaymentAssetSelection.asset.id }

                    if (!allowedForStoredPayment) {
                        // automatic reset to default asset
                        resetPaymentSelection(config, allValidPaymentAssets, onlySubscriptionAssets)
                    }
                } else if (!keepOneTimePaymentAssets) {
                    // automatic reset to default asset
                    resetPaymentSelection(config, allValidPaymentAssets, onlySubscriptionAssets)
                }
            }
        }
    }

    /**
     * Picks a replacement from the given assets, applying the subscription filter when needed. For
     * example, [A, B(isDefault)] gives B, and [A, C] with neither default gives A. An empty
     * filtered list gives None.
     */
    fun resetPaymentSelection(
        config: PaymentConfig,
        allValidPaymentAssets: ArrayList<Asset.Stored>,
        onlySubscriptionAssets: Boolean,
    ) {
        val filteredAssets = if (onlySubscriptionAssets) {
            allValidPaymentAssets.filter(config::isAllowedForSubscriptions)
        } else {
            allValidPaymentAssets
        }
        // prefer the default asset, otherwise take the first one
        val pickDefault = filteredAssets.firstOrNull {
            it.isDefault
        } ?: filteredAssets.firstOrNull()
        _paymentAssetSelection.update {
            pickDefault?.let { PaymentAssetSelection.StoredAsset(it) } ?: PaymentAssetSelection.None
        }
    }

    override fun initiateTransactionAsync(
        magnesClientMerchantId: String?,
        deviceInformation: String
    ): Deferred<Either<InitiateTransactionResponse, EcomClientFailure>> {
        // The selection is read when the coroutine runs, not when this method is called.
        return async {
            // When no asset is selected, or toPaymentDetails yields null, no request is sent and
            // an IllegalStateException failure is returned. Otherwise the request uses the cart id
            // provided by cartInstanceManager.
            paymentAssetSelection.value.asset?.toPaymentDetails(
                deviceInformation,
                magnesClientMerchantId
            )
                ?.let { paymentDetails ->
                    cartInstanceManager.withCartId { cartId ->
                        cpasPaymentService.initiateTransaction(
                            InitiateTransactionRequest(
                                cartId,
                                paymentDetails
                            )
                        )
                    }
                } ?: IllegalStateException("No payment asset selected").toFailureOther()
        }
    }

    /**
     * Resolves to the IsolatedKoinComponent implementation of getKoin.
     */
    override fun getKoin(): Koin = super.getKoin()
}
