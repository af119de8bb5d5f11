/*
 * Collects the kit's settings through a Builder whose build() fills in defaults and produces the
 * read-only config. build() settles the stage/region provider first, because the ApiKeyProvider is
 * created from that same object, so the config and its key provider share one provider instance.
 */
package com.ixtatia.mbreachmekit.data.config

import android.content.Context
import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import okhttp3.Interceptor

/**
 * The constructor is private, so instances come only from Builder.build(); every field is internal
 * and read-only.
 */
class MBZalriDexKitConfig private constructor(

    internal val context: Context,

    internal val apiKeyProvider: ApiKeyProvider,

    internal val tokenProvider: TokenProvider,

    internal val theme: MBZalriDexKitTheme,

    internal val stageRegionProvider: MBZalriDexKitStageRegionProvider,

    internal val appIdentifier: String,

    internal val interceptors: List<Interceptor>
) {
    data class Builder(
        val context: Context,
        val apiKey: String,
        val intApiKey: String? = null,
        val tokenProvider: TokenProvider,
        val stageRegionProvider: MBZalriDexKitStageRegionProvider? = null,
        val theme: MBZalriDexKitTheme = MBZalriDexKitTheme.LIGHT,
        val appIdentifier: String,
        val interceptors: List<Interceptor> = emptyList()
    ) {
        fun build(): MBZalriDexKitConfig {

            // Without a provider, the PROD stage and ECE region are used, and this one object goes
            // both to the key provider and to the config.
            val stageRegionProviderToUse = stageRegionProvider ?: DefaultAppStageRegionProvider(
                MBZalriDexKitStage.PROD,
                MBZalriDexKitRegion.ECE
            )

            // With no intApiKey the prod key is reused: apiKey "k" and intApiKey null give "k" for
            // both prodApiKey and intApiKey.
            val apiKeyProviderToUse = ApiKeyProvider(
                prodApiKey = apiKey,
                intApiKey = intApiKey ?: apiKey,
                appStageRegionProvider = stageRegionProviderToUse
            )

            return MBZalriDexKitConfig(
                context = context,
                apiKeyProvider = apiKeyProviderToUse,
                tokenProvider = tokenProvider,
                theme = theme,
                stageRegionProvider = stageRegionProviderToUse,
                appIdentifier = appIdentifier,
                interceptors = interceptors
            )
        }
    }
}
