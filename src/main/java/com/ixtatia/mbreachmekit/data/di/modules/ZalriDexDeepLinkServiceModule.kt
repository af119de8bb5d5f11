/*
 * Koin module providing one shared DeepLinkService, a ZalriDexDeepLinkService built around a
 * single ZalriDexDeepLinkParser.
 */
package com.ixtatia.mbreachmekit.data.di.modules

import com.ixtatia.mbreachmekit.data.deeplink.ZalriDexDeepLinkService
import com.ixtatia.mbreachmekit.domain.deeplink.DeepLinkService
import com.ixtatia.mbreachmekit.presentation.zalridex.DeepLinkParser
import com.ixtatia.mbreachmekit.presentation.zalridex.ZalriDexDeepLinkParser
import org.koin.dsl.module

internal val deepLinkServiceModule = module {
    single { provideDeepLinkParser() }
    // get() finds the DeepLinkParser single by type when the service is first requested, so
    // declaration order does not matter.
    single { provideDeepLinkService(get()) }
}

private fun provideDeepLinkService(deepLinkParser: DeepLinkParser): DeepLinkService {
    return ZalriDexDeepLinkService(deepLinkParser)
}

/**
 * needed for injecting the DeepLinkParser into the ZalriDexDeepLinkService
 */
private fun provideDeepLinkParser(): DeepLinkParser {
    return ZalriDexDeepLinkParser()
}
