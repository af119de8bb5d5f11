/*
 * Holds the process-wide feature service and the user contexts fed to it. initFeatureToggleService
 * must run first: it builds a service through toggleService inside runBlocking, or uses
 * FallbackFeatureService. It then merges FEATURE_DEFAULTS with the host's defaults, registers them
 * and only then stores the instance. featureToggleService, updateUser and the logged-in branch of
 * updateLDDeviceLocale read the lateinit field without an isInitialized check, so earlier calls
 * throw UninitializedPropertyAccessException. Locale and user changes reach the service by
 * swapping in a new UserContext.
 */
package mercedesbenz.feature.common.featuretoggling

import android.app.Application
import android.content.res.Resources

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

import kotlinx.coroutines.runBlocking

import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.featuretoggling.config.FeatureDefaults
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.featuretoggling.config.LaunchDarklyStage
import mercedesbenz.feature.common.featuretoggling.config.UserContext
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService

object MBFeatureToggling {

    /**
     * use this public feature toggle instance to check if a feature is enabled
     */
    fun featureToggleService(): FeatureService {
        return featureToggleServiceInstance
    }

    /**
     * Declared as ConfigurableFeatureService so swapUserContext can be called here, while
     * featureToggleService hands it out only as FeatureService.
     */
    private lateinit var featureToggleServiceInstance: ConfigurableFeatureService
    /**
     * Nothing in this object assigns it; while it is null, the logged-in branch of
     * updateLDDeviceLocale does nothing.
     */
    internal var loggedInUserContext: UserContext? = null
    /**
     * updateLDDeviceLocale replaces this with a copy carrying the device country, so the country
     * stays in the field for later calls.
     */
    internal var loggedOutUserContext = UserContext("DEFAULT_LOGGED_OUT")

    /**
     * Initialize FeatureToggleService.
     * This methods needs to be called when Application starts.
     *
     * @param application sdk application
     * @param featureToggleConfig configuration as passed from host app
     * @param enableStageSelection controls if the endpoint can be switched
     * @param endpoint host endpoint, prod or test
     * @param version sdk version
     */
    fun initFeatureToggleService(
        application: Application,
        featureToggleConfig: FeatureToggleConfig,
        enableStageSelection: Boolean,
        endpoint: Endpoint,
        version: String
    ) {
        val featureDefaults = featureToggleConfig.featureDefaults
        // With toggling disabled, toggleService is never called; either way, the defaults below
        // are registered on whichever service was chosen.
        val featureService = if (featureToggleConfig.enableFeatureToggling) {
            // runBlocking makes the call synchronous: the thread running initFeatureToggleService,
            // meant to be application start, waits until toggleService returns.
            runBlocking {
                toggleService(
                    application,
                    endpoint,
                    version,
                    enableStageSelection,
                    featureToggleConfig
                )
            }
        } else {
            FallbackFeatureService()
        }
        // mergeFeatureDefaults applies merge to its first argument, so FEATURE_DEFAULTS itself can
        // be changed. A second init call then merges into the already merged object.
        val defaults = mergeFeatureDefaults(
            FEATURE_DEFAULTS,
            featureDefaults
        )
        // This is null only when both the built-in and the host defaults are null, and in that
        // case nothing is registered.
        if (defaults != null) {
            featureService.registerFeatureDefaults(defaults)
        }

        // The field is assigned last, so the instance is published only after its defaults are
        // registered.
        featureToggleServiceInstance = featureService
    }

    fun updateLDDeviceLocale() {
        // The logged-out context with its new country is stored back into the field. The logged-in
        // context is only copied for this swap, so loggedInUserContext keeps its old country.
        val loggedIn = MBIngressKit.isLoggedIn()
        if (!loggedIn) {
            // Reads the first locale of the system resources, not of the application's own
            // configuration.
            loggedOutUserContext =
                loggedOutUserContext.copy(country = Resources.getSystem().configuration.locales[0].country)
            // The check lets the logged-out path run before initFeatureToggleService; the updated
            // context is still kept for later.
            if (this::featureToggleServiceInstance.isInitialized) {
                featureToggleServiceInstance.swapUserContext(loggedOutUserContext)
            }
        } else {
            loggedInUserContext?.let {
                featureToggleServiceInstance.swapUserContext(
                    it.copy(country = Resources.getSystem().configuration.locales[0].country)
                )
            }
        }
    }

    /**
     * update when user context has changed
     */
    fun updateUser(user: User): AsyncResult<String, ResponseError<out RequestError>> =
        featureToggleServiceInstance.swapUserContext(user.toLDUserContext())

    /**
     * Either side may be null. Example: FEATURE_DEFAULTS null and host defaults D gives D. With
     * both present, the result is the first object after merge(second), the same instance and not
     * a copy.
     */
    private fun mergeFeatureDefaults(
        first: FeatureDefaults?,
        second: FeatureDefaults?
    ): FeatureDefaults? = when {
        first == null -> second
        second == null -> first
        else -> first.apply { merge(second) }
    }

    /**
     * Initializes the LaunchDarklyFeatureService object and returns that object. The environment
     * passed comes from the endpoint stage, and the stage list holds the opposite environment only
     * when stage selection is enabled. Example: a PROD endpoint with selection on gives
     * LD_ENVIRONMENT_PROD and [LD_ENVIRONMENT_TEST]; with selection off it gives an empty list.
     */
    internal fun createLaunchDarklyService(
        app: Application,
        userContext: UserContext,
        endpoint: Endpoint,
        sdkVersion: String,
        stageSelectionEnabled: Boolean,
        customAttributes: Map<String, String>
    ): ConfigurableFeatureService {
        LaunchDarklyFeatureService
            .init(
                app,
                userContext,
                customAttributes,
                endpoint,
                sdkVersion,
                if (endpoint.stage == Stage.PROD) LaunchDarklyFeatureService.LD_ENVIRONMENT_PROD else LaunchDarklyFeatureService.LD_ENVIRONMENT_TEST,
                mutableListOf<LaunchDarklyStage>()
                    .apply {
                        if (stageSelectionEnabled) {
                            add(
                                if (endpoint.stage == Stage.PROD) {
                                    LaunchDarklyFeatureService.LD_ENVIRONMENT_TEST
                                } else {
                                    LaunchDarklyFeatureService.LD_ENVIRONMENT_PROD
                                }
                            )
                        }
                    }
            )
        return LaunchDarklyFeatureService
    }
}
