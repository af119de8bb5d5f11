/*
 * Wraps the Adjust SDK: building an instance configures and starts the SDK, then app events,
 * screen names and activity resume and pause calls are forwarded to it. Each forwarding call first
 * checks isTrackingEnabled, and events pass only when the settings flag, the app family preference
 * and the SDK's own enabled state all hold. The environment comes from the settings manager and
 * the data residency from AdjustInfo. Verbose SDK logging and identifier logging apply only to
 * builds whose build type contains "debug" or "nightly". An AdjustLifecycleCallbacks built on this
 * instance is registered with the Application during init.
 */
package com.ixtatia.mycar.tracking.adjust

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import com.ixtatia.mycar.tracking.adjust.contract.AdjustEventMapper
import com.ixtatia.mycar.tracking.adjust.contract.AdjustSettingsManager
import com.ixtatia.mycar.tracking.adjust.contract.AdjustTracking
import com.ixtatia.mycar.tracking.adjust.data.AdjustDataResidency
import com.ixtatia.mycar.tracking.adjust.data.AdjustEnvironment
import com.ixtatia.ris.enterprise.shared.data.AppInfo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

@Suppress("TooManyFunctions")
internal class AdjustTrackingImpl(
    private val app: Application,
    private val appFamilyRepo: AppFamilyRepo,
    private val eventMapper: AdjustEventMapper,
    private val adjustSettingsManager: AdjustSettingsManager,
    private val appInfo: AppInfo,
    private val adjustInfo: AdjustInfo,

    ) : AdjustTracking, AdjustActivityLifecycle {

    /**
     * This is recomputed on every read, so a change in any of the three sources takes effect on
     * the next tracking call.
     */
    override val isTrackingEnabled get() = adjustSettingsManager.isAdjustEnabled && appFamilyRepo.trackingEnabledPreference() && Adjust.isEnabled()

    /**
     * Because this runs at construction, each new instance calls Adjust.onCreate again and
     * registers another set of lifecycle callbacks.
     */
    init {
        initAdjustSdk()
    }

    override fun trackEvent(event: TrackingEvent) {
        MyStarLogger.v("${javaClass.name}::trackEvent:: isTrackingEnabled = $isTrackingEnabled", TAG)
        MyStarLogger.v("${javaClass.name}::trackEvent:: tag=${event.tag}, isAction=${event.isAction}, values=${event.value}", TAG)
        if (!isTrackingEnabled) return
        // When the mapper returns null, the event has no Adjust counterpart and is dropped without
        // a log entry.
        val eventToken = eventMapper.toAdjustToken(event) ?: return
        MyStarLogger.v("${javaClass.name}::trackEvent:: adjustToken = $eventToken", TAG)
        Adjust.trackEvent(AdjustEvent(eventToken))
    }

    override fun trackScreen(screenName: String) {
        MyStarLogger.v("${javaClass.name}::trackScreen:: screenName=$screenName", TAG)
        if (!isTrackingEnabled) return

        // Screen names go through the same mapper as events, so a screen is tracked only if it
        // maps to a token.
        val eventToken = eventMapper.toAdjustToken(screenName) ?: return
        Adjust.trackEvent(AdjustEvent(eventToken))
    }

    override fun onActivityResumed() {
        MyStarLogger.v("${javaClass.name}::onActivityResumed:: isTrackingEnabled = $isTrackingEnabled", TAG)
        // When tracking is off, resume and pause are not forwarded to the SDK either.
        if (!isTrackingEnabled) return
        Adjust.onResume()
    }

    override fun onActivityPaused() {
        MyStarLogger.v("${javaClass.name}::onActivityPaused:: isTrackingEnabled = $isTrackingEnabled", TAG)
        if (!isTrackingEnabled) return
        Adjust.onPause()
    }

    private fun initAdjustSdk() {
        MyStarLogger.v("${javaClass.name}::initAdjustSdk", TAG)
        Adjust.onCreate(
            AdjustConfig(app, adjustInfo.token, getEnvironment()).apply {
                setLogLevel(getLogLevel())
                setUrlStrategy(getDataResidency())
            }
        )
        // This copies the settings flag into the SDK, and isTrackingEnabled later reads that state
        // back through Adjust.isEnabled.
        Adjust.setEnabled(adjustSettingsManager.isAdjustEnabled)
        app.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks(this))
        logIdentifiers()
    }

    /**
     * This when covers both enum values with no else branch, so adding a new environment constant
     * requires a new branch here.
     */
    private fun getEnvironment() = when (adjustSettingsManager.adjustEnvironment) {
        AdjustEnvironment.SANDBOX -> AdjustConfig.ENVIRONMENT_SANDBOX
        AdjustEnvironment.PRODUCTION -> AdjustConfig.ENVIRONMENT_PRODUCTION
    }

    /**
     * For example, build type "nightlyRelease" gives VERBOSE, while "release" gives SUPRESS.
     */
    private fun getLogLevel() = if (isTestableAppVersion()) LogLevel.VERBOSE else LogLevel.SUPRESS

    private fun getDataResidency() = when (adjustInfo.dataResidency) {
        AdjustDataResidency.EU -> AdjustConfig.DATA_RESIDENCY_EU
        AdjustDataResidency.US -> AdjustConfig.DATA_RESIDENCY_US
    }

    private fun logIdentifiers() {
        if (!isTestableAppVersion()) return
        MyStarLogger.v("${javaClass.name}::logAdId: ${Adjust.getAdid()}", TAG)
        // The Google advertising id arrives through a callback, so its log line may appear after
        // the line that follows.
        Adjust.getGoogleAdId(app) { MyStarLogger.v("${javaClass.name}::logGoogleAdvertisingId: $it", TAG) }
        MyStarLogger.v("${javaClass.name}::logDeviceIdentifier: ${Adjust.getAdid()}", TAG)
    }

    /**
     * The match is case-sensitive, so a build type such as "Debug" does not count as testable.
     */
    private fun isTestableAppVersion(): Boolean = appInfo.buildType.contains("debug") || appInfo.buildType.contains("nightly")
}

private const val TAG = "AdjustTrackingImpl"
