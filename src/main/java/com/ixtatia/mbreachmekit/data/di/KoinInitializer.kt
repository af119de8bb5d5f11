/*
 * Builds a Koin container of its own with koinApplication rather than starting the global one. The
 * container is created lazily on the first read of koin, using the application context stored by
 * init and a fixed module list. init must run before koin is first read, because configureKoin
 * reads the lateinit appContext, which throws if it is unset. Once the container exists, later
 * init calls change appContext but not the container already built.
 */
package com.ixtatia.mbreachmekit.data.di

import android.content.Context
import com.ixtatia.mbreachmekit.data.di.modules.analyticsModule
import com.ixtatia.mbreachmekit.data.di.modules.cacheModule
import com.ixtatia.mbreachmekit.data.di.modules.deepLinkServiceModule
import com.ixtatia.mbreachmekit.data.di.modules.dispatcherModule
import com.ixtatia.mbreachmekit.data.di.modules.inboxModule
import com.ixtatia.mbreachmekit.data.di.modules.messageDetailsModule
import com.ixtatia.mbreachmekit.data.di.modules.messageModule
import com.ixtatia.mbreachmekit.data.di.modules.networkConfigModule
import com.ixtatia.mbreachmekit.data.di.modules.zalriDexModule
import com.ixtatia.mbreachmekit.data.di.modules.useCasesModule
import com.ixtatia.mbreachmekit.data.di.modules.webCacheModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Responsible for initialising koin context in  a thread safe manner
 * */
object KoinInitializer {

    private lateinit var appContext: Context

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still create exactly one
     * container.
     */
    val koin: Koin by lazy {
        createKoin()
    }

    /**
     * Methods creates a koin context with app context and module
     * Returns configured koin object
     * */
    private fun createKoin(): Koin {
        val koinApplication = koinApplication {
            configureKoin(this)
        }
        return koinApplication.koin
    }

    /**
     * Set the app context form outside of the module
     * */
    @Synchronized
    fun init(context: Context) {
        // Keeps the application context, not the caller's, so a passed Activity is not retained by
        // this singleton.
        appContext = context.applicationContext
    }

    private fun configureKoin(koinApplication: KoinApplication) {
        with(koinApplication) {
            // Registers appContext so module definitions can call androidContext(), as the inbox
            // cache provider does.
            androidContext(appContext)
            modules(
                listOf(
                    analyticsModule,
                    cacheModule,
                    zalriDexModule,
                    webCacheModule,
                    deepLinkServiceModule,
                    networkConfigModule,
                    dispatcherModule,
                    useCasesModule,
                    inboxModule,
                    messageDetailsModule,
                    messageModule
                )
            )
        }
    }
}
