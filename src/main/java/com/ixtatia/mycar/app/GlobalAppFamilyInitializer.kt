/*
 * Builds the app-family SDK configuration at startup and hands it to AppFamilyRepo. execute()
 * calls setupAppFamilyBuilder(), which chains fixed app identifiers, the initial screen, the
 * reconnect policy, session-expiry handling, the default region and stage, and the push, identity,
 * payment and auth providers. It then adds feature toggles, the custom app config set and, if one
 * is found, tracking, and the builder is built afterwards. FeatureToggleSetup, the push receiver's
 * argument and TrackingProvider come from Koin, so Koin must be started before execute() runs.
 * setupAppFamilyBuilder and setupCustomAppConfig are open, so a subclass can change the builder or
 * the custom config set.
 */
package com.ixtatia.mycar.app

import com.ixtatia.mbappfamily.app.LogoutSessionExpiredHandler
import com.ixtatia.mbappfamily.app.MBAppFamilyConfig
import com.ixtatia.mbappfamily.app.model.CustomAppConfig
import com.ixtatia.mbmobilesdk.service.tracking.TrackingProvider
import com.ixtatia.mycar.app.featuretoggle.FeatureToggleSetup
import com.ixtatia.mycar.app.drasazo.MyStarMBPaymentProvider
import com.ixtatia.mycar.identity.JumioIdentityProvider
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.transaction.TransactionItemSelectionCallBack
import com.ixtatia.mycar.screen.welcome.WelcomeActivity
import com.ixtatia.mycar.shared.push.FirebasePushTokenProvider
import com.ixtatia.mycar.shared.push.MercedesMePushReceiver
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.logging.SDKLogger
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.mapprovider.provider.MBSdkMapProvider
import mercedesbenz.integrator.zalridex.MBZalriDexKitInitializer

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * withWebLogin only selects the auth configuration, and mapProvider is passed to the builder only
 * when it is non-null.
 */
open class GlobalAppFamilyInitializer(
    val app: App,
    private val withWebLogin: Boolean,
    private val mapProvider: MBSdkMapProvider?
) : AppFamilyInitializer,
    KoinComponent {

    /**
     * The whole builder chain runs here, so a failing Koin lookup inside setupAppFamilyBuilder
     * surfaces from this call.
     */
    override fun execute() {
        val builder = setupAppFamilyBuilder().build()
        AppFamilyRepo.init(builder)
    }

    override fun setupLogging() {
        // The SDKLogger is set up with the app before MyStarLogger receives it, so it is ready for
        // the first log call.
        MyStarLogger.initialize(SDKLogger().apply { setup(app, false) })
    }

    override fun initZalriDexIntegrator() {
        // The production and the test inbox secrets are both passed, and the kit gets them
        // together.
        MBZalriDexKitInitializer.init(
            app.context,
            MyStarSecrets.sdkInboxProd,
            MyStarSecrets.sdkInboxTest
        )
    }

    /**
     * Returns the builder unbuilt, so execute() or an override can still change it before build().
     */
    open fun setupAppFamilyBuilder(): MBAppFamilyConfig.Builder {
        val builder = MBAppFamilyConfig
            .Builder(
                app = app,
                enableStageSelection = false,
                appIdentifier = "mycar-store-ece",
                ldssoAppId = "2004",
                ldssoAppVersionId = "2004_115"
            )
            .useInitialActivity(WelcomeActivity::class.java)
            .usePeriodicReconnect(5, 5)
            .useSessionExpiredHandler(LogoutSessionExpiredHandler(app, LoginActivity::class.java))
            .defaultRegionAndStage(Region.valueOf("ECE"), Stage.valueOf("PROD"))
            .withPushTokenProvider(FirebasePushTokenProvider(), false)
            .withPushMessageReceiver(MercedesMePushReceiver(app, get()))
            .addIdentityProvider(JumioIdentityProvider())
            .withPaymentProvider(
                MyStarMBPaymentProvider()
            )
            .withAuthConfiguration(AuthConfigurationProvider().getAuthConfig(withWebLogin))
            .withCustomAppLabel(CUSTOM_APP_LABEL)
            .apply {
                // Inside apply the receiver stays the builder, so the map provider is added only
                // when present and the chain returns the builder either way.
                mapProvider?.let {
                    this.withSdkMapProvider(it)
                }
            }

        // Mutates the same builder in place and returns nothing.
        withFeatureToggleSetup(builder)

        // The base setupCustomAppConfig ignores the builder it receives and returns a set holding
        // only the transaction selection callback.
        builder.useCustomAppConfig(setupCustomAppConfig(builder))

        // getOrNull returns null when no TrackingProvider is declared in the root scope, unlike
        // get(), so startup continues without tracking.
        val trackingProvider: TrackingProvider? =
            getKoin().scopeRegistry.rootScope.getOrNull<TrackingProvider>()
        // When the lookup gives null, tracking stays off and only a debug line is logged.
        trackingProvider?.let {
            MyStarLogger.d("Tracking configured with $trackingProvider")
            builder.enableTracking(trackingProvider)
        } ?: MyStarLogger.d("Tracking not configured : No BaseTrackingProvider found for region ECE")

        return builder
    }

    private fun withFeatureToggleSetup(builder: MBAppFamilyConfig.Builder) {
        // Resolved with get(), which throws when no FeatureToggleSetup is declared, unlike the
        // optional tracking lookup.
        val featureToggleProvider: FeatureToggleSetup = get()
        builder.enableFeatureToggling(
            enableFeatureToggling = featureToggleProvider.isFeatureToggleOn(),
            customAttributes = featureToggleProvider.customAttributes
        )
        MyStarLogger.d("Set up LaunchDarkly custom attributes for BuildType 'appstore': with ${featureToggleProvider.customAttributes}")
    }

    /**
     * An override can read appFamilyBuilder to add more entries, and the returned set is passed
     * straight to useCustomAppConfig.
     */
    open fun setupCustomAppConfig(
        appFamilyBuilder: MBAppFamilyConfig.Builder
    ): Set<CustomAppConfig> {

        return mutableSetOf<CustomAppConfig>().apply {
            add(
                CustomAppConfig.TransactionSelectionCallback(
                    TransactionItemSelectionCallBack(app)
                )
            )
        }

    }

    companion object {
        private const val CUSTOM_APP_LABEL = "SDK version: 3.24.3"
    }

}
