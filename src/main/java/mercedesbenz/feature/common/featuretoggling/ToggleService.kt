/*
 * Builds the remote toggle service for the app. It picks the user context, gathers the app's
 * attributes and hands both to the toggling setup.
 */
package mercedesbenz.feature.common.featuretoggling

import android.app.Application
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.featuretoggling.config.SDKLaunchDarklyAttributes
import mercedesbenz.feature.common.featuretoggling.config.UserContext

/**
 * The remote toggle service for the signed-in user (or the logged-out context), with the app's
 * attributes.
 */
internal suspend fun toggleService(
    app: Application,
    endpoint: Endpoint,
    sdkVersion: String,
    stageSelectionEnabled: Boolean,
    featureToggleConfig: FeatureToggleConfig
): ConfigurableFeatureService {
    // When signed in, the fetched user becomes the context and is remembered as the logged-in
    // context. A null fetch result, or being logged out, falls through to the logged-out context.
    val userContext = if (MBIngressKit.isLoggedIn()) {
        MBIngressKit.userDataRepository().fetchUser().value?.toLDUserContext()
            ?.also { MBFeatureToggling.loggedInUserContext = it }
    } else {
        null
    } ?: MBFeatureToggling.loggedOutUserContext
    // If reading the common app identifier throws, the package name is used instead.
    val appIdentifier = runCatching { MBFeatureCommon.appIdentifier }.getOrDefault(app.packageName)
    // The attributes sent with the user are derived from the config's custom attributes, the
    // endpoint, the SDK version and the app identifier.
    return MBFeatureToggling.createLaunchDarklyService(
        app,
        userContext,
        endpoint,
        sdkVersion,
        stageSelectionEnabled,
        SDKLaunchDarklyAttributes(featureToggleConfig.customAttributes, endpoint, sdkVersion, appIdentifier).attributes
    )
}

/**
 * The context under which the toggle service evaluates the features for this user.
 */
internal fun User.toLDUserContext(): UserContext = UserContext(key = ciamId, country = countryCode)
