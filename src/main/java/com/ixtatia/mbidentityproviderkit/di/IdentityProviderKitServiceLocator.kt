/*
 * Builds and holds, as one process-wide singleton, the kit's dependencies: an HTTP stack, backend
 * and Jumio repositories, an interactor and the use cases built on them. Setup runs in two stages.
 * init wires everything that needs only the host's Application and IdentityProviderConfig.
 * getJumioManager, called later with an SDK token, creates the Jumio SDK wrapper and every use
 * case that talks to it. Callers read the lateinit properties directly, so reading one before its
 * stage has run throws UninitializedPropertyAccessException.
 */
package com.ixtatia.mbidentityproviderkit.di

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.ixtatia.mbidentityproviderkit.consent.IdentityConsentProvider
import com.ixtatia.mbidentityproviderkit.consent.internal.IdentityConsentProviderImpl
import com.ixtatia.mbidentityproviderkit.domain.CancelJumioUseCase
import com.ixtatia.mbidentityproviderkit.domain.ConfirmLegibleUseCase
import com.ixtatia.mbidentityproviderkit.domain.ConsentUserUseCase
import com.ixtatia.mbidentityproviderkit.domain.GetBackendApiTokenUseCase
import com.ixtatia.mbidentityproviderkit.domain.GetJumioControllerEventFlowUseCase
import com.ixtatia.mbidentityproviderkit.domain.GetJumioScanEventFlowUseCase
import com.ixtatia.mbidentityproviderkit.domain.GetUserIso3CountryCodeUseCase
import com.ixtatia.mbidentityproviderkit.domain.RetryConfirmationLegibleUseCase
import com.ixtatia.mbidentityproviderkit.domain.RetryJumioScanPartUseCase
import com.ixtatia.mbidentityproviderkit.domain.RetryRejectedPhotoUseCase
import com.ixtatia.mbidentityproviderkit.domain.RetryStepAfterErrorJumioUseCase
import com.ixtatia.mbidentityproviderkit.domain.StartScanPartFallbackJumioUseCase
import com.ixtatia.mbidentityproviderkit.domain.TrackEventUseCase
import com.ixtatia.mbidentityproviderkit.domain.VerifyUserUseCase
import com.ixtatia.mbidentityproviderkit.jumio.JumioManager
import com.ixtatia.mbidentityproviderkit.jumio.JumioManagerImpl
import com.ixtatia.mbidentityproviderkit.jumio.JumioRepository
import com.ixtatia.mbidentityproviderkit.jumio.JumioRepositoryImpl
import com.ixtatia.mbidentityproviderkit.kit.IdentityProviderConfig
import com.ixtatia.mbidentityproviderkit.kit.IdentityProviderCoordinator
import com.ixtatia.mbidentityproviderkit.network.BackendApiDatasource
import com.ixtatia.mbidentityproviderkit.network.BackendApiDatasourceImpl
import com.ixtatia.mbidentityproviderkit.network.BackendApiRepository
import com.ixtatia.mbidentityproviderkit.network.BackendApiRepositoryImpl
import com.ixtatia.mbidentityproviderkit.network.authentication.AuthTokenProvider
import com.ixtatia.mbidentityproviderkit.network.authentication.AuthTokenProviderImpl
import com.ixtatia.mbidentityproviderkit.network.interceptor.UserAgentInterceptor
import com.ixtatia.mbidentityproviderkit.network.retrofit.JumioBackendApi
import com.ixtatia.mbidentityproviderkit.tracking.IdentityTrackingProvider
import com.ixtatia.mbidentityproviderkit.ui.scanner.interactor.VerifyUserInteractor
import com.ixtatia.mbidentityproviderkit.ui.scanner.interactor.VerifyUserInteractorImpl
import com.ixtatia.mbidentityproviderkit.ui.utils.permission.PermissionProvider
import com.ixtatia.mbidentityproviderkit.ui.utils.permission.PermissionProviderImpl
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.AndroidStringProvider
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.UserLocaleStringProvider
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.jumio.sdk.JumioSDK
import com.jumio.sdk.enums.JumioDataCenter
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The object keeps an Application in a static field, and an Application lives as long as the
 * process, so that reference does not hold on to an Activity. The second annotation silences a
 * static-analysis rule by its identifier.
 */
@SuppressLint("StaticFieldLeak")
@Suppress("java:S2096")
object IdentityProviderKitServiceLocator {

    /**
     * The connect, read and write timeouts below each take this value on their own, so one phase
     * of a request may run up to 30 seconds before failing.
     */
    private const val TIMEOUT_SECONDS = 30L

    /**
     * The base URL of the identity backend, read by init; runs and tests point it at this machine.
     */
    var backendUrl: String = JumioBackendApi.URL

    /**
     * These properties are public for reading, but their setters are private, so outside code
     * cannot replace them after init.
     */
    lateinit var application: Application
        private set
    lateinit var permissionProvider: PermissionProvider
        private set
    lateinit var androidStringProvider: AndroidStringProvider
        private set
    lateinit var identityProviderCoordinator: IdentityProviderCoordinator
        private set
    lateinit var identityTrackingProvider: IdentityTrackingProvider
        private set

    /**
     * getJumioManager assigns these two fields, not init, and every call replaces them with new
     * instances; jumioRepository's setter is public as well.
     */
    private lateinit var jumioManager: JumioManager
    lateinit var jumioRepository: JumioRepository
    private lateinit var verifyUserInteractor: VerifyUserInteractor

    private lateinit var okHttpClient: OkHttpClient
    private lateinit var jumioBackendApi: JumioBackendApi
    private lateinit var authTokenProvider: AuthTokenProvider
    private lateinit var backendApiDatasource: BackendApiDatasource
    private lateinit var backendApiRepository: BackendApiRepository

    /* Use cases */
    lateinit var trackEventUseCase: TrackEventUseCase
        private set
    lateinit var getUserIso3CountryCodeUseCase: GetUserIso3CountryCodeUseCase
        private set
    lateinit var getBackendApiTokenUseCase: GetBackendApiTokenUseCase
        private set
    lateinit var verifyUserUseCase: VerifyUserUseCase
        private set
    lateinit var getJumioControllerEventFlowUseCase: GetJumioControllerEventFlowUseCase
        private set
    lateinit var consentUserUseCase: ConsentUserUseCase
        private set
    lateinit var getJumioScanEventFlowUseCase: GetJumioScanEventFlowUseCase
        private set
    lateinit var retryRejectedPhotoUseCase: RetryRejectedPhotoUseCase
        private set
    lateinit var retryConfirmationLegibleUseCase: RetryConfirmationLegibleUseCase
        private set
    lateinit var confirmLegibleUseCase: ConfirmLegibleUseCase
        private set
    lateinit var retryStepAfterErrorJumioUseCase: RetryStepAfterErrorJumioUseCase
        private set
    lateinit var startScanPartFallbackJumioUseCase: StartScanPartFallbackJumioUseCase
        private set
    lateinit var cancelJumioUseCase: CancelJumioUseCase
        private set
    lateinit var retryJumioScanPartUseCase: RetryJumioScanPartUseCase
        private set

    /**
     * Checks fields from both stages, so it stays false after init alone and turns true only once
     * getJumioManager has also run. Property-reference isInitialized reads the backing field
     * without throwing.
     */
    val isInitialized
        get() =
            ::application.isInitialized &&
                ::permissionProvider.isInitialized &&
                ::androidStringProvider.isInitialized &&
                ::identityProviderCoordinator.isInitialized &&
                ::identityTrackingProvider.isInitialized &&
                ::jumioManager.isInitialized &&
                ::jumioRepository.isInitialized &&
                ::okHttpClient.isInitialized &&
                ::jumioBackendApi.isInitialized &&
                ::authTokenProvider.isInitialized &&
                ::backendApiDatasource.isInitialized &&
                ::backendApiRepository.isInitialized &&
                ::verifyUserInteractor.isInitialized &&
                ::trackEventUseCase.isInitialized &&
                ::getUserIso3CountryCodeUseCase.isInitialized &&
                ::getBackendApiTokenUseCase.isInitialized &&
                ::verifyUserUseCase.isInitialized &&
                ::getJumioControllerEventFlowUseCase.isInitialized &&
                ::consentUserUseCase.isInitialized &&
                ::getJumioScanEventFlowUseCase.isInitialized &&
                ::retryRejectedPhotoUseCase.isInitialized &&
                ::confirmLegibleUseCase.isInitialized &&
                ::retryStepAfterErrorJumioUseCase.isInitialized &&
                ::startScanPartFallbackJumioUseCase.isInitialized &&
                ::cancelJumioUseCase.isInitialized &&
                ::retryJumioScanPartUseCase.isInitialized

    @Suppress("LongMethod")
    fun init(
        application: Application,
        config: IdentityProviderConfig
    ) {
        MBLoggerKit.d("init IdentityProviderKitServiceLocator")

        // The explicit this is needed because the parameter has the same name as the property.
        this.application = application

        permissionProvider = PermissionProviderImpl()

        androidStringProvider = AndroidStringProvider(application.resources)

        // The coordinator and tracking provider are the host's own objects from config; the
        // locator only keeps references to them.
        identityProviderCoordinator = config.identityProviderCoordinator

        identityTrackingProvider = config.trackingProvider

        /* Network */
        okHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Headers and bodies carry tokens, so only request lines are logged
                    level = HttpLoggingInterceptor.Level.BASIC
                }
            )
            .build()

        // backendUrl is read here once, so assigning it after init does not change the API already
        // built. Retrofit rejects a base URL whose path does not end with "/".
        jumioBackendApi = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(backendUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(JumioBackendApi::class.java)

        // The token provider and the datasource both take config.identityDataProvider, which is
        // the same object that GetUserIso3CountryCodeUseCase receives below.
        authTokenProvider = AuthTokenProviderImpl(identityDataProvider = config.identityDataProvider)

        backendApiDatasource = BackendApiDatasourceImpl(
            jumioBackendApi,
            dataProvider = config.identityDataProvider
        )

        // The repository is the only consumer here of both the token provider and the datasource,
        // and the interactor and the token use case reach the backend only through it. Each object
        // in the chain API, datasource, repository, interactor and use case is built after the
        // ones it takes, so reordering these steps would read an uninitialized lateinit.
        backendApiRepository = BackendApiRepositoryImpl(
            authTokenProvider,
            backendApiDatasource
        )

        verifyUserInteractor = VerifyUserInteractorImpl(
            backendApiRepository
        )

        /* Use cases */
        trackEventUseCase = TrackEventUseCase(
            trackingProvider = config.trackingProvider
        )

        getUserIso3CountryCodeUseCase = GetUserIso3CountryCodeUseCase(
            identityDataProvider = config.identityDataProvider
        )

        getBackendApiTokenUseCase = GetBackendApiTokenUseCase(
            backendApiRepository
        )

        // This is the last step of init; the Jumio-dependent use cases are left unset until
        // getJumioManager is called.
        verifyUserUseCase = VerifyUserUseCase(
            verifyUserInteractor = verifyUserInteractor
        )
    }

    /**
     * Creates a fresh JumioSDK on each call with the given token and a fixed EU data center, then
     * rebuilds the repository and all ten use cases around it. Any use case a caller fetched
     * before the call still points at the previous manager. init must run first, because
     * application is read here, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    fun getJumioManager(sdkToken: String): JumioManager {
        MBLoggerKit.d("getJumioManager")

        val jumioSDK = JumioSDK(application)
        jumioSDK.setToken(sdkToken)
        // The token and data center are both set before the SDK is handed to JumioManagerImpl.
        jumioSDK.setDataCenter(JumioDataCenter.EU)

        jumioManager = JumioManagerImpl(jumioSDK, application)

        // All ten use cases below share this one repository instance, so they act on the same
        // manager and SDK.
        jumioRepository = JumioRepositoryImpl(jumioManager)

        getJumioControllerEventFlowUseCase = GetJumioControllerEventFlowUseCase(
            jumioRepository
        )

        consentUserUseCase = ConsentUserUseCase(
            jumioRepository
        )

        getJumioScanEventFlowUseCase = GetJumioScanEventFlowUseCase(
            jumioRepository
        )

        retryRejectedPhotoUseCase = RetryRejectedPhotoUseCase(
            jumioRepository
        )

        confirmLegibleUseCase = ConfirmLegibleUseCase(
            jumioRepository
        )

        retryStepAfterErrorJumioUseCase = RetryStepAfterErrorJumioUseCase(
            jumioRepository
        )

        startScanPartFallbackJumioUseCase = StartScanPartFallbackJumioUseCase(
            jumioRepository
        )

        cancelJumioUseCase = CancelJumioUseCase(
            jumioRepository
        )

        retryJumioScanPartUseCase = RetryJumioScanPartUseCase(
            jumioRepository
        )

        // retryConfirmationLegibleUseCase is assigned here but is not among the fields
        // isInitialized checks.
        retryConfirmationLegibleUseCase = RetryConfirmationLegibleUseCase(
            jumioRepository
        )

        // Returns the same instance now stored in jumioManager, so the caller and the use cases
        // share one manager.
        return jumioManager
    }

    /**
     * Unlike the other dependencies, nothing is stored: each call builds a new provider from the
     * given context and locale. It reads no lateinit field, so it works before either setup stage,
     * and the locator keeps no reference to the context.
     */
    fun getIdentityConsentProvider(context: Context, locale: Locale): IdentityConsentProvider {
        return IdentityConsentProviderImpl(
            UserLocaleStringProvider(context, locale)
        )
    }
}
