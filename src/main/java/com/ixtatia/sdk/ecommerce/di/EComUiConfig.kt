/*
 * Adds a UI layer on top of the shared Koin application that EComConfig builds and owns; it holds
 * no Koin application of its own. Every setup, module-loading and lookup call here is forwarded to
 * EComConfig. setupEComUi sets up the base client first if it is not set up yet. It then loads the
 * UI, view-model and EcomClient modules into that same application and marks the UI as ready.
 * koinInstance fails with a distinct exception for each missing stage.
 */
package com.ixtatia.sdk.ecommerce.di

import android.content.Context
import com.ixtatia.sdk.ecommerce.businesslogic.navigation.ExternalNavProvider
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.LoggingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.navigation.deeplinking.DeeplinkService
import com.ixtatia.sdk.ecommerce.network.auth.FamilySdkTokenProvider
import com.ixtatia.sdk.ecommerce.network.connectivity.ConnectivityProvider
import com.ixtatia.sdk.ecommerce.network.environment.EnvironmentSelector
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import com.ixtatia.sdk.ecommerce.ui.di.eComUiKoinModule
import com.ixtatia.sdk.ecommerce.ui.di.viewModelModule
import okhttp3.OkHttpClient
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

@Suppress("detekt:UnusedPrivateMember")
object EComUiConfig : EcomConfigInterface {

    /**
     * Becomes true only at the end of setupEComUi and is never reset here, so a base-only setup
     * through setupEComClient leaves isInitialized false.
     */
    private var isUiInitialized: Boolean = false
    /**
     * Kept in step with EComConfig's copy by setupCpasServiceCustomizer.
     */
    internal var cpasServiceCustomizer: CpasServiceCustomizer? = null

    @Deprecated(
        message = "This property will be changed to internal. Use EcomClient interface instead."
    )
    /**
     * Requires both the base setup checked by the interface default and the UI flag.
     */
    override val isInitialized: Boolean
        get() = super.isInitialized && isUiInitialized

    @Deprecated(
        message = "This property will be changed to internal. Use EcomClient interface instead.",
        replaceWith = ReplaceWith(expression = "EcomClient")
    )
    override val koinInstance: Koin
        get() {
            // The base check comes first, so a caller who skipped both setups gets
            // EComInitializationException rather than the UI-specific subclass.
            return if (!super.isInitialized) {
                throw EComInitializationException()
            } else if (!isUiInitialized) {
                throw EComUiInitializationException()
            } else {
                EComConfig.koinApp!!.koin
            }
        }

    /**
     * Delegates to EComConfig, so both objects always see the same application.
     */
    override val koinApp: KoinApplication?
        get() = EComConfig.koinApp

    /**
     * Adds to EComConfig's application, which therefore must already exist before any call here.
     */
    override fun loadModules(modules: List<Module>, allowOverride: Boolean, createEagerInstances: Boolean) {
        EComConfig.loadModules(modules, allowOverride, createEagerInstances)
    }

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
        // EComConfig returns early if it is already set up, so repeated calls here keep the first
        // configuration.
        EComConfig.setupEComClient(
            context,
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
            connectivityProvider,
            cpasServiceCustomizer
        )
    }

    /**
     * Also stores the customizer in EComConfig. That copy survives a later setupEComClient given a
     * null customizer, because a null customizer there never overwrites an existing one.
     */
    fun setupCpasServiceCustomizer(cpasServiceCustomizer: CpasServiceCustomizer) {
        this.cpasServiceCustomizer = cpasServiceCustomizer
        EComConfig.setupWrapper(cpasServiceCustomizer)
    }

    fun setupEComUi(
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
        externalNavProvider: ExternalNavProvider
    ): EcomClient {
        // No customizer is passed here, so any customizer for this path must come from an earlier
        // setupCpasServiceCustomizer call.
        if (!super.isInitialized) {
            setupEComClient(
                context,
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
            )
        }
        // The EcomClient singleton is declared here, after the base modules, so its constructor
        // dependencies can resolve from both the base and UI module sets.
        loadModules(
            modules = listOf(
                externalNavProviderModule(externalNavProvider),
                eComUiKoinModule(),
                viewModelModule,
                module { singleOf(::EcomClient) }
            )
        )
        // Set before the lookup below, because koinInstance throws EComUiInitializationException
        // while this flag is false.
        isUiInitialized = true
        // Resolves the EcomClient singleton from the shared application.
        return koinInstance.get()
    }

    @Deprecated(
        message = "Use EcomClient interface instead",
        replaceWith = ReplaceWith(expression = "EcomClient.deeplinkService")
    )
    /**
     * Goes through koinInstance, so it throws if either setup stage is missing.
     */
    internal val deeplinkService: DeeplinkService
        get() = koinInstance.get()


    @Deprecated(
        message = "Use EcomClient interface instead",
        replaceWith = ReplaceWith(expression = "EcomClient.productsContainerProvider")
    )
    val productsContainerProvider: ProductsContainerProvider
        get() = koinInstance.get()
}
