package com.ixtatia.mbreachmekit.data.config

import com.ixtatia.mbreachmekit.data.di.KoinInitializer
import com.ixtatia.mbreachmekit.data.di.ZalriDexKoinComponent
import com.ixtatia.mbreachmekit.domain.api.InboxMessageService
import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import com.ixtatia.mbreachmekit.domain.cache.InboxMessageServiceCache
import com.ixtatia.mbreachmekit.domain.config.ZalriDexKit
import com.ixtatia.mbreachmekit.domain.deeplink.DeepLinkService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import org.koin.core.component.inject

object MBZalriDexKit : ZalriDexKit, ZalriDexKoinComponent {
    internal lateinit var appIdentifier: String
    internal lateinit var apiKeyProvider: ApiKeyProvider
    internal lateinit var stageRegionProvider: MBZalriDexKitStageRegionProvider
    internal lateinit var tokenProvider: TokenProvider
    internal lateinit var interceptors: List<Interceptor>

    private val inboxServiceLazy: InternalMessageService by inject()

    private val deepLinkServiceLazy: DeepLinkService by inject()

    private val inboxCacheLazy: InboxMessageServiceCache by inject()

    /**
     * Cleans up the user data that has been cached on the local device (does not clean data from api).
     * Use this method to clean the message attachments and messages that has been logged in the MBZalriDexKit SDK.
     */
    fun clearUserData() {
        CoroutineScope(Dispatchers.Default).launch {
            inboxCacheLazy.clearCache()
        }
    }

    /**
     * init the MBZalriDexKit with a MBZalriDexKitConfig
     *
     * @param config
     */
    fun init(config: MBZalriDexKitConfig) = init(config, testingOnly = false)

    /**
     * init the MBZalriDexKit with a MBZalriDexKitConfig
     * @param config
     * @param testingOnly skips the Koin startup, for testing only
     */
    internal fun init(config: MBZalriDexKitConfig, testingOnly: Boolean) {
        if (!testingOnly) {
            KoinInitializer.init(config.context.applicationContext)
        }
        apiKeyProvider = config.apiKeyProvider
        tokenProvider = config.tokenProvider
        appIdentifier = config.appIdentifier
        interceptors = config.interceptors
        stageRegionProvider = config.stageRegionProvider
    }

    override fun inboxService(): InboxMessageService = inboxServiceLazy
    override fun deepLinkService(): DeepLinkService = deepLinkServiceLazy
}
