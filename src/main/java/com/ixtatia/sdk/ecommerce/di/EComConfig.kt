package com.ixtatia.sdk.ecommerce.di

import android.content.Context
import com.ixtatia.sdk.ecommerce.businesslogic.provider.LoggingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.network.auth.FamilySdkTokenProvider
import com.ixtatia.sdk.ecommerce.network.connectivity.ConnectivityProvider
import com.ixtatia.sdk.ecommerce.network.environment.EnvironmentSelector
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

/**
 * The detekt suppression keeps private members in this object from being reported as unused.
 */
@Suppress("detekt:UnusedPrivateMember")
object EComConfig : EcomConfigInterface {
    /**
     * The [org.koin.core.KoinApplication] instance.  This value may not be set until [setupEComClient] is called.
     * Despite being a public visibility, this value is used internally by the SDK code. Outside clients should not
     * access this member. It will be removed from public visibility in a future release.
     */
    @Deprecated(
        message = "This property will be changed to internal. Use EcomClient interface instead.",
        replaceWith = ReplaceWith(expression = "EcomClient")
    )
    /**
     * Null until setupEComClient builds the app. Only this object assigns it, and EComUiConfig
     * reads this same instance.
     */
    override var koinApp: KoinApplication? = null
        private set

    /**
     * Set through setupWrapper, which EComUiConfig.setupCpasServiceCustomizer calls, or by a
     * non-null customizer passed to setupEComClient.
     */
    internal var cpasServiceCustomizer: CpasServiceCustomizer? = null

    override val isInitialized: Boolean
        get() = super.isInitialized

    @Deprecated(
        message = "This property will be changed to internal. Use EcomClient interface instead.",
        replaceWith = ReplaceWith(expression = "EcomClient")
    )
    /**
     * The !! relies on isInitialized being true only once koinApp is set. Before setup this throws
     * EComInitializationException instead of returning null.
     */
    override val koinInstance: Koin
        get() {
            return if (isInitialized) {
                koinApp!!.koin
            } else {
                throw EComInitializationException()
            }
        }

    /**
     * Loads the given [modules] into the SDK's Koin application.
     *
     * @param modules   The Koin modules to load.
     * @param allowOverride whether the given definitions may override existing ones
     * @param createEagerInstances whether instances are created immediately after loading
     */
    override fun loadModules(modules: List<Module>, allowOverride: Boolean, createEagerInstances: Boolean) {
        // Named arguments keep the two Boolean flags from being swapped when passed on.
        super.loadModules(
            modules = modules,
            allowOverride = allowOverride,
            createEagerInstances = createEagerInstances
        )
    }

    /**
     * Sets up the Koin application of the E-Commerce SDK. Does nothing if it is already initialized.
     *
     * @param context               The context; its application context is used.
     * @param clientAppVersion      The version of the client app with which the SDK is integrated.
     * @param clientApp             The name of the client app with which the SDK is integrated.
     * @param okHttpClient          The [OkHttpClient] object used by the SDK.
     * @param firebaseAnalyticsProvider The [FirebaseAnalyticsProvider] object used by the SDK for tracking.
     * @param userInfoProvider Instance of UserInfoProvider
     * @param vehicleInfoProvider Instance of VehicleInfoProvider
     * @param stageSelector Instance of StageSelector
     * @param environmentSelector Instance of EnvironmentSelector
     * @param loggingProvider Instance of LoggingProvider
     * @param familySdkTokenProvider Instance of FamilySdkTokenProvider
     * @param connectivityProvider Instance of ConnectivityProvider
     * @param cpasServiceCustomizer Instance of CpasServiceCustomizer
     */
    @Deprecated(
        message = "This property will be changed to internal. Use EcomClient interface instead.",
        replaceWith = ReplaceWith(expression = "EcomClient")
    )
    override fun setupEComClient(
        context: Context,
        clientAppVersion: String,
        clientApp: String,
        okHttpClient: OkHttpClient,
        firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
        userInfoProvider: UserInfoProvider,
        vehicleInfoProvider: VehicleInfoProvider,
        stageSelector: StageSelector,
        environmentSelector: EnvironmentSelector,
        loggingProvider: LoggingProvider,
        familySdkTokenProvider: FamilySdkTokenProvider,
        connectivityProvider: ConnectivityProvider,
        cpasServiceCustomizer: CpasServiceCustomizer?
    ) {
        // A repeated call is a no-op, so every argument of a later call is discarded, including a
        // different OkHttpClient or selector.
        if (isInitialized) return
        cpasServiceCustomizer?.let { this.cpasServiceCustomizer = it }
        koinApp = koinApplication {
            // Lets modules loaded later, such as the UI modules from EComUiConfig, replace
            // existing definitions instead of failing. Within the list below, a later module also
            // wins over an earlier one.
            allowOverride(true)
            printLogger(Level.ERROR)
            androidLogger(Level.ERROR)
            // The app lives as long as this process-wide object, so only the application context
            // is kept, never an Activity.
            androidContext(context.applicationContext)
            // Module order matters under overriding: a definition in trackingKoinModule would
            // replace the same type from setupKoinModule.
            modules(
                setupKoinModule(
                    clientAppVersion,
                    clientApp,
                    okHttpClient,
                    firebaseAnalyticsProvider,
                    userInfoProvider,
                    vehicleInfoProvider,
                    stageSelector,
                    environmentSelector,
                    loggingProvider,
                    familySdkTokenProvider,
                    connectivityProvider
                ),
                baseKoinModule(),
                cpasServiceModule(),
                trackingKoinModule()
            )
        }
    }

    /**
     * Can be called before or after setupEComClient, since it only stores the customizer.
     */
    fun setupWrapper(cpasServiceCustomizer: CpasServiceCustomizer) {
        this.cpasServiceCustomizer = cpasServiceCustomizer
    }
}
