package com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily

import android.content.Context

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.MBAppFamilyConfig
import com.ixtatia.mbappfamily.kit.MBDeepLinkKit
import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLinkOpenResult
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.integrator.support.MBSupportInitializer

/**
 * Wraps access to App-Family SDK.
 * Builds upon [BaseRepo].
 *
 * Provides an [init] function delegating to MBAppFamily.init.
 * Provides access to some SDK features.
 */
object AppFamilyRepo : BaseRepo {

    /** Tag for logging. */
    private const val TAG = "AppFamilyRepo"

    /** Indicates whether initialization was completed successfully. */
    @Volatile
    private var initDone = false

    /** Mutex for thread-safe initialization. */
    private val initMutex = Mutex()

    /** Stores the app identifier from the last config. */
    private var appIdentifier: String = ""

    /**
     * Initializes MBAppFamily and then MBSupportInitializer afterwards.
     */
    fun init(appFamilyConfig: MBAppFamilyConfig) {
        // Stored before the SDK starts, so the identifier is readable right away. A later init
        // call overwrites it. Until the first init it is empty.
        appIdentifier = appFamilyConfig.appIdentifier
        MBAppFamily.init(appFamilyConfig)
        // init returns at once. Support setup runs on a new IO scope that is never cancelled, so
        // each init call starts its own background job.
        CoroutineScope(Dispatchers.IO).launch {
            MBLoggerKit.d(message = "Waiting for SDK to be initialized", tag = TAG)
            // Suspends until the flow emits true, so the value logged below is always true. If it
            // never emits true, this job waits forever and the support SDK is never initialized.
            MBAppFamily.isMBAppFamilyInitialized().first {
                it
            }.also { isMBAppFamilyInitialized ->
                MBLoggerKit.d(
                    message = "proceeding now with MBSupportInitializer due to that MBAppFamilyInitialized: $isMBAppFamilyInitialized",
                    tag = TAG
                )
            }

            // Serializes overlapping init calls. Whoever takes the lock after a success sees
            // initDone and skips the retries.
            initMutex.withLock {
                // After three failed attempts initDone stays false, so a later init call tries
                // again.
                if (!initDone) {
                    // Up to three attempts, each waiting at most 5 seconds for the support SDK to report readiness
                    repeat(3) { attempt ->
                        MBSupportInitializer.init(appFamilyConfig.app)
                        // null means no true arrived within 5 s. In the worst case the three
                        // attempts take 15 s plus the time spent in init.
                        val success = withTimeoutOrNull(5000L) {
                            MBSupportInitializer.isSupportKitInitialized().first { it }
                        }
                        MBLoggerKit.d(
                            message = "MBSupportInitializer loop $attempt: init success is ${if (success != null) "true" else "false"}",
                            tag = TAG
                        )
                        // Every attempt calls MBSupportInitializer.init again before waiting, not
                        // only the first.
                        if (success != null) {
                            initDone = true
                            // Leaves the whole coroutine from inside withLock. The mutex is still
                            // released because withLock unlocks in a finally block.
                            return@launch
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns the app identifier configured for this app.
     */
    fun appIdentifier(): String {
        return appIdentifier
    }

    /**
     * Returns the current user locale.
     * This function must be called from suspendable function.
     */
    suspend fun userLocale(): UserLocale = doInBackground { MBAppFamily.userLocaleAwait() }

    /**
     * Returns the current user locale settings.
     * This function must be called from suspendable function.
     */
    suspend fun userLocaleSettings(): UserLocaleSettings = doInBackground { MBAppFamily.userLocaleSettingsAwait() }

    /** Returns the region currently selected in the SDK. */
    fun selectedRegion(): Region = MBAppFamily.selectedRegionValue()

    /** Returns the stage currently selected in the SDK. */
    fun selectedStage(): Stage = MBAppFamily.selectedStageValue()

    /** Notifies the SDK about an incoming push notification. */
    fun onPushMessageReceived(pushData: PushData) {
        MBAppFamily.pushNotificationCallback().onMessageReceived(pushData)
    }

    /** Notifies the SDK about an updated push token. */
    fun onPushTokenUpdated(token: String) {
        MBAppFamily.pushNotificationCallback().tokenUpdated(token)
    }

    /** Returns the current push notifications enabled preference. */
    fun pushesEnabledPreference(): Boolean = MBAppFamily.pushesEnabledPreferenceFlow().value

    /** Returns the current tracking enabled preference. */
    fun trackingEnabledPreference(): Boolean = MBAppFamily.trackingEnabledPreferenceFlow().value

    /** Returns a typed feature toggle variation value. */
    fun <T> typedVariation(
        key: String,
        cls: Class<T>
    ): T? = MBFeatureToggling.featureToggleService().typedVariation(key, cls)

    /** Inline wrapper for [typedVariation] with reified type. */
    inline fun <reified T> typedVariation(
        key: String,
    ): T? = typedVariation(key, T::class.java)


    /**
     * Download all Family/Related apps known to the SDK incl. their related Deep Links.
     * Ignores apps for which no details could be fetched.
     * This function must be called from suspendable function.
     */
    suspend fun fetchAllRelatedFamilyApps(finOrVin: String): MBResult<List<FamilyApp>> {
        return doInBackground {
            // The locale is looked up for each request, so both fetches use the current country
            // code.
            when (val response = MBDeepLinkKit.familyAppsRepository().fetchFamilyAppInfoAwait(
                finOrVin = finOrVin, userLocale().countryCode
            )) {
                is AsyncResult.Success -> {
                    val apps = mutableListOf<FamilyApp>()
                    // If fetching details fails, getOrNull yields null and the result is an empty
                    // Success, not an Error.
                    val appsWithDetails = MBDeepLinkKit.familyAppsRepository().fetchFamilyAppsAwait(
                        userLocale().countryCode
                    ).getOrNull()

                    // The output keeps the order of the basic list. An app with no matching
                    // details is dropped, the first detail entry with a matching appId wins, and a
                    // repeated appId in the basic list gives repeated entries.
                    response.value.forEach { basicApp ->
                        appsWithDetails?.firstOrNull { appWithDetails -> appWithDetails.info.appId == basicApp.appId }?.let { app ->
                            apps.add(app)
                        }
                    }
                    MBResult.Success(apps)
                }

                is AsyncResult.Error -> {
                    // The exception carries no message. The cause is in response.error.
                    MBResult.Error(IllegalStateException(), response.error)
                }
            }
        }
    }

    /**
     * Finds and returns a specific Deep Link by app-internal ID.
     * This function must be called from suspendable function.
     */
    suspend fun getDeepLinkById(
        id: String,
        finOrVin: String? = null
    ): DeepLink? = doInBackground { MBDeepLinkKit.getDeepLinkById(id, finOrVin) }

    /**
     * Fetches all DeepLinks spawned from a single app.
     * This function must be called from suspendable function.
     */
    suspend fun getDeepLinksForApp(
        id: String
    ): List<DeepLink> = doInBackground { MBDeepLinkKit.getDeepLinksForApp(id) }

    /**
     * Opens a specific Deep Link by app-internal ID.
     * This function must be called from suspendable function.
     */
    suspend fun openDeepLink(
        context: Context,
        id: String,
        finOrVin: String?,
        fallbackTarget: FallbackTarget
    ): DeepLinkOpenResult = doInBackground {
        MBDeepLinkKit.openDeepLink(
            context,
            id,
            finOrVin,
            fallbackTarget
        )
    }

    /**
     * Opens a specific Deep Link via URI indirectly.
     * This function must be called from suspendable function.
     */
    suspend fun openDeepLink(
        context: Context,
        deepLink: DeepLink,
        finOrVin: String?,
        fallbackTarget: FallbackTarget
    ): DeepLinkOpenResult = doInBackground {
        MBDeepLinkKit.openDeepLink(
            context,
            deepLink,
            finOrVin,
            fallbackTarget
        )
    }

    /**
     * Opens a specific Family App via entry deep link indirectly.
     * This function must be called from suspendable function.
     */
    suspend fun openFamilyApp(
        context: Context,
        appId: String,
        fallbackTarget: FallbackTarget
    ): DeepLinkOpenResult = doInBackground {
        MBDeepLinkKit.openFamilyApp(
            context,
            appId,
            fallbackTarget
        )
    }

}
