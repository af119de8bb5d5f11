/*
 * Sets up the app family once per process and holds the objects it creates. init stores the
 * MBAppFamilyConfig and picks an authentication strategy. It builds the preferences proxy and the
 * biometric authenticator. Only in the main process does it go on to initModules and then
 * initFeatureModules. initModules configures the mobile SDK for the stored endpoint, along with
 * feature toggling, the user, locale and push services, deep links and the foreground and
 * background listeners; it can run again after a stage switch or an auth strategy upgrade. Most
 * accessors return lateinit fields or config values, so they work only after init has set them.
 * destroy clears SDK caches on logout or user change and then notifies the config's callback.
 */
package com.ixtatia.mbappfamily.app

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.tracing.Trace
import com.ixtatia.mbappfamily.BuildConfig
import com.ixtatia.mbappfamily.app.foreground.BackgroundListener
import com.ixtatia.mbappfamily.app.foreground.ForegroundListener
import com.ixtatia.mbappfamily.app.foreground.ForegroundObservable
import com.ixtatia.mbappfamily.app.foreground.MBAppFamilyForegroundObserver
import com.ixtatia.mbappfamily.app.userswap.UserChangeProcessor
import com.ixtatia.mbappfamily.app.userswap.id.IngressUserIdProvider
import com.ixtatia.mbappfamily.app.userswap.id.UserIdCache
import com.ixtatia.mbappfamily.biometric.BiometricPinProvider
import com.ixtatia.mbappfamily.biometric.auth.PrivateAppFamilyBiometrics
import com.ixtatia.mbappfamily.biometric.auth.PrivateWebAppFamilyBiometrics
import com.ixtatia.mbappfamily.biometric.auth.SharedAppFamilyBiometrics
import com.ixtatia.mbappfamily.business.StageSelector
import com.ixtatia.mbappfamily.captchaprovider.api.MBCaptchaProvider
import com.ixtatia.mbappfamily.featuremodulebridges.accountlinkage.AccountLinkageNavigatorImpl
import com.ixtatia.mbappfamily.featuremodulebridges.digitalextras.DigitalExtrasNavigatorImpl
import com.ixtatia.mbappfamily.featuremodulebridges.garage.GarageNavigatorImpl
import com.ixtatia.mbappfamily.featuremodulebridges.identityprovider.IdentityProviderNavigatorImpl
import com.ixtatia.mbappfamily.featuremodulebridges.legal.LegalNavigatorImpl
import com.ixtatia.mbappfamily.featuremodulebridges.login.ExternalLoginNavigatorImpl
import com.ixtatia.mbappfamily.featuremodulebridges.pin.ExternalUserPinNavigatorImpl
import com.ixtatia.mbappfamily.featuremodulebridges.profile.ProfileNavigatorImpl
import com.ixtatia.mbappfamily.featuremodulebridges.settings.SettingsNavigatorImpl
import com.ixtatia.mbappfamily.featuremodulebridges.usermanagement.ExternalUserManagementNavigatorImpl
import com.ixtatia.mbappfamily.featuremodulebridges.vehicleassignment.ExternalAssignVehicleNavigatorImpl
import com.ixtatia.mbappfamily.identityprovider.api.MBIdentityProvider
import com.ixtatia.mbappfamily.identityprovider.api.data.MBIdentityDataProvider
import com.ixtatia.mbappfamily.identityprovider.api.data.MBIdentityDataProviderImpl
import com.ixtatia.mbappfamily.identityprovider.api.navigation.MBIdentityProviderCoordinator
import com.ixtatia.mbappfamily.identityprovider.api.navigation.MBIdentityProviderCoordinatorImpl
import com.ixtatia.mbappfamily.identityprovider.dealersearch.DealerSearchIdentityProvider
import com.ixtatia.mbappfamily.implementation.SDKStageSelector
import com.ixtatia.mbappfamily.kit.MBDeepLinkKit
import com.ixtatia.mbappfamily.pin.UserPinRequestProvider
import com.ixtatia.mbappfamily.pin.UserPinRequestProviderImpl
import com.ixtatia.mbappfamily.pin.interactor.UpdatingUserPinActionInteractor
import com.ixtatia.mbappfamily.preferences.PreferencesProxy
import com.ixtatia.mbappfamily.preferences.mbmobilesdk.MBAppFamilySettings
import com.ixtatia.mbappfamily.preferences.privacy.PrivacySettings
import com.ixtatia.mbappfamily.push.controller.PushNotificationCallback
import com.ixtatia.mbappfamily.push.controller.PushNotificationCallbackImpl
import com.ixtatia.mbappfamily.push.storage.PushDataPreferencesStorage
import com.ixtatia.mbappfamily.push.storage.PushDataStorage
import com.ixtatia.mbappfamily.registration.locale.JsonLocaleService
import com.ixtatia.mbappfamily.registration.locale.LocaleService
import com.ixtatia.mbappfamily.registration.locale.UserLocaleService
import com.ixtatia.mbappfamily.serviceactivation.wizard.navigator.ServiceActivationWizardNavigatorImpl
import com.ixtatia.mbappfamily.stageselector.interactor.SelectedStageInteractor
import com.ixtatia.mbappfamily.stageselector.interactor.SelectedStageInteractorImpl
import com.ixtatia.mbappfamily.utils.MBActivityLifecycleCallbacks
import com.ixtatia.mbappfamily.utils.extensions.findByEndpoint
import com.ixtatia.mbappfamily.vehicleassignment.interactor.QRAssignmentInteractorImpl
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignVehicleCoordinatorFactory
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.configuration.InvalidUserLogoutCallback
import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mbmobilesdk.kit.MBNetworkKit
import com.ixtatia.mbmobilesdk.network.socket.SocketService
import com.ixtatia.mbmobilesdk.service.login.domain.login.AuthenticationType
import com.ixtatia.mbmobilesdk.service.login.domain.session.UserLoginIdChangedListener
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mercedesbenz.data.common.configuration.CiamAuthentication
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.ConfigData
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.app.DealerSearchGeocoder
import mercedesbenz.feature.common.app.LdssoParameters
import mercedesbenz.feature.common.biometric.BiometricAuthenticator
import mercedesbenz.feature.common.biometric.pincache.PinCache
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.domain.DefaultValueStrategy
import mercedesbenz.feature.common.featuretoggling.extensions.observableVariation
import mercedesbenz.feature.common.inbox.InboxInteractor
import mercedesbenz.feature.common.jumio.IdentityVerificationSettings
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.logic.UserLocaleProviderImpl
import mercedesbenz.feature.common.logic.UserProvider
import mercedesbenz.feature.common.logic.UserProviderImpl
import mercedesbenz.feature.common.mapprovider.provider.MBSdkMapProvider
import mercedesbenz.feature.common.payment.MBPaymentProvider
import mercedesbenz.feature.common.preference.PendingAgreementsStorage
import mercedesbenz.feature.common.preferences.PushSettings
import mercedesbenz.feature.common.preferences.TrackingSettings
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.support.SupportModuleInteractor
import mercedesbenz.feature.common.user.UserSettings
import mercedesbenz.feature.common.utils.extensions.getPackageInfoSafe
import mercedesbenz.feature.common.utils.extensions.toUserLocale
import mercedesbenz.feature.common.utils.extensions.toUserLocaleSettings
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.purchasingprovider.api.MBPurchasingProvider
import mercedesbenz.feature.garage.configuration.MBGarage
import mercedesbenz.feature.legal.MBLegal
import mercedesbenz.feature.legal.legal.interactor.NewAgreementsAvailabilityInteractor
import mercedesbenz.feature.legal.legal.interactor.NewCodoAgreementsAvailabilityInteractorImpl
import mercedesbenz.feature.legal.legal.interactor.NewLdssoAgreementsAvailabilityInteractorImpl
import mercedesbenz.feature.legal.legal.interactor.NewToasAgreementsAvailabilityInteractorImpl
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsService
import mercedesbenz.feature.misc.MBFeatureMisc
import mercedesbenz.feature.misc.universaldeeplink.provider.CurrentEndpointProvider
import mercedesbenz.feature.profile.configuration.MBProfile
import mercedesbenz.feature.profile.fieldpreparation.ProfileItemConfigurationCreatorImpl
import mercedesbenz.feature.profile.fieldpreparation.ProfileItemInputValidatorImpl
import mercedesbenz.feature.profile.fieldpreparation.ProfileItemRendererImpl
import mercedesbenz.feature.settings.configuration.MBSettings

object MBAppFamily {

    /**
     * Used for the preferences proxy and the shared biometrics. It goes into the SDK configuration
     * only for SSO_NATIVE and TEMPORARY_SSO_NATIVE, so private strategies do not get it.
     */
    private const val SHARED_USER_ID = "com.ixtatia"
    private const val LOGGER_TAG_WEBSOCKET = "WEBSOCKET"
    /**
     * 600_000 ms is 10 minutes: the time the app may stay in background before
     * WebSocketBackgroundListener disconnects the socket.
     */
    private const val WEBSOCKET_BACKGROUND_DISCONNECT_DELAY = 600_000L // 10 minutes

    internal var isAppRunning: Boolean = false

    /**
     * Starts at SSO_NATIVE, then is overwritten by init, by initModules and by
     * invokeAuthStrategyUpgrade. createMobileSdkBiometrics, setupMBMobileSDK and
     * initAppFamilyServices all branch on it.
     */
    internal var internalAuthStrategy: InternalAuthStrategy = InternalAuthStrategy.SSO_NATIVE

    /**
     * isInitialized is checked first, so the lateinit foregroundObservable is never read before it
     * is assigned. Reading it early would throw UninitializedPropertyAccessException. In a
     * non-main process this is always false.
     */
    internal val appInForeground: Boolean
        get() = isInitialized && foregroundObservable.appInForeground

    /**
     * These lateinit fields are assigned in init, initModules or initAppFamilyServices. Calling
     * their accessors before that throws.
     */
    private lateinit var preferencesProxy: PreferencesProxy
    private lateinit var biometrics: BiometricAuthenticator
    private lateinit var pushDataStorage: PushDataStorage
    private lateinit var localeService: LocaleService
    private lateinit var userProvider: UserProvider
    private lateinit var userLocaleProvider: UserLocaleProvider
    private lateinit var foregroundObservable: ForegroundObservable
    private lateinit var pushNotificationCallback: PushNotificationCallback
    private lateinit var customAppConfigProvider: CustomAppConfigProvider
    private lateinit var identityDataProvider: MBIdentityDataProvider
    private lateinit var identityProviderCoordinator: MBIdentityProviderCoordinator
    private lateinit var initialActivityFallback: Class<out Activity>
    /**
     * Both interactors are optional and registered by the host; every use goes through a null
     * check.
     */
    private var supportModuleInteractor: SupportModuleInteractor? = null
    private var inboxInteractor: InboxInteractor? = null
    private var appFamilyConfig: MBAppFamilyConfig? = null
    /**
     * Reset to false at the start of every init and set to true only in the main process, after
     * initModules. While it is false, initAppFamilyServices creates a new foreground observer and
     * user change processor.
     */
    private var isInitialized = false
    /**
     * A new UUID is generated on every initModules run, so a stage switch or auth upgrade starts a
     * new app session id.
     */
    private var appSessionId: String? = null
    /**
     * Mirrors isInitialized for observers; it is exposed read-only through
     * isMBAppFamilyInitialized.
     */
    private val _isMBAppFamilyInitialized = MutableStateFlow(false)

    /**
     * These references let initModules unregister the previous listeners and cancel the pending
     * timer before registering new ones. Without them, each rerun would add duplicate listeners.
     */
    private var webSocketForegroundListener: ForegroundListener? = null
    private var webSocketBackgroundListener: BackgroundListener? = null
    private var webSocketDisconnectionTimerJob: Job? = null
    private var cacheRefreshForegroundListener: ForegroundListener? = null
    private var settingsObserverJob: Job? = null

    /**
     * One instance is shared by initCallbacks in initModules and by the BiometricPinProvider and
     * PopupPinProvider built in biometricPinProvider.
     */
    internal val mbActivityLifecycleCallbacks = MBActivityLifecycleCallbacks()

    /**
     * Passed to the SDK configuration. Every login id it reports is written into the preferences
     * proxy through its UserIdCache view, the same store that IngressUserIdProvider reads to
     * detect user changes.
     */
    private val onUserLoginIdChangedListener: UserLoginIdChangedListener =
        UserLoginIdChangedListener { userLoginId ->
            MBLoggerKit.d("Save User Login ID to private UserIdCache: $userLoginId")
            userIdCache().setUserId(userLoginId)
        }

    /**
     * Created on first access over a new SDKStageSelector, then reused. The first access reads
     * preferencesProxy, so it must happen after init.
     */
    internal val stageSelectionObserver: SelectedStageInteractorImpl by lazy {
        SelectedStageInteractorImpl(stageSelector())
    }

    /**
     * Allows observing changes of the selected endpoint; null if first accessed before initialization.
     */
    val selectedStageInteractor: SelectedStageInteractor? by lazy {
        // The lazy value is computed once. A non-null result is always the same
        // stageSelectionObserver instance, whatever later init calls do.
        if (isInitialized)
            stageSelectionObserver
        else null
    }

    /**
     * Safe to call again: each call resets the flags, replaces the config, strategy, preferences
     * proxy and biometrics, and reruns module setup.
     */
    fun init(appFamilyConfig: MBAppFamilyConfig) {
        Trace.beginSection("Appfamily init")
        try {
            // Clearing both flags first makes observers see false during re-initialisation. It
            // also makes initAppFamilyServices treat this run as a fresh start.
            isInitialized = false
            _isMBAppFamilyInitialized.value = false
            setupLaunchDarklyLogger()
            this.appFamilyConfig = appFamilyConfig
            // Web login maps to AuthenticationType.WEBLOGIN and everything else to CIAM. Whether
            // SSO is enabled is passed along, and the interactor decides the final strategy.
            val mobileSdkAuthStrategyObserver = MBMobileSDK.authStrategyDeterminationInteractor(
                appFamilyConfig.app,
                if (appFamilyConfig.enableWebLogin) AuthenticationType.WEBLOGIN else AuthenticationType.CIAM,
                appFamilyConfig.enableSso

            )
            // The strategy must be known before the preferences proxy and biometrics are built,
            // because both depend on it.
            internalAuthStrategy = mobileSdkAuthStrategyObserver.determineAuthStrategy()
            preferencesProxy = PreferencesProxy(
                appFamilyConfig.app,
                internalAuthStrategy,
                SHARED_USER_ID,
                appFamilyConfig.endpoint
            )
            // For example, PRIVATE_WEB gives PrivateWebAppFamilyBiometrics, and SSO_NATIVE gives
            // shared biometrics keyed by SHARED_USER_ID.
            biometrics = createMobileSdkBiometrics(appFamilyConfig.app, internalAuthStrategy)
            customAppConfigProvider =
                CustomAppConfigProviderImpl(appFamilyConfig.customAppConfig)
            // The !! throws if the application has no context. A secondary process skips all
            // module setup, so accessors such as userProvider() stay uninitialised there.
            val isMainProcess = isMainProcess(appFamilyConfig.app.applicationContext!!)
            if (isMainProcess) {
                // The strategy is passed explicitly, so initModules does not determine it again.
                // Feature modules are left out here and configured below, once the flags are true.
                initModules(mobileSdkSettings(), internalAuthStrategy, trackingSettings())
                // Set only after initModules, so the services set up inside it ran with
                // isInitialized false.
                isInitialized = true
                _isMBAppFamilyInitialized.value = true

                // then update device locale LD context
                MBFeatureToggling.updateLDDeviceLocale()
                // Feature modules read userProvider, settings, biometrics and the config, so they
                // run only after the core services exist.
                initFeatureModules()
                MBLoggerKit.i("Init SDK modules finished")
            } else {
                MBLoggerKit.d("Skip SDK init because not in main process")
            }
        } finally {
            // Closing the trace section in finally keeps sections balanced even when init throws.
            Trace.endSection()
        }
    }

    /**
     * Runs on every initModules. It replaces the coordinator and data provider with fresh
     * instances backed by MBIngressKit's user data interactor.
     */
    private fun initIdentityKitModule() {
        identityProviderCoordinator = MBIdentityProviderCoordinatorImpl()
        identityDataProvider = MBIdentityDataProviderImpl(
            userLocaleProvider = UserLocaleProviderImpl(userDataInteractor = MBIngressKit.userDataInteractor()),
            userDataInteractor = MBIngressKit.userDataInteractor()
        )
    }


    /**
     * Exposes the flag as a read-only StateFlow: false during init and in secondary processes,
     * true once main-process setup finished.
     */
    fun isMBAppFamilyInitialized(): StateFlow<Boolean> = _isMBAppFamilyInitialized

    /**
     * This accessor and the ones below all return the same preferencesProxy, each seen through a
     * different settings interface. All of them throw before init.
     */
    internal fun mobileSdkSettings(): MBAppFamilySettings =
        preferencesProxy

    internal fun pushSettings(): PushSettings =
        preferencesProxy
    internal fun userSettings(): UserSettings =
        preferencesProxy
    internal fun privacySettings(): PrivacySettings = preferencesProxy
    internal fun userPinCache(): PinCache = preferencesProxy
    /**
     * Private because only the login id listener, IngressUserIdProvider and logout need to touch
     * the user id cache.
     */
    private fun userIdCache(): UserIdCache = preferencesProxy
    internal fun trackingSettings(): TrackingSettings = preferencesProxy
    internal fun jumioSettings(): IdentityVerificationSettings = preferencesProxy
    internal fun pendingAgreementsStorage(): PendingAgreementsStorage = preferencesProxy

    internal fun localeService(): LocaleService = localeService

    internal fun userProvider(): UserProvider = userProvider

    internal fun userLocaleProvider(): UserLocaleProvider = userLocaleProvider

    internal fun pushDataStorage(): PushDataStorage = pushDataStorage

    internal fun foregroundObservable(): ForegroundObservable = foregroundObservable

    /**
     * Each call wraps the current settings in a new SDKStageSelector.
     */
    internal fun stageSelector(): StageSelector =
        SDKStageSelector(mobileSdkSettings())

    fun identityDataProvider(): MBIdentityDataProvider = identityDataProvider

    fun identityProviderCoordinator(): MBIdentityProviderCoordinator = identityProviderCoordinator

    internal fun biometrics(): BiometricAuthenticator = biometrics

    /**
     * Null before init, or when the config supplies no geocoder.
     */
    internal fun geocoder(): DealerSearchGeocoder? = appFamilyConfig?.geocoder

    internal fun endpointSelectionEnabled(): Boolean =
        appFamilyConfig?.enableStageSelection == true

    /**
     * The !! throws until initModules has generated a session id.
     */
    fun appSessionId(): String = appSessionId!!

    /**
     * The !! throws if init has not stored a config yet.
     */
    fun appIdentifier(): String = appFamilyConfig!!.appIdentifier

    private fun customAppLabel(): String = appFamilyConfig!!.customAppLabel

    /**
     * Reads the push token stored in the push settings view of the preferences proxy.
     */
    fun pushToken(): String = pushSettings().pushToken.get()

    @Suppress("unused")
    suspend fun userLocaleAwait(): UserLocale =
        if (isInitialized)
            userLocaleProvider.userLocale()
        else
            Locale.getDefault().toUserLocale()

    @Suppress("unused")
    suspend fun userLocaleSettingsAwait(): UserLocaleSettings =
        if (isInitialized)
            /**
             * Same fallback rule as userLocaleAwait, using the locale settings conversion.
             */
            userLocaleProvider.userLocaleSettings()
        else
            Locale.getDefault().toUserLocaleSettings()

    /** The user's locale, for callers outside coroutines (blocks until the provider answers). */
    fun userLocale(): UserLocale = runBlocking { userLocaleAwait() }

    /** The user's locale settings, for callers outside coroutines (blocks until the provider answers). */
    fun userLocaleSettings(): UserLocaleSettings = runBlocking { userLocaleSettingsAwait() }

    fun internalAuthStrategy(): InternalAuthStrategy = internalAuthStrategy

    /**
     * Both values come from the endpoint stored in settings, so they follow stage switches.
     */
    fun selectedRegionValue(): Region = mobileSdkSettings().endPoint.get().region

    fun selectedStageValue(): Stage = mobileSdkSettings().endPoint.get().stage

    fun pushNotificationCallback(): PushNotificationCallback = pushNotificationCallback

    /**
     * The tracking flow is also collected by initSettingsObserver.
     */
    fun trackingEnabledPreferenceFlow() = preferencesProxy.trackingEnabledFlow.flow

    fun pushesEnabledPreferenceFlow() = preferencesProxy.pushEnabledByUserFlow.flow

    internal fun loginHeadline(): String? = appFamilyConfig?.loginHeadline

    internal fun customAppConfigProvider(): CustomAppConfigProvider = customAppConfigProvider

    fun registerSupportInteractor(
        supportModuleInteractor: SupportModuleInteractor,
    ) {
        // The last registration wins. initModules calls updateConfig on the interactor, and logout
        // clears it.
        this.supportModuleInteractor = supportModuleInteractor
    }

    internal fun supportModuleInteractor(): SupportModuleInteractor? = supportModuleInteractor

    /**
     * Builds a new list on each call. Configured providers come first, in their given order, and
     * DealerSearchIdentityProvider is always appended last. With no config, the list holds only
     * the dealer search provider.
     */
    internal fun identityProviders(): List<MBIdentityProvider> {
        val identityProviders = mutableListOf<MBIdentityProvider>()
        appFamilyConfig?.identityProviders?.let { userProvidedProviders ->
            identityProviders.addAll(userProvidedProviders)
        }
        identityProviders.add(
            DealerSearchIdentityProvider()
        )
        return identityProviders
    }

    internal fun paymentProvider(): MBPaymentProvider? = appFamilyConfig?.paymentProvider

    internal fun captchaProvider(): MBCaptchaProvider? = appFamilyConfig?.captchaProvider

    internal fun purchasingProvider(): MBPurchasingProvider? = appFamilyConfig?.purchasingProvider

    fun sdkMapProvider(): MBSdkMapProvider? = appFamilyConfig?.sdkMapProvider

    /**
     * Passing null unregisters; destroy then skips clearing the inbox on logout.
     */
    fun registerInboxInteractor(inboxInteractor: InboxInteractor?) {
        this.inboxInteractor = inboxInteractor
    }

    internal fun inboxInteractor(): InboxInteractor? = inboxInteractor

    /**
     * Reruns initModules with switchedStage true, so the SDK local cache is cleared first. The
     * strategy argument is null, so initModules derives the strategy again from the config.
     * Feature modules are not reconfigured here.
     */
    internal fun invokeAuthStrategyUpgrade() {
        internalAuthStrategy = InternalAuthStrategy.PRIVATE_WEB
        initModules(mobileSdkSettings(), null, trackingSettings(), true)
    }

    /**
     * Requires init to have stored a config. Its order matters: listeners are unregistered first,
     * the SDK and feature toggles are set up next, then the services, and finally the listeners
     * that use those services are registered again.
     */
    internal fun initModules(
        appFamilySettings: MBAppFamilySettings,
        authStrategy: InternalAuthStrategy?,
        trackingSettings: TrackingSettings,
        switchedStage: Boolean = false,
        initFeatureModules: Boolean = false,
    ) {
        // runBlocking makes the cache clear finish before the SDK is set up for the new endpoint.
        if (switchedStage) runBlocking { MBMobileSDK.clearLocalCache() }

        // An explicit strategy wins. Otherwise it is determined from the config, and SSO_NATIVE is
        // used only when there is no config.
        internalAuthStrategy =
            authStrategy ?: MBAppFamily.appFamilyConfig?.let {
                MBMobileSDK.authStrategyDeterminationInteractor(
                    it.app,
                    if (it.enableWebLogin) AuthenticationType.WEBLOGIN else AuthenticationType.CIAM,
                    it.enableSso
                )
                    .determineAuthStrategy()
            } ?: InternalAuthStrategy.SSO_NATIVE

        // Throws if init never stored a config. This check runs after the strategy fallback above.
        val appFamilyConfig = appFamilyConfig
            ?: throw IllegalStateException("MBMobileSDK must be initialized first!")

        appSessionId = UUID.randomUUID().toString()

        // Read from the stored settings, so an endpoint changed there (for example by a stage
        // switch) applies to the setup below.
        val endpoint = appFamilySettings.endPoint.get()

        mbActivityLifecycleCallbacks.initCallbacks(appFamilyConfig.app)

        // The BiometricPinProvider, with its popup provider and MBIngressKit repositories, is
        // built only when the SDK first reads this Lazy, which happens after MBMobileSDK.setup.
        // The same Lazy is passed to the SDK twice.
        val biometricPinProvider = lazy(::biometricPinProvider)
        // On the first run every reference is null, so foregroundObservable is not read before
        // initAppFamilyServices assigns it. On a new init the listeners are removed from the old
        // observable before it is replaced.
        clearWebSocketForegroundListeners()
        cacheRefreshForegroundListener?.let { foregroundObservable().unregisterForegroundListener(it) }
        MBLoggerKit.d("Endpoint = $endpoint")
        setupMBMobileSDK(
            appFamilyConfig,
            internalAuthStrategy,
            endpoint,
            biometricPinProvider
        )
        // Feature toggling must be ready before initAppFamilyServices, because its toggle
        // observers call featureToggleService().
        MBFeatureToggling.initFeatureToggleService(
            application = appFamilyConfig.app,
            featureToggleConfig = appFamilyConfig.featureToggleConfig,
            enableStageSelection = appFamilyConfig.enableStageSelection,
            endpoint = endpoint,
            version = "3.24.3"
        )

        // Creates userLocaleProvider, foregroundObservable and the other services.
        // initMBDeepLinkKit and the listener setup below depend on them.
        initAppFamilyServices(
            appFamilyConfig.app,
            internalAuthStrategy,
            MBIngressKit.userDataRepository()
        )
        initMBDeepLinkKit(userLocaleProvider)
        initSettingsObserver(trackingSettings)
        supportModuleInteractor?.updateConfig(appFamilyConfig.app)
        initPushNotificationFramework(appFamilyConfig)
        initIdentityKitModule()
        initCacheRefreshForegroundListener()
        initWebSocketForegroundListeners()
        // Defaults to false; init configures feature modules itself, after the flags are set.
        if (initFeatureModules) initFeatureModules()
    }

    /**
     * Returns the package versionName, or "-" when there is no config, no package info, or an
     * empty name.
     */
    internal fun appVersion(): String {
        val packageManager = appFamilyConfig?.app?.packageManager
        val packageName = appFamilyConfig?.app?.packageName
        val packageInfo = packageName?.let {
            packageManager?.getPackageInfoSafe(
                it,
                0L
            )
        }
        return packageInfo?.versionName.takeUnless { it.isNullOrEmpty() } ?: "-"
    }

    /**
     * Returns the long version code as text, or "-" when there is no config or no package info.
     */
    private fun appVersionCode(): String {
        val packageManager = appFamilyConfig?.app?.packageManager
        val packageName = appFamilyConfig?.app?.packageName
        val packageInfo = packageName?.let {
            packageManager?.getPackageInfoSafe(
                it,
                0L
            )
        }
        return packageInfo?.longVersionCode?.toString()?.takeUnless { it.isEmpty() } ?: "-"
    }

    /**
     * Without a config, a default LdssoParameters is returned instead of the configured app id and
     * version id.
     */
    internal fun ldssoParameters(): LdssoParameters {
        val appFamilyConfig = this.appFamilyConfig
        return if (appFamilyConfig != null) LdssoParameters(
            appFamilyConfig.ldssoAppId,
            appFamilyConfig.ldssoAppVersionId
        ) else LdssoParameters()
    }

    internal fun destroyAfterLogout() {
        // Runs the full cleanup, including user settings, PIN cache, user id cache and the
        // optional interactors.
        destroy(DataInvalidationReason.LOGOUT)
    }

    private fun userChangedWhileAppRunning() {
        // Runs the shared cleanup only; user-specific stores are kept, and the callback receives
        // USER_CHANGE.
        destroy(DataInvalidationReason.USER_CHANGE)
    }

    /**
     * Both reasons disconnect the socket, rotate the session id and clear kit caches and pending
     * agreements. Only LOGOUT also wipes user data. The data invalidation callback runs last,
     * after all clearing is done.
     */
    private fun destroy(dataInvalidationReason: DataInvalidationReason) {
        MBLoggerKit.d("Clearing SDK, reason: $dataInvalidationReason.")
        // The socket is disconnected and a fresh session id is set before caches are cleared, so
        // later requests do not reuse the old session.
        resetWebSocketAndNetworkSessionId()
        clearMobileSdk()
        clearCarKit()
        clearIngress()
        clearLegal()
        clearDeepLink()
        clearAgreementsStorage()

        if (dataInvalidationReason == DataInvalidationReason.LOGOUT) {
            userSettings().reset()
            userPinCache().clear()
            userIdCache().clearUserIdCache()
            supportModuleInteractor?.clear()
            inboxInteractor?.clear()
            jumioSettings().clearJumioSettings()
        }
        notifyDestructionCallback(dataInvalidationReason)
    }

    /**
     * Disconnects only when the socket is not already disposed. The same new UUID goes into the
     * network headers and the socket service, so both keep one session id.
     */
    private fun resetWebSocketAndNetworkSessionId() {
        if (!SocketService.isSocketDisposed()) {
            MBLoggerKit.d(
                message = "WebSocket is connected but logout was called. Disconnecting SocketConnection...",
                tag = LOGGER_TAG_WEBSOCKET
            )
            SocketService.disconnectFromWebSocket()
        }

        val newSessionId = UUID.randomUUID().toString()
        MBNetworkKit.headerService().setUserSessionId(newSessionId)
        SocketService.updateUserSessionId(newSessionId)
    }

    private fun initCacheRefreshForegroundListener() {
        // On each foreground event, the user locale is fetched on an IO coroutine to refresh it.
        // The scope is not tied to any lifecycle, and destroy does not cancel it.
        cacheRefreshForegroundListener = object : ForegroundListener {
            override fun onAppWentToForeground() {
                CoroutineScope(Dispatchers.IO).launch { userLocaleProvider.userLocale() }
            }
        }.also { foregroundObservable().registerForegroundListener(it) }
    }

    /**
     * Creates new listener instances and stores them, so the next initModules run can unregister
     * exactly these.
     */
    private fun initWebSocketForegroundListeners() {
        MBAppFamily.webSocketForegroundListener = WebSocketForegroundListener().also {
            foregroundObservable().registerForegroundListener(it)
        }
        MBAppFamily.webSocketBackgroundListener = WebSocketBackgroundListener().also {
            foregroundObservable().registerBackgroundListener(it)
        }
    }

    // region WebSocket Lifecycle Methods

    /**
     * Listener which is triggered when AppFamily goes to foreground.
     * It cancels background disconnect timer job if started.
     */
    private class WebSocketForegroundListener : ForegroundListener {
        override fun onAppWentToForeground() {
            // A pending disconnect is cancelled. If the timer already fired, cancel does nothing,
            // and this listener does not reconnect the socket.
            MBAppFamily.webSocketDisconnectionTimerJob?.cancel()

            CoroutineScope(Dispatchers.IO).launch {
                MBLoggerKit.d(
                    message = "App went to foreground.",
                    tag = LOGGER_TAG_WEBSOCKET
                )
            }
        }
    }

    /**
     * Listener which is triggered when AppFamily goes to background.
     * It starts background disconnect timer for not staying connected to WebSocket while app is in background.
     */
    private class WebSocketBackgroundListener : BackgroundListener {
        /**
         * Each background event starts a new timer job and overwrites the stored reference. The
         * foreground listener and clearWebSocketForegroundListeners cancel only through this
         * reference.
         */
        override fun onAppWentToBackground() {
            MBLoggerKit.d(
                message = "App went to background. Starting $WEBSOCKET_BACKGROUND_DISCONNECT_DELAY millis timer for disconnecting SocketConnection.",
                tag = LOGGER_TAG_WEBSOCKET
            )
            MBAppFamily.webSocketDisconnectionTimerJob =
                CoroutineScope(Dispatchers.IO).launch {
                    // delay can be cancelled, so returning to the foreground within the 10 minutes
                    // stops the disconnect from running.
                    delay(WEBSOCKET_BACKGROUND_DISCONNECT_DELAY)
                    SocketService.disconnectFromWebSocket()
                }
        }
    }

    /**
     * Cancels any running disconnect timer, then unregisters both WebSocket listeners from the
     * current foregroundObservable.
     */
    private fun clearWebSocketForegroundListeners() {
        MBAppFamily.webSocketDisconnectionTimerJob?.let {
            MBLoggerKit.d(
                message = "Cancelling active background disconnection timer.",
                tag = LOGGER_TAG_WEBSOCKET
            )
            it.cancel()
        }
        MBAppFamily.webSocketForegroundListener?.let {
            foregroundObservable().unregisterForegroundListener(it)
        }
        MBAppFamily.webSocketBackgroundListener?.let {
            foregroundObservable().unregisterBackgroundListener(it)
        }
    }

    // endregion

    internal fun newLdssoAgreementsAvailabilityInteractor(): NewAgreementsAvailabilityInteractor =
        NewLdssoAgreementsAvailabilityInteractorImpl(
            MBFeatureToggling.featureToggleService(),
            MBIngressKit.userDataInteractor(),
            LdssoAgreementsService(MBLegalKit.ldssoAgreementsRepository(), ldssoParameters()),
            pendingAgreementsStorage()
        )

    /**
     * Each call returns a new interactor. It shares the feature toggle service, user data
     * interactor and pending agreements storage with the LDSSO and TOAS variants and differs only
     * in the agreements repository.
     */
    internal fun newCodoAgreementsAvailabilityInteractor(): NewAgreementsAvailabilityInteractor =
        NewCodoAgreementsAvailabilityInteractorImpl(
            MBFeatureToggling.featureToggleService(),
            MBIngressKit.userDataInteractor(),
            MBLegalKit.soeAgreementsRepository(),
            pendingAgreementsStorage()
        )

    /**
     * Same wiring as the CODO variant, but uses the TOAS agreements repository.
     */
    internal fun newToasAgreementsAvailabilityInteractor(): NewAgreementsAvailabilityInteractor =
        NewToasAgreementsAvailabilityInteractorImpl(
            MBFeatureToggling.featureToggleService(),
            MBIngressKit.userDataInteractor(),
            MBLegalKit.toasAgreementsRepository(),
            pendingAgreementsStorage()
        )

    private fun clearMobileSdk() {
        MBMobileSDK.clearLocalCache()
    }

    private fun clearCarKit() {
        MBCarKit.clearLocalCache()
    }

    private fun clearIngress() {
        MBIngressKit.clearLocalCache()
    }

    private fun clearLegal() {
        MBLegalKit.clearLocalCache()
    }

    private fun clearDeepLink() {
        MBDeepLinkKit.clearCache()
    }

    private fun clearAgreementsStorage() {
        // Runs for both logout and user change, so pending agreements never carry over to another
        // user.
        pendingAgreementsStorage().resetPendingAgreementsStorage()
    }

    private fun notifyDestructionCallback(dataInvalidationReason: DataInvalidationReason) {
        // Nothing happens when there is no config or no callback.
        appFamilyConfig?.dataInvalidationCallback?.onInvalidateData(dataInvalidationReason)
    }

    /**
     * Null without a config or configured initial screen; the logout path then falls back to
     * initialActivityFallback.
     */
    internal fun initialActivity() = appFamilyConfig?.initialScreen

    private fun setupMBMobileSDK(
        config: MBAppFamilyConfig,
        authStrategy: InternalAuthStrategy,
        endpoint: Endpoint,
        biometricPinProvider: Lazy<BiometricPinProvider>,
    ) {
        // When no web OAuth configuration matches the endpoint, the OAuth client id, redirect URI,
        // scopes and web registration flag are all passed as null.
        val webOAuthConfiguration = config.webOAuthConfigurations.findByEndpoint(endpoint)
        // Client ids are chosen for the endpoint's stage and region.
        val mbmobileSdkConfig =
            MBMobileSDKConfiguration(
                config.appIdentifier,
                CiamAuthentication.clientIds(endpoint.stage, endpoint.region),
                config.sessionExpiredHandler,
                authStrategy,
                if (authStrategy == InternalAuthStrategy.SSO_NATIVE ||
                    authStrategy == InternalAuthStrategy.TEMPORARY_SSO_NATIVE
                ) {
                    SHARED_USER_ID
                } else {
                    ""
                },
                endpoint,
                biometricPinProvider,
                config.reconnectConfig,
                biometricPinProvider,
                "3.24.3",
                BuildConfig.LOG_REQUEST_BODY,
                onUserLoginIdChangedListener,
                InvalidUserLogoutCallback {
                    // When the SDK reports an invalid user, it runs the logout cleanup and
                    // restarts at the initial screen.
                    cleanUpAfterLogoutAndShowInitialScreen()
                },
                config.pushDistributionProfile,
                oAuthClientId = webOAuthConfiguration?.clientId,
                oAuthIssueUri = endpoint.authUrl(),
                oAuthRedirectUri = webOAuthConfiguration?.redirectUri,
                customScopes = webOAuthConfiguration?.customScopes,
                enableWebRegistration = webOAuthConfiguration?.enableWebRegistration
            )

        MBMobileSDK.setup(config.app, mbmobileSdkConfig)
    }

    /**
     * Must be called before the logout path can run when the config has no initial screen.
     * Otherwise reading the lateinit fallback throws.
     */
    internal fun provideInitialActivityFallback(fallback: Class<out Activity>) {
        initialActivityFallback = fallback
    }

    /**
     * Data is destroyed first, then the initial activity starts. FLAG_ACTIVITY_NEW_TASK is needed
     * because the start comes from the Application context; CLEAR_TASK removes the old back stack.
     */
    private fun cleanUpAfterLogoutAndShowInitialScreen() {
        destroyAfterLogout()
        MBAppFamily.appFamilyConfig?.app?.let { application ->
            val initialActivity = MBAppFamily.initialActivity() ?: initialActivityFallback
            Intent(application, initialActivity).also { intent ->
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                application.startActivity(intent)
            }
        }
    }

    private fun initMBDeepLinkKit(userLocaleProvider: UserLocaleProvider) {
        MBDeepLinkKit.init(userLocaleProvider)
    }

    private fun initAppFamilyServices(
        application: Application,
        authStrategy: InternalAuthStrategy,
        userDataRepository: UserDataRepository,
    ) {
        // Trace section for this step; ended in finally.
        Trace.beginSection("Appfamily Services init")
        try {
            // These services are recreated on every initModules run and point at the current
            // MBIngressKit instances.
            pushDataStorage = PushDataPreferencesStorage(application)
            localeService = UserLocaleService(
                userDataRepository,
                JsonLocaleService(application)
            )
            userProvider = UserProviderImpl(MBIngressKit)
            userLocaleProvider = UserLocaleProviderImpl(MBIngressKit.userDataInteractor())
            // Only on a fresh init. A rerun from a stage switch or auth upgrade keeps the existing
            // user change processor and foreground observer, so no duplicate lifecycle observers
            // are added.
            if (!isInitialized) {
                // User change detection is set up only for the shared SSO strategies; private
                // strategies never trigger userChangedWhileAppRunning.
                if (authStrategy == InternalAuthStrategy.SSO_NATIVE ||
                    authStrategy == InternalAuthStrategy.TEMPORARY_SSO_NATIVE
                ) {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(
                        UserChangeProcessor(
                            application,
                            IngressUserIdProvider(userIdCache())
                        ) {
                            // The processor calls back when the stored user id no longer matches,
                            // which clears data without the logout-only steps.
                            MBAppFamily.userChangedWhileAppRunning()
                        }
                    )
                }

                @Suppress("LeakingThis")
                foregroundObservable = MBAppFamilyForegroundObserver(application).also {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(it)
                }
            }
        } finally {
            Trace.endSection()
        }
        // The toggle observers are registered outside the trace section, on every call.
        observeCiamRetryPolicy()
        observeCommandTimeoutsFeatureToggle()
    }

    /**
     * The main process is named after the package, so any secondary process fails this check. A
     * failed process lookup also returns false.
     */
    private fun isMainProcess(context: Context): Boolean {
        return context.packageName == getProcessName(context)
    }

    private fun getProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // The process entry is found by matching the current pid. Null is returned if the manager
        // or its process list is unavailable.
        return manager?.runningAppProcesses?.firstOrNull {
            it.pid == pid
        }?.processName
    }

    private fun initSettingsObserver(trackingSettings: TrackingSettings) {
        // The previous collector is cancelled so repeated initModules runs keep only one. The new
        // one logs every tracking flag value.
        settingsObserverJob?.cancel()
        settingsObserverJob = CoroutineScope(Dispatchers.IO).launch {
            trackingEnabledPreferenceFlow().collect { trackingEnabled ->
                MBLoggerKit.d("Tracking enabled: $trackingEnabled")
            }
        }
    }

    private fun initPushNotificationFramework(config: MBAppFamilyConfig) {
        // A new callback is built over the push settings on each run. A token is fetched only when
        // the config provides a token provider, and the token is delivered to this callback.
        pushNotificationCallback = PushNotificationCallbackImpl(
            config.app,
            pushSettings(),
            config.pushMessageReceiver
        )
        config.pushTokenProvider?.fetchCurrentToken(
            config.app,
            pushNotificationCallback
        )
    }

    private fun initFeatureModules() {
        // Called from init after the flags are set, or from initModules when asked. The common
        // module gets config data and navigators first.
        configureFeatureCommonModule()
        configureDigitalExtrasModule()
        configureLegalModule()
        configureProfileModule()
        configureGarageModule()
        configureFeatureMiscModule()
        configureSettingsModule()
    }

    private fun configureFeatureCommonModule() {
        val appVersion = appVersion()
        val appVersionCode = appVersionCode()
        val appLabel = customAppLabel()
        val userProvider = userProvider()
        val userSettings = userSettings()
        var localAuth = userPinCache()
        var biometricAuthenticator = biometrics()
        var appIdentifier = appIdentifier()
        var geoCoder = geocoder()
        var ldssoParameters = ldssoParameters()
        var userLocaleProvider = userLocaleProvider()
        // ConfigData takes these values by position. It receives destroyAfterLogout as its logout
        // action and userLocaleAwait as its suspend locale source, which falls back to the device
        // locale before init.
        MBFeatureCommon.initConfigData(
            ConfigData(
                appVersion,
                appVersionCode,
                appLabel,
                appIdentifier,
                userProvider,
                userSettings,
                localAuth,
                biometricAuthenticator,
                { this.destroyAfterLogout() },
                ldssoParameters,
                userLocaleProvider,
                { userLocaleAwait() },
                jumioSettings(),
                geoCoder,
                pendingAgreementsStorage()
            )
        )

        // Registers the app-level navigator implementations, so common feature code can navigate
        // into legal, login, PIN and other flows.
        MBFeatureCommon.registerExternalNavigators(
            legalNavigator = LegalNavigatorImpl,
            digitalExtrasNavigator = DigitalExtrasNavigatorImpl,
            accountLinkageNavigator = AccountLinkageNavigatorImpl,
            identityProviderNavigator = IdentityProviderNavigatorImpl,
            loginNavigator = ExternalLoginNavigatorImpl,
            assignVehicleNavigator = ExternalAssignVehicleNavigatorImpl,
            userManagementNavigator = ExternalUserManagementNavigatorImpl,
            userPinNavigator = ExternalUserPinNavigatorImpl
        )
    }

    private fun configureDigitalExtrasModule() {
        val mbPurchasingProvider = purchasingProvider()
        // The navigator provider lambda builds a new wizard navigator for every nav host and
        // string provider it receives.
        MBDigitalExtras.init(
            mbPurchasingProvider = mbPurchasingProvider,
            familyAppsRepository = MBDeepLinkKit.familyAppsRepository(),
            serviceActivationWizardNavigatorProvider = { navHostFragment, stringProvider ->
                ServiceActivationWizardNavigatorImpl(
                    navHostFragment,
                    stringProvider
                )
            },
            mbPaymentProvider = paymentProvider(),
            profileItemInputValidator = ProfileItemInputValidatorImpl(false),
            profileItemConfigurationCreator = ProfileItemConfigurationCreatorImpl(MBIngressKit.userDataRepository()),
            profileItemRenderer = ProfileItemRendererImpl()
        )

        // Each registration gets its coordinator from a new factory, one per assignment mode:
        // DEFAULT, COMPLETION and REGISTRATION.
        MBDigitalExtras.registerDefaultCoordinator(
            (AssignVehicleCoordinatorFactory().getCoordinator(AssignmentMode.DEFAULT))
        )
        MBDigitalExtras.registerCompletionCoordinator(
            (AssignVehicleCoordinatorFactory().getCoordinator(AssignmentMode.COMPLETION))
        )
        MBDigitalExtras.registerRegistrationCoordinator(
            (AssignVehicleCoordinatorFactory().getCoordinator(AssignmentMode.REGISTRATION))
        )
    }

    private fun configureLegalModule() {
        // Registers the DEFAULT and COMPLETION coordinators for CODO agreements.
        MBLegal.registerCodoAgreementsCoordinatorDefault(
            (AssignVehicleCoordinatorFactory().getCoordinator(AssignmentMode.DEFAULT))
        )
        MBLegal.registerCodoAgreementsCoordinatorCompletion(
            (AssignVehicleCoordinatorFactory().getCoordinator(AssignmentMode.COMPLETION))
        )
        // The wizard coordinator is registered only when a config with an application exists.
        appFamilyConfig?.app?.let {
            MBLegal.registerServiceActivationWizardCoordinator(
                MBDigitalExtras.getServiceActivationWizardCoordinator(it)
            )
        }
    }

    private fun configureProfileModule() {
        MBProfile.registerProfileNavigator(ProfileNavigatorImpl())
    }

    private fun configureGarageModule() {
        // Receives the map provider from the config, or null.
        MBGarage.init(
            sdkMapProvider()
        )
        appFamilyConfig?.app?.let {
            MBGarage.registerServiceActivationWizardCoordinator(
                MBDigitalExtras.getServiceActivationWizardCoordinator(it)
            )
        }
        MBGarage.registerGarageNavigator(GarageNavigatorImpl())
    }

    private fun configureFeatureMiscModule() {
        // The !! throws when there is no config.
        MBFeatureMisc.initConfigData(appFamilyConfig?.app!!, endpointSelectionEnabled())
        MBFeatureMisc.registerCurrentEndpointProvider(
            object : CurrentEndpointProvider {
                // Reads the stored endpoint on every call, so it reflects the current stage.
                override fun currentEndpoint(): Endpoint = mobileSdkSettings().endPoint.get()
            }
        )
        MBFeatureMisc.registerSummaryScreenCoordinatorDefault(
            (AssignVehicleCoordinatorFactory().getCoordinator(AssignmentMode.DEFAULT))
        )
        MBFeatureMisc.registerSummaryScreenCoordinatorCompletion(
            (AssignVehicleCoordinatorFactory().getCoordinator(AssignmentMode.COMPLETION))
        )
        // The QR assignment interactor uses the car kit's assignment repository.
        MBFeatureMisc.registerQRAssignmentInteractor(
            QRAssignmentInteractorImpl(MBCarKit.assignmentRepository())
        )
        MBFeatureMisc.registerAssignVehicleQrCoordinatorDefault(
            (AssignVehicleCoordinatorFactory().getCoordinator(AssignmentMode.DEFAULT))
        )
        MBFeatureMisc.registerAssignVehicleQrCoordinatorCompletion(
            (AssignVehicleCoordinatorFactory().getCoordinator(AssignmentMode.COMPLETION))
        )
    }

    private fun configureSettingsModule() {
        // Receives the same preferences proxy through its push and tracking views.
        MBSettings.init(
            pushSettings = pushSettings(),
            trackingSettings = trackingSettings()
        )

        MBSettings.registerSettingsNavigator(SettingsNavigatorImpl())
    }

    private fun createMobileSdkBiometrics(
        application: Application,
        authStrategy: InternalAuthStrategy,
    ): BiometricAuthenticator {
        // The when covers all four strategies. Both SSO variants share biometrics under
        // SHARED_USER_ID; each private strategy gets its own app-private implementation.
        return when (authStrategy) {
            InternalAuthStrategy.SSO_NATIVE,
            InternalAuthStrategy.TEMPORARY_SSO_NATIVE -> {
                SharedAppFamilyBiometrics(
                    application,
                    SHARED_USER_ID
                )
            }

            InternalAuthStrategy.PRIVATE_WEB -> {
                PrivateWebAppFamilyBiometrics(application)
            }

            InternalAuthStrategy.PRIVATE_NATIVE -> {
                PrivateAppFamilyBiometrics(application)
            }
        }
    }

    private fun biometricPinProvider(): BiometricPinProvider {
        // Builds a new provider on each call. It combines biometrics, the PIN cache, user settings
        // and a popup PIN provider that uses the lifecycle callbacks to reach the current
        // activity.
        return BiometricPinProvider(
            biometrics = biometrics(),
            pinCache = userPinCache(),
            userSettings = userSettings(),
            pinProvider = PopupPinProvider(
                userPinActionInteractor(),
                mbActivityLifecycleCallbacks
            ),
            mbActivityLifecycleCallbacks = mbActivityLifecycleCallbacks
        )
    }

    private fun userPinActionInteractor(): UpdatingUserPinActionInteractor {
        return UpdatingUserPinActionInteractor(
            MBIngressKit.userDataRepository(),
            MBIngressKit.userPinRepository()
        )
    }

    fun userPinRequestProvider(context: Context): UserPinRequestProvider? {
        // Only an Activity context gets a provider; for any other context, such as the
        // application, it returns null.
        return if (context is Activity) {
            UserPinRequestProviderImpl(biometricPinProvider())
        } else {
            null
        }
    }

    private fun observeCiamRetryPolicy() {
        // The observer maps a null toggle value to 3 retries.
        MBFeatureToggling.featureToggleService().observableVariation(
            "ris-sdk-token-refresh-retry-count",
            Int::class.javaObjectType,
            DefaultValueStrategy.FeatureDefaults()
        ).observe { ciamRetryCount ->
            MBIngressKit.updateCiamRetryPolicy(ciamRetryCount ?: 3)
        }
        // Applies the current toggle value right away instead of waiting for the first change.
        MBIngressKit.updateCiamRetryPolicy(
            MBFeatureToggling.featureToggleService().intVariation("ris-sdk-token-refresh-retry-count")
        )
    }

    /**
     * Four car-kit command settings follow the same pattern: observe the toggle, ignore null
     * values, and apply the current value once immediately.
     */
    private fun observeCommandTimeoutsFeatureToggle() {
        MBFeatureToggling.featureToggleService().observableVariation(
            "ris-sdk-command-overall-timeout",
            Int::class.javaObjectType,
            DefaultValueStrategy.FeatureDefaults()
        ).observe { overallCommandTimeout ->
            // not setting default value if null
            overallCommandTimeout?.let {
                MBCarKit.setOverallCommandTimeout(it)
            }
        }
        // Initial overall command timeout, taken from the toggle's current int value.
        MBCarKit.setOverallCommandTimeout(
            MBFeatureToggling.featureToggleService()
                .intVariation("ris-sdk-command-overall-timeout")
        )

        MBFeatureToggling.featureToggleService().observableVariation(
            "ris-sdk-command-sending-timeout",
            Int::class.javaObjectType,
            DefaultValueStrategy.FeatureDefaults()
        ).observe { sendingCommandTimeout ->
            // not setting default value if null
            sendingCommandTimeout?.let {
                MBCarKit.setSendingCommandTimeout(it)
            }
        }
        // Initial sending timeout, applied the same way.
        MBCarKit.setSendingCommandTimeout(
            MBFeatureToggling.featureToggleService()
                .intVariation("ris-sdk-command-sending-timeout")
        )

        MBFeatureToggling.featureToggleService().observableVariation(
            "ris-sdk-command-ack-retries-count",
            Int::class.javaObjectType,
            DefaultValueStrategy.FeatureDefaults()
        ).observe { ackRetriesCount ->
            // not setting default value if null
            ackRetriesCount?.let {
                MBCarKit.setCommandAckRetriesCount(it)
            }
        }
        // Initial acknowledgement retry count.
        MBCarKit.setCommandAckRetriesCount(
            MBFeatureToggling.featureToggleService()
                .intVariation("ris-sdk-command-ack-retries-count")
        )

        MBFeatureToggling.featureToggleService().observableVariation(
            "ris-sdk-command-ack-timeout",
            Int::class.javaObjectType,
            DefaultValueStrategy.FeatureDefaults()
        ).observe { ackTimeout ->
            // not setting default value if null
            ackTimeout?.let {
                MBCarKit.setCommandAckTimeout(it)
            }
        }
        // Initial acknowledgement timeout.
        MBCarKit.setCommandAckTimeout(
            MBFeatureToggling.featureToggleService()
                .intVariation("ris-sdk-command-ack-timeout")
        )
    }

    private fun setupLaunchDarklyLogger() {}
}
