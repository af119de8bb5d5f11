/*
 * Koin module giving one shared WebCache, a OneWebCache built from the application context and a
 * ResourceDownloadService. The downloader is its own single, so anything else injecting
 * ResourceDownloadService gets the instance the cache uses.
 */
package com.ixtatia.mbreachmekit.data.di.modules

import android.content.Context
import com.ixtatia.mbreachmekit.data.cache.OneWebCache
import com.ixtatia.mbreachmekit.data.network.OkHttpResourceDownloadService
import com.ixtatia.mbreachmekit.domain.cache.WebCache
import com.ixtatia.mbreachmekit.domain.network.implementation.ResourceDownloadService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val webCacheModule = module {
    single { provideResourceDownloadService(androidContext()) }
    // get() resolves the ResourceDownloadService single declared above, by type.
    single { provideWebCache(androidContext(), get()) }
}

/**
 * needed for injecting service into the one webcache
 */
private fun provideResourceDownloadService(
    context: Context
): ResourceDownloadService {
    return OkHttpResourceDownloadService(context)
}

private fun provideWebCache(
    context: Context,
    downloader: ResourceDownloadService
): WebCache {
    return OneWebCache(
        context = context,
        resourceDownloadService = downloader
    )
}
