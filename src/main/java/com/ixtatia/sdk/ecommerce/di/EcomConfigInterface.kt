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
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * Implementers supply koinApp, koinInstance and setupEComClient; isInitialized and loadModules are
 * built on those two properties, so they only reflect setup once those are assigned.
 */
interface EcomConfigInterface {

    /**
     * This property is not meant to be accessed by the app client, but internal only.
     * It holds the initialized instance of [KoinApplication], and effectively equals
     * "is SDK initialized" check.
     * This property will be changed to `internal`.
     * Use [EcomClient] interface instead.
     */
    @Deprecated(message = "This property will be changed to internal. Use EcomClient interface instead.",
        replaceWith = ReplaceWith("EcomClient", imports = []))
    /**
     * Null means not set up; isInitialized checks nothing else.
     */
    val koinApp: KoinApplication?

    /**
     * Provides the Koin instance used to manage this core.
     *
     * This property will be changed to `internal`.
     * Use [EcomClient] interface instead.
     */
    @Deprecated(message = "This property will be changed to internal. Use EcomClient interface instead.",
        replaceWith = ReplaceWith("EcomClient", imports = []))
    val koinInstance: Koin

    /**
     * Check if this core has been initialised.
     * Initialisation is done using [setupEComClient].
     *
     * This property will be changed to `internal`.
     * Use [EcomClient] interface instead.
     */
    @Deprecated(message = "This property will be changed to internal. Use EcomClient interface instead.")
    val isInitialized: Boolean
        get() = koinApp != null

    /**
     * Initializes this core.
     *
     * This function will be changed to `internal`.
     * Use [EcomClient] interface instead.
     */
    @Deprecated(message = "This property will be changed to internal. Use EcomClient interface instead.",
        replaceWith = ReplaceWith("EcomClient", imports = []))
    /**
     * cpasServiceCustomizer is the only optional argument; every other dependency must be supplied
     * by the caller.
     */
    fun setupEComClient(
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
        cpasServiceCustomizer: CpasServiceCustomizer? = null
    )

    /**
     * Call this if you want to register Koin modules during SDK initialization.
     */
    fun loadModules(
        modules: List<Module>,
        allowOverride: Boolean = true,
        createEagerInstances: Boolean = false
    ) {
       // Loads into this interface's own Koin instance, not the global one. Because allowOverride
       // defaults to true, a definition for an already registered type replaces the earlier one.
       // Because createEagerInstances defaults to false, createdAtStart singletons are not built
       // by this call.
       koinInstance.loadModules(modules, allowOverride, createEagerInstances)
    }
}
