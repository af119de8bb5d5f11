package com.ixtatia.mbreachmekit.data.di.modules

import com.ixtatia.mbreachmekit.data.cache.InboxCache
import com.ixtatia.mbreachmekit.domain.cache.InboxMessageServiceCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Koin module specific  to inbox cache
val cacheModule = module(createdAtStart = false, moduleDeclaration = ::defineInboxCacheModule)

/**
 * Provides cache object for inbox message service
 */
private fun provideInboxCache(scope: Scope, params: ParametersHolder) =
    InboxCache(scope.androidContext())

//define a module for inbox cache as a singleton
private fun defineInboxCacheModule(builder: Module) {
    with(builder) {
        // One InboxCache is shared per Koin instance, built from the Android context set in
        // configureKoin. Resolving it without that context fails.
        single<InboxMessageServiceCache> {  provideInboxCache(this, it) }
    }
}
