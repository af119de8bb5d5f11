package com.ixtatia.payment.berthapaysdk.di

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.config.FuelConfigProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.Transaction
import com.ixtatia.payment.berthapaysdk.fuelling.model.RatingTemplate
import com.ixtatia.payment.berthapaysdk.fuelling.restoration.RestorationManager
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.CancellationStateMachine
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.FuelingStateMachine
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.PostCommitStateMachine
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.PreCommitStateMachine
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.StationDataStateMachine
import com.ixtatia.payment.berthapaysdk.logger.FuelNPayLogger
import com.ixtatia.payment.berthapaysdk.logger.Logger
import com.ixtatia.payment.berthapaysdk.payment.AssetFetcher
import com.ixtatia.payment.berthapaysdk.payment.MpayInitTokenFetcher
import com.ixtatia.payment.berthapaysdk.payment.PaymentMethodManager
import com.ixtatia.payment.berthapaysdk.payment.RealPaymentMethodManager
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.payment.berthapaysdk.poi.PoiRepository
import com.ixtatia.payment.berthapaysdk.util.EmptyFuelDebugSettings
import com.ixtatia.payment.berthapaysdk.util.FuelDebugSettings

import java.time.ZonedDateTime

import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Object responsible for initialisation and distribution of the SDK
 */
object SDKProvider : FuelNPayIsolatedKoinComponent {
    private const val ERROR = "Fuel SDK has not been initialised, please call init() first"

    private var _client: Client? = null
    /**
     * Each getter below throws `UninitializedPropertyAccessException` until the matching field is
     * set by `init` or, for `assetFetcher`, by `provideAssetFetcher`.
     */
    internal val client: Client
        get() = _client ?: throw UninitializedPropertyAccessException("lateinit property client has not been initialized")

    private var _fuelDebugSettings: FuelDebugSettings? = null
    internal val fuelDebugSettings: FuelDebugSettings
        get() {
            return _fuelDebugSettings
                ?: throw UninitializedPropertyAccessException("lateinit property fuelDebugSettings has not been initialized")
        }

    private var _ciamTokenProvider: CiamTokenProvider? = null
    internal val ciamTokenProvider: CiamTokenProvider
        get() = _ciamTokenProvider
            ?: throw UninitializedPropertyAccessException("lateinit property ciamTokenProvider has not been initialized")

    private var _userInfoProvider: UserInfoProvider? = null
    internal val userInfoProvider: UserInfoProvider
        get() = _userInfoProvider
            ?: throw UninitializedPropertyAccessException("lateinit property userInfoProvider has not been initialized")

    private var _vehicleProvider: VehicleProvider? = null
    internal val vehicleProvider: VehicleProvider
        get() = _vehicleProvider
            ?: throw UninitializedPropertyAccessException("lateinit property vehicleProvider has not been initialized")

    private var _featureChecker: FuelNPayFeatureChecker? = null
    internal val featureChecker: FuelNPayFeatureChecker
        get() = _featureChecker
            ?: throw UninitializedPropertyAccessException("lateinit property featureChecker has not been initialized")

    private var _assetFetcher: AssetFetcher? = null
    internal val assetFetcher: AssetFetcher
        get() = _assetFetcher
            ?: throw UninitializedPropertyAccessException("lateinit property assetFetcher has not been initialized")

    private var _storageManager: StorageManager? = null
    internal val storageManager: StorageManager
        get() = _storageManager
            ?: throw UninitializedPropertyAccessException("lateinit property storageManager has not been initialized")

    /**
     * getter for the fuelConfigProvider
     */
    val fuelConfigProvider: FuelConfigProvider by inject()

    /**
     * This function is responsible for initialising the SDKProvider, resulting in all SDK classes
     * to be initialized properly to be used by the host app.
     *
     * @param fuelingClient The client that is used to properly initialise all fueling building blocks
     * @param encryptedRepositoryProvider Passed to the storage manager that stores sensitive information in an encrypted way
     * @param featureChecker Checks feature flags
     * @param vehicleProvider Provides the vehicle information
     * @param ciamTokenProvider Provides the CIAM token
     * @param userInfoProvider Provides the current user details
     * @param logger Object responsible for printing logs
     */
    fun init(
        fuelingClient: Client,
        encryptedRepositoryProvider: EncryptedRepositoryProvider,
        featureChecker: FuelNPayFeatureChecker,
        vehicleProvider: VehicleProvider,
        ciamTokenProvider: CiamTokenProvider,
        userInfoProvider: UserInfoProvider,
        logger: FuelNPayLogger? = null,
    ) {
        // Every `init` call resets the debug settings to `EmptyFuelDebugSettings`, so
        // `setFuelDebugSettings` only takes effect when called after `init`.
        _fuelDebugSettings = EmptyFuelDebugSettings()
        _vehicleProvider = vehicleProvider
        _ciamTokenProvider = ciamTokenProvider
        _userInfoProvider = userInfoProvider
        // `_client` is the value the other entry points check to decide whether `init` has run.
        _client = fuelingClient
        // With a null logger the current `Logger` setup is left as it is. The setup runs before
        // the log line below so that line goes to the supplied logger.
        logger?.let { Logger.setup(it) }
        // Resolved through Koin with `encryptedRepositoryProvider` as the definition parameter;
        // `PaymentHelper` and the payment method manager read it through the `storageManager`
        // getter.
        _storageManager = get<StorageManager> { parametersOf(encryptedRepositoryProvider) }
        _featureChecker = featureChecker
        Logger.i("SDK INITIALIZED")
    }

    /**
     * Provides the assetFetcher to be used to fetch assets.
     */
    fun provideAssetFetcher(assetFetcher: AssetFetcher) {
        // Throws `IllegalStateException` with `ERROR` when `init` has not set the client.
        checkNotNull(_client) { ERROR }
        _assetFetcher = assetFetcher
    }

    /**
     * Provides the RestorationManager.
     *
     * @return RestorationManager
     */
    fun provideRestorationManager(): RestorationManager =
        get<RestorationManager>()

    /**
     * Provides the StationDataStateMachine that is responsible for fetching all necessary data in the
     * FuelNPayStation building block
     *
     * @return StationDataStateMachine
     */
    fun provideStationDataStateMachine(): FuelingStateMachine =
        get<StationDataStateMachine>()

    /**
     * Provides the PostCommitStateMachine that is responsible for the end of the fuel.
     *
     * @return PostCommitStateMachine
     */
    fun providePostCommitStateMachine(): FuelingStateMachine =
        get<PostCommitStateMachine>()

    /**
     * Provides the PreCommitStateMachine that is responsible for the start of the fuel.
     *
     * @return PreCommitStateMachine
     */
    fun providePreCommitStateMachine(): FuelingStateMachine =
        get<PreCommitStateMachine>()

    /**
     * Provides CancellationStateMachine responsible for cancelation steps
     *
     * @return CancellationStateMachine
     */
    fun provideCancellationStateMachine(): FuelingStateMachine =
        get<CancellationStateMachine>()

    /**
     * Provides the payment method manager to be used for payment method operations.
     *
     * @return paymentMethodManager
     */
    fun providePaymentMethodManager(): PaymentMethodManager {
        // Passes when either `_client` or `_assetFetcher` is set. The non-mock branch reads
        // `assetFetcher`, whose getter throws `UninitializedPropertyAccessException` if
        // `provideAssetFetcher` has not been called.
        checkNotNull(_client ?: _assetFetcher) { ERROR }
        // The manager is built once and cached. The environment and `fuelDebugSettings` are read
        // only on the first call, so later changes to either do not affect the returned instance.
        if (_paymentMethodManager == null) {
            _paymentMethodManager = when (fuelConfigProvider.environment) {
                Environment.Mock -> MockPaymentMethodManager(fuelDebugSettings)
                else -> RealPaymentMethodManager(
                    userProvider = userInfoProvider,
                    initTokenFetcher = MpayInitTokenFetcher.create(),
                    assetFetcher = assetFetcher,
                    pumpNGoRepo = PumpnGoDataProvider.getPumpnGoRepository(),
                    storageManager = storageManager,
                    fuelNPayFeatureChecker = featureChecker,
                )
            }
        }
        // Non-null here because the branch above assigns it whenever it is null, and nothing in
        // this object resets it.
        return _paymentMethodManager!!
    }
    private var _paymentMethodManager: PaymentMethodManager? = null

    /**
     * This method allows the SDK to set additional debug settings. This should only be used during
     * development and DEBUG mode to make the SDK behave in particular configurations.
     *
     * @param fuelDebugSettings the debugSettings to be set to
     */
    fun setFuelDebugSettings(fuelDebugSettings: FuelDebugSettings) {
        // Not guarded by the init check; a later `init` call replaces this value.
        _fuelDebugSettings = fuelDebugSettings
    }

    /**
     * Get the [RatingTemplate] necessary to submit a rating modal
     *
     * @return Result of [RatingTemplate]
     */
    suspend fun getRatingTemplate(): Result<RatingTemplate> {
        checkNotNull(_client) { ERROR }
        return try {
            val pumpnGoRepository = PumpnGoDataProvider.getPumpnGoRepository()
            // Both branches return the repository result unchanged; only thrown exceptions are
            // converted below.
            when (val result = pumpnGoRepository.getRatingTemplate()) {
                is Result.Success -> result
                is Result.ApiError -> result
            }
        } catch (e: Exception) {
            // Any exception from obtaining the repository or from the call becomes an
            // `ApiError.Error` instead of propagating.
            Result.ApiError.Error(e)
        }
    }

    /**
     * Creates/Updates the user's transaction rating
     *
     * @param transactionId This host app is responsible for properly storing the transactionId,
     * which can be found on the [Transaction] model
     * @param rating rating chosen by the user
     * @param feedbackSelectedItems selected feedback values based on [RatingTemplate]
     *
     * @return [Unit] in case of a success
     */
    suspend fun submitRating(
        transactionId: String,
        rating: Int,
        feedbackSelectedItems: List<String>,
    ): Result<Unit> {
        checkNotNull(_client) { ERROR }
        return try {
            val pumpnGoRepository = PumpnGoDataProvider.getPumpnGoRepository()
            when (val result = pumpnGoRepository.submitRating(transactionId, rating, feedbackSelectedItems)) {
                is Result.Success -> result
                is Result.ApiError -> result
            }
        } catch (e: Exception) {
            Result.ApiError.Error(e)
        }
    }

    /**
     * Returns the PoiRepository to be used to fetch station information
     *
     * @return poi repository
     */
    fun providePoiRepository(): PoiRepository = get()

    /**
     * Determines if the tutorial should be shown or not: it is shown when the latest transaction
     * is missing, has no date, or is older than 180 days
     *
     * @return [Result] containing a boolean describing if the tutorial should be shown
     */
    suspend fun shouldShowTutorial(): Result<Boolean> {
        checkNotNull(_client) { ERROR }
        // Unlike the rating calls, this has no try/catch, so exceptions thrown here reach the
        // caller. Only the first transaction in the list is checked. For example, a date 200 days
        // ago gives true, 10 days ago gives false, and an empty list or a null date gives true.
        return when (val result = PumpnGoDataProvider.getPumpnGoRepository().userTransactions()) {
            is Result.Success -> Result.Success(
                result.data.firstOrNull()?.dateTime?.isBefore(
                    ZonedDateTime.now().minusDays(180),
                ) ?: true,
            )
            is Result.ApiError -> result
        }
    }

    /**
     * Helper object setting and getting the selected payment asset
     */
    object PaymentHelper {
        /**
         * Storage of the selected payment asset id
         */
        val preferredPaymentAssetId get() = storageManager.getStoredPaymentAssetId()

        /**
         * Storage of the selected payment asset type
         */
        val preferredPaymentAssetType get() = storageManager.getStoredPaymentAssetType()

        /**
         * This method allows you to store an additional payment asset to be used within the SDK.
         */
        fun storePaymentAsset(paymentAsset: PaymentAsset) {
            // Reads the `storageManager` getter, so calling this before `init` throws
            // `UninitializedPropertyAccessException`; the same applies to the other members of
            // this object.
            storageManager.storePaymentAsset(paymentAsset)
        }

        /**
         * Delete a stored payment method
         */
        fun deleteStoredPaymentAsset() {
            storageManager.deleteStoredPaymentAsset()
        }
    }
}
