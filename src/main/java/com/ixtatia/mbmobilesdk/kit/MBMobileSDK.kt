/*
 * Holds the SDK's process-wide state as a singleton: setup builds the Dagger component once, keeps
 * the services it hands back, and initialises the network, ingress, legal and car kits and the
 * socket service from it. Setup must run before any accessor or cleanup method below, since those
 * read lateinit fields that only setup assigns. A StateFlow reports whether setup has finished, so
 * callers can wait for it. Logout clears caches through the event publisher, empties and
 * disconnects the socket and switches both the HTTP headers and the socket to a fresh user session
 * id.
 */
package com.ixtatia.mbmobilesdk.kit

import android.app.Application
import android.content.Context
import androidx.tracing.Trace
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.configuration.InvalidUserLogoutCallback
import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration
import com.ixtatia.mbmobilesdk.configuration.interactor.AuthStrategyDeterminationInteractor
import com.ixtatia.mbmobilesdk.configuration.interactor.AuthStrategyDeterminationInteractorImpl
import com.ixtatia.mbmobilesdk.configuration.interactor.SsoTokenAvailabilityInteractorImpl
import com.ixtatia.mbmobilesdk.configuration.interactor.UserDataAvailabilityInteractorImpl
import com.ixtatia.mbmobilesdk.configuration.interactor.WebTokenAvailabilityInteractorImpl
import com.ixtatia.mbmobilesdk.di.component.DaggerMBMobileSDKComponent
import com.ixtatia.mbmobilesdk.di.module.ApplicationModule
import com.ixtatia.mbmobilesdk.di.module.MBMobileSDKConfigurationModule
import com.ixtatia.mbmobilesdk.eventbus.EventPublisher
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.eventbus.events.ControlEvent
import com.ixtatia.mbmobilesdk.interactor.forceupdate.ForceUpdateInteractor
import com.ixtatia.mbmobilesdk.network.socket.SocketService
import com.ixtatia.mbmobilesdk.persistence.datastore.DataStoreFactoryHelper
import com.ixtatia.mbmobilesdk.preferences.PreferencesProxy
import com.ixtatia.mbmobilesdk.preferences.mbmobilesdk.MBMobileSDKSettings
import com.ixtatia.mbmobilesdk.security.Crypto
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.DynamicThemeRepository
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsLocalDataSource
import com.ixtatia.mbmobilesdk.service.familyapps.remotedata.FamilyAppsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.login.domain.login.AuthenticationType
import com.ixtatia.mbmobilesdk.service.login.persistence.WebTokenSerializer
import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository
import com.ixtatia.mbmobilesdk.service.vehicleevents.message.LogoutMessage
import com.ixtatia.mbmobilesdk.utils.extensions.getPackageInfoSafe
import com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepository
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mercedesbenz.data.common.logevent.generated.LogEvents
import mercedesbenz.data.common.utils.extensions.risp

object MBMobileSDK {

    /**
     * Like the other lateinit services here, this is assigned only in setup; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var forceUpdateInteractor: ForceUpdateInteractor
    fun forceUpdateInteractor(): ForceUpdateInteractor = forceUpdateInteractor

    private lateinit var dynamicThemeRepository: DynamicThemeRepository
    fun dynamicThemeRepository(): DynamicThemeRepository = dynamicThemeRepository

    private lateinit var notificationsRepository: NotificationsRepository
    fun notificationsRepository(): NotificationsRepository = notificationsRepository

    /**
     * Kept only to be filled from the component during setup; nothing else in this object reads
     * it.
     */
    private lateinit var syncedDataRepository: SyncedDataRepository

    lateinit var familyAppsRemoteDataSource: FamilyAppsRemoteDataSource
        private set

    lateinit var familyAppsLocalDataSource: FamilyAppsLocalDataSource
        private set

    private lateinit var preferencesProxy: PreferencesProxy
    /**
     * Returns the same proxy instance seen through the settings type, so it is only usable after
     * setup has created the proxy.
     */
    internal fun mbMobileSDKSettings(): MBMobileSDKSettings = preferencesProxy as MBMobileSDKSettings

    private lateinit var eventPublisher: EventPublisher
    /**
     * Nullable because the host configuration may not supply a handler; logoutOnUserDataError
     * skips the call when it is null.
     */
    private var invalidUserLogoutCallback: InvalidUserLogoutCallback? = null

    /**
     * Name of the leftover file that cleanUpOldDatabases removes from the app's files directory.
     */
    private const val ENCRYPTED_FILE_NAME = "encrypted_mb_sdk_table"
    private const val DATA_STORE_WEB_TOKEN_FILE_NAME = "web_token.pb"
    private const val LOGGER_TAG_WEBSOCKET = "WEBSOCKET"

    /**
     * Starts false, is set back to false when setup begins, and turns true only once setup has
     * finished every step.
     */
    fun isMBMobileSDKInitialized(): StateFlow<Boolean> = _isMBMobileSDKInitialized

    private val _isMBMobileSDKInitialized = MutableStateFlow(false)

    /**
     * Builds a fresh object graph on each call and reads none of the lateinit fields, so it can be
     * used before setup, for example to choose the auth strategy that goes into the configuration.
     */
    fun authStrategyDeterminationInteractor(
        context: Context,
        authenticationType: AuthenticationType,
        enableSso: Boolean,
    ): AuthStrategyDeterminationInteractor {
        val crypto = Crypto()
        // The web token store is read through an encrypting serializer, so the availability check
        // sees the tokens that were written with the same Crypto scheme.
        val dataStore = DataStoreFactoryHelper.create(
            context = context,
            serializer = WebTokenSerializer(crypto),
            fileName = DATA_STORE_WEB_TOKEN_FILE_NAME
        )
        val webTokenAvailabilityInteractor = WebTokenAvailabilityInteractorImpl(
            dataStore = dataStore,
        )
        val ssoTokenAvailabilityInteractor = SsoTokenAvailabilityInteractorImpl(
            context = context,
        )
        val userDataAvailabilityInteractor = UserDataAvailabilityInteractorImpl(context)
        return AuthStrategyDeterminationInteractorImpl(
            authenticationType = authenticationType,
            enableSso = enableSso,
            webTokenAvailabilityInteractor = webTokenAvailabilityInteractor,
            ssoTokenAvailabilityInteractor = ssoTokenAvailabilityInteractor,
            userDataAvailabilityInteractor = userDataAvailabilityInteractor,
        )
    }

    fun setup(
        application: Application,
        config: MBMobileSDKConfiguration
    ) {
        Trace.beginSection("MBMobileSDK setup")
        try {
            // Resetting first means a repeated setup call is reported as not ready while it
            // rebuilds the services.
            _isMBMobileSDKInitialized.value = false

            val packageInfo = application.packageManager.getPackageInfoSafe(application.packageName, 0L)
            // A missing versionName becomes an empty string, so appVersion is never null
            // afterwards.
            config.appVersion = packageInfo.versionName ?: ""

            preferencesProxy = PreferencesProxy(
                context = application,
                authStrategy = config.authStrategy,
                sharedUserId = config.sharedUserId
            )
            // Has to follow the proxy creation, because the device id is read from the stored
            // preferences.
            config.deviceUuid = preferencesProxy.mobileSdkDeviceId.get()
            cleanUpOldDatabases(application)
            invalidUserLogoutCallback = config.invalidUserLogoutHandler

            // Builds the dependency graph.
            Trace.beginSection("MBMobileSDK DI")
            // The inner finally closes the DI trace section even when the build throws, so the
            // nested begin and end calls stay paired.
            val mbMobileSDKComponent = try {
                DaggerMBMobileSDKComponent.builder()
                    .applicationModule(ApplicationModule(application.applicationContext))
                    .mBMobileSDKConfigurationModule(
                        MBMobileSDKConfigurationModule(
                            mbMobileSDKConfiguration = config,
                            authStrategy = config.authStrategy
                        )
                    )
                    .build()
            } finally {
                Trace.endSection()
            }

            forceUpdateInteractor = mbMobileSDKComponent.getForceUpdateInteractor()
            dynamicThemeRepository = mbMobileSDKComponent.getDynamicThemeRepository()
            notificationsRepository = mbMobileSDKComponent.getNotificationsRepository()
            syncedDataRepository = mbMobileSDKComponent.getSyncedDataRepository()
            familyAppsRemoteDataSource = mbMobileSDKComponent.getFamilyAppsRemoteDataSource()
            familyAppsLocalDataSource = mbMobileSDKComponent.getFamilyAppsLocalDataSource()
            eventPublisher = mbMobileSDKComponent.getEventPublisher()

            // Not stored here; it is handed straight to SocketService.init below.
            val commandHandshakeMonitor = mbMobileSDKComponent.getCommandHandshakeMonitor()
            // The kits start before initNetworkUserSessionId, which needs
            // MBNetworkKit.headerService() to be ready.
            MBNetworkKit.init(mbMobileSDKComponent)
            MBIngressKit.init(mbMobileSDKComponent, config.isWearable)
            MBLegalKit.init(mbMobileSDKComponent)
            MBCarKit.init(
                mbMobileSDKComponent = mbMobileSDKComponent
            )
            // Must run before initNetworkUserSessionId, which also pushes the session id into the
            // socket service.
            SocketService.init(
                mbmobileSDKConfig = config,
                eventPublisher = eventPublisher,
                commandHandshakeMonitor = commandHandshakeMonitor
            )
            // Passes config.sessionId through as is, and a null value reaches both the headers and
            // the socket unchanged.
            initNetworkUserSessionId(config.sessionId)

            // Not reached if any earlier step throws: the outer finally only ends the trace, so
            // the exception still reaches the caller and the flag stays false.
            _isMBMobileSDKInitialized.value = true
            MBLoggerKit.risp(LogEvents.AppStart(config.appIdentifier, config.mobileSdkVersion))
        } finally {
            Trace.endSection()
        }
    }

    private fun cleanUpOldDatabases(context: Context) {
        // Builds the path as dataDir plus /files/ plus the file name. The boolean from delete is
        // ignored, so a failed delete is silently retried on the next setup.
        val securePrefsFile = File(context.applicationInfo.dataDir + "/files/$ENCRYPTED_FILE_NAME")
        if (securePrefsFile.exists()) {
            securePrefsFile.delete()
        }
    }

    /**
     * Logs the user out, resets the caches, disconnects the web socket and starts a new user session id.
     */
    suspend fun logoutAndCleanUp(reason: String? = null) {
        MBLoggerKit.d("Logout and clean up (reason: $reason)")
        // Ingress logout comes first, and the cache reset and socket teardown follow it.
        MBIngressKit.logout()

        // Clear all caches
        eventPublisher.produceEvent(CacheEvent.Reset)

        // The queue is cleared before any disconnect, so no message queued for the old user is
        // sent later.
        SocketService.clearMessageQueue()

        MBCarKit.clearMonitoringJobs()

        // Disconnects only when the socket is not disposed yet; when it is already disposed, this
        // step is skipped.
        if (!SocketService.isSocketDisposed()) {
            MBLoggerKit.d("WebSocket is connected but logout was called. Disconnecting SocketConnection...", LOGGER_TAG_WEBSOCKET)
            SocketService.disconnectFromWebSocket()
        }

        // A random UUID replaces the old session id, so requests after logout are not tied to the
        // previous user's session.
        val userSessionId = UUID.randomUUID().toString()
        initNetworkUserSessionId(userSessionId)
    }

    /**
     * Does the SDK's own cleanup first and then tells the host app through its optional callback.
     */
    internal suspend fun logoutOnUserDataError(reason: String?) {
        logoutAndCleanUp(reason)
        invalidUserLogoutCallback?.logoutAndCleanUp()
    }

    private fun initNetworkUserSessionId(sessionId: String?) {
        MBNetworkKit.headerService().setUserSessionId(sessionId)
        SocketService.updateUserSessionId(sessionId)
    }

    /**
     * Sends the logout message over the socket and then records the LogoutMessage log event.
     */
    suspend fun sendLogoutMessage() {
        val logoutMessage = LogoutMessage()
        SocketService.sendMessage(logoutMessage)
        MBLoggerKit.risp(LogEvents.SocketSendLogoutMessage)
    }

    /**
     * Refreshing only when logged in avoids asking caches to reload user data that no longer
     * exists after logout.
     */
    suspend fun refreshCaches() {
        if (MBIngressKit.isLoggedIn()) {
            eventPublisher.produceEvent(CacheEvent.Refresh)
        }
    }

    suspend fun closeEventBusConsumer() {
        // Sent on the same publisher that cache events use, so it needs eventPublisher to be set
        // by setup.
        eventPublisher.produceEvent(ControlEvent.CloseConsumer)
    }

    /**
     * Only the dynamic theme caches are cleared here, and no other cache is touched.
     */
    fun clearLocalCache() {
        dynamicThemeRepository.clearLocalDynamicThemeCaches()
    }
}
