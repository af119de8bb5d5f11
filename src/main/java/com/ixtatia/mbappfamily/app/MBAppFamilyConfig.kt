package com.ixtatia.mbappfamily.app

import android.app.Activity
import android.app.Application

import com.ixtatia.mbappfamily.app.configuration.AuthMode
import com.ixtatia.mbappfamily.app.configuration.WebOAuthConfiguration
import com.ixtatia.mbappfamily.app.model.CustomAppConfig
import com.ixtatia.mbappfamily.captchaprovider.api.MBCaptchaProvider
import com.ixtatia.mbappfamily.identityprovider.api.MBIdentityProvider
import com.ixtatia.mbappfamily.push.controller.PushMessageReceiver
import com.ixtatia.mbappfamily.push.controller.PushTokenProvider
import com.ixtatia.mbmobilesdk.service.login.domain.session.SessionExpiredHandler
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.PushDistributionProfile
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.TrackingProvider

import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.app.DealerSearchGeocoder
import mercedesbenz.feature.common.featuretoggling.config.FeatureDefaults
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.mapprovider.provider.MBSdkMapProvider
import mercedesbenz.feature.common.payment.MBPaymentProvider
import mercedesbenz.feature.digitalextras.purchasingprovider.api.MBPurchasingProvider

/**
 * Instances come only from Builder, which passes every argument. The constructor defaults here
 * therefore never apply through build().
 */
class MBAppFamilyConfig private constructor(
    val app: Application,
    val enableWebLogin: Boolean,
    val enableSso: Boolean,
    val reconnectConfig: Pair<Int, Int>?,
    val sessionExpiredHandler: SessionExpiredHandler?,
    val featureToggleConfig: FeatureToggleConfig,
    val pushTokenProvider: PushTokenProvider? = null,
    val pushMessageReceiver: PushMessageReceiver? = null,
    val appIdentifier: String = "",
    val customAppLabel: String = "",
    internal val pushDistributionProfile: PushDistributionProfile = PushDistributionProfile.DEV,
    val initialScreen: Class<out Activity>?,
    val enableStageSelection: Boolean,
    internal val endpoint: Endpoint,
    val ldssoAppId: String,
    val ldssoAppVersionId: String,
    val loginHeadline: String? = null,
    val customAppConfig: Set<CustomAppConfig> = emptySet(),
    val dataInvalidationCallback: DataInvalidationCallback?,
    val geocoder: DealerSearchGeocoder? = null,
    val identityProviders: List<MBIdentityProvider>,
    val paymentProvider: MBPaymentProvider?,
    val captchaProvider: MBCaptchaProvider?,
    val purchasingProvider: MBPurchasingProvider?,
    val sdkMapProvider: MBSdkMapProvider?,
    val webOAuthConfigurations: List<WebOAuthConfiguration>
) {

    /**
     * appIdentifier may be left out and then stays empty. The other constructor arguments are
     * required.
     */
    class Builder(private val app: Application, private val enableStageSelection: Boolean, private val appIdentifier: String = "", private val ldssoAppId: String, private val ldssoAppVersionId: String) {

        private var activityClass: Class<out Activity>? = null

        private var enableWebLogin: Boolean = false

        /**
         * SSO is on and web login off unless withAuthConfiguration changes them.
         */
        private var enableSso: Boolean = true

        /**
         * First is the period in seconds, second the maximum retries. It stays null unless
         * usePeriodicReconnect is called, and neither value is checked for zero or negatives.
         */
        private var reconnectConfig: Pair<Int, Int>? = null

        private var sessionExpiredHandler: SessionExpiredHandler? = null

        private var enableFeatureToggling = false
        private var featureDefaults: FeatureDefaults? = null
        private var customAttributes: Map<String, String>? = null

        private var pushTokenProvider: PushTokenProvider? = null

        /**
         * Used when defaultRegionAndStage is never called.
         */
        private var endpoint: Endpoint = Endpoint(Region.ECE, Stage.PROD)

        private var pushMessageReceiver: PushMessageReceiver? = null

        private var usePushDebugProfile: Boolean = true

        private var customAppConfig: Set<CustomAppConfig> = emptySet()

        private var dataInvalidationCallback: DataInvalidationCallback? = null

        private var loginHeadline: String? = null

        private var geocoder: DealerSearchGeocoder? = null

        /**
         * build() hands over this same list instance. Providers added after build() therefore also
         * show up in configs already built.
         */
        private var identityProviders: MutableList<MBIdentityProvider> = mutableListOf()

        private var paymentProvider: MBPaymentProvider? = null
        private var captchaProvider: MBCaptchaProvider? = null
        private var purchasingProvider: MBPurchasingProvider? = null

        private var sdkMapProvider: MBSdkMapProvider? = null

        private var webOAuthConfigurations: List<WebOAuthConfiguration> = mutableListOf()

        private var customAppLabel: String = ""

        /**
         * Enables the periodic reconnect with an [periodInSeconds]. Keeps trying to reconnect [maxRetries] times.
         *
         * @param periodInSeconds The reconnect period in seconds.
         * @param maxRetries The number of how often the SDK will try to reconnect automatically.
         */
        fun usePeriodicReconnect(periodInSeconds: Int, maxRetries: Int) = apply {
            reconnectConfig = Pair(periodInSeconds, maxRetries)
        }

        /**
         * Allows to register a transfer mechanism to handle session expiration.
         *
         * @param sessionExpiredHandler The specific implementation of a session expiration handler.
         */
        fun useSessionExpiredHandler(sessionExpiredHandler: SessionExpiredHandler) = apply {
            this.sessionExpiredHandler = sessionExpiredHandler
        }

        /**
         * Allows to enable/disable feature toggling, with optional [FeatureDefaults] and custom attributes.
         *
         * @param enableFeatureToggling Enables/Disables the feature toggling.
         */
        fun enableFeatureToggling(enableFeatureToggling: Boolean, defaults: FeatureDefaults? = null, customAttributes: Map<String, String>? = null) = apply {
            this.enableFeatureToggling = enableFeatureToggling
            this.featureDefaults = defaults
            this.customAttributes = customAttributes
        }

        /**
         * Registers an instance of a custom [pushTokenProvider].
         * Also determines the (debug or release) profile to use for an app during its registration for push notifications.
         * Set [usePushDebugProfile] to `true` if your app uses a debug certificate or is not yet on the public app stores, otherwise set it to `false`.
         */
        fun withPushTokenProvider(pushTokenProvider: PushTokenProvider, usePushDebugProfile: Boolean): Builder {
            this.pushTokenProvider = pushTokenProvider
            this.usePushDebugProfile = usePushDebugProfile
            return this
        }

        /**
         * Registers an instance of a custom [pushMessageReceiver] which notifies your app of any incoming push
         * message and action on them by the user.
         */
        fun withPushMessageReceiver(pushMessageReceiver: PushMessageReceiver): Builder {
            this.pushMessageReceiver = pushMessageReceiver
            return this
        }

        /**
         * Sets the activity used as the initial screen.
         */
        fun useInitialActivity(activityClass: Class<out Activity>) = apply {
            this.activityClass = activityClass
        }

        /**
         * Sets the provider on MBTrackingService at once rather than in build(). It takes effect
         * even if build() is never called, and the last call from any builder wins.
         */
        fun enableTracking(provider: TrackingProvider) = apply {
            MBTrackingService.trackingProvider = provider
        }

        fun defaultRegionAndStage(region: Region, stage: Stage) = apply {
            this.endpoint = Endpoint(region, stage)
        }

        /**
         * This method will set the custom Headline that will be used on the login screen.
         * If this method is not used, no headline is set.
         *
         **/
        fun useCustomLoginHeadline(headline: String) = apply {
            this.loginHeadline = headline
        }

        /**
         * This method will set a custom app config.
         */
        fun useCustomAppConfig(config: Set<CustomAppConfig>) = apply {
            this.customAppConfig = config
        }

        /**
         * The later of repeated calls wins. The same holds for every single-value setter in this
         * builder.
         */
        fun useDataInvalidationCallback(callback: DataInvalidationCallback) = apply {
            this.dataInvalidationCallback = callback
        }

        fun useGeocoderForDealerSearch(dealerSearchGeocoder: DealerSearchGeocoder) = apply {
            this.geocoder = dealerSearchGeocoder
        }

        /**
         * Appends in call order. Duplicates are not filtered.
         */
        fun addIdentityProvider(identityProvider: MBIdentityProvider) = apply {
            this.identityProviders.add(identityProvider)
        }

        fun withPaymentProvider(paymentProvider: MBPaymentProvider): Builder {
            this.paymentProvider = paymentProvider
            return this
        }

        fun withCaptchaProvider(captchaProvider: MBCaptchaProvider): Builder {
            this.captchaProvider = captchaProvider
            return this
        }

        fun withPurchasingProvider(purchasingProvider: MBPurchasingProvider): Builder {
            this.purchasingProvider = purchasingProvider
            return this
        }

        /**
         * Allows to set a custom implementation of the MBSdkMapProvider interface.
         *
         * @param sdkMapProvider The implementation of the provider, which will be used.
         */
        fun withSdkMapProvider(sdkMapProvider: MBSdkMapProvider): Builder {
            this.sdkMapProvider = sdkMapProvider
            return this
        }

        /**
         * Each call replaces the whole auth setup. NativeSSO enables only SSO, Web enables only
         * web login and takes its configurations, and any other mode turns both off. The
         * configuration list is reset to empty whenever the mode is not Web.
         */
        fun withAuthConfiguration(authMode: AuthMode): Builder {
            enableSso = authMode is AuthMode.NativeSSO
            enableWebLogin = authMode is AuthMode.Web
            webOAuthConfigurations = (authMode as? AuthMode.Web)?.webOAuthConfigurations ?: emptyList()
            return this
        }

        fun withCustomAppLabel(customAppLabel: String): Builder {
            this.customAppLabel = customAppLabel
            return this
        }

        fun build(): MBAppFamilyConfig {
            // The result is ignored: web login without any configuration is not rejected.
            if (enableWebLogin) webOAuthConfigurations.isEmpty()
            // usePushDebugProfile starts as true, so the profile is DEV unless
            // withPushTokenProvider was called with false.
            val pushDistributionProfile = if (usePushDebugProfile) PushDistributionProfile.DEV else PushDistributionProfile.STORE
            // Arguments are positional. The neighbouring String pairs
            // (appIdentifier/customAppLabel, ldssoAppId/ldssoAppVersionId) would still compile if
            // swapped, so keep this order in step with the constructor.
            return MBAppFamilyConfig(app, enableWebLogin, enableSso, reconnectConfig, sessionExpiredHandler, FeatureToggleConfig(enableFeatureToggling, featureDefaults, customAttributes), pushTokenProvider, pushMessageReceiver, appIdentifier, customAppLabel, pushDistributionProfile, activityClass, enableStageSelection, endpoint, ldssoAppId, ldssoAppVersionId, loginHeadline, customAppConfig, dataInvalidationCallback, geocoder, identityProviders, paymentProvider, captchaProvider, purchasingProvider, sdkMapProvider, webOAuthConfigurations)
        }
    }
}
