package mercedesbenz.feature.common.featuretoggling.config

import java.util.Locale
import mercedesbenz.data.common.configuration.Endpoint

/**
 * Attributes that will be submitted to LaunchDarkly when initializing the SDK. These will be used
 * to customize feature toggles.
 *
 * @param original The original custom attributes, either null or those that were set previously.
 * @param endpoint the current endpoint
 * @param sdkVersion the current version of the SDK
 * @param appIdentifier the current identifier of the app
 */
internal class SDKLaunchDarklyAttributes(
    original: Map<String, String>?,
    endpoint: Endpoint,
    sdkVersion: String,
    appIdentifier: String,
) {

    /**
     * Built once, on first access. The fixed keys are written after original is copied, so they
     * replace any same-named entries it had; the caller's map is not modified.
     */
    val attributes: Map<String, String> by lazy {
        (original?.toMutableMap() ?: mutableMapOf()).apply {
            this[CUSTOM_KEY_REGION] = endpoint.region.name
            // Locale.ROOT makes the uppercased stage the same whatever the device locale is.
            this[CUSTOM_KEY_STAGE] =endpoint.stage.stageName.uppercase(Locale.ROOT)
            this[CUSTOM_KEY_SDK_VERSION] = sdkVersion
            this[CUSTOM_KEY_APP_IDENTIFIER] = appIdentifier
            this[CUSTOM_KEY_PLATFORM] = PLATFORM
        }
    }

    private companion object {
        private const val CUSTOM_KEY_PLATFORM: String = "appfamily_platform"
        private const val PLATFORM: String = "android"
        private const val CUSTOM_KEY_REGION: String = "region"
        private const val CUSTOM_KEY_STAGE: String = "stage"
        private const val CUSTOM_KEY_SDK_VERSION: String = "appfamily_version"
        private const val CUSTOM_KEY_APP_IDENTIFIER: String = "appfamily_app_identifier"
    }


}
