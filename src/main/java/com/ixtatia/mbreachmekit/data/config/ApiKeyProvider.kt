/*
 * Picks the API key for the current stage and logs a warning on each call. INT uses its own key
 * when one was given and otherwise falls back to the production key.
 */
package com.ixtatia.mbreachmekit.data.config

import com.ixtatia.mbloggerkit.MBLoggerKit

class ApiKeyProvider(
    private val prodApiKey: String,
    private val intApiKey: String?,
    private val appStageRegionProvider: MBZalriDexKitStageRegionProvider
) {
    fun getApiKey(): String = when (appStageRegionProvider.stage) {
        MBZalriDexKitStage.PROD -> {
            MBLoggerKit.w("Using PROD API key", "MBZalriDexKitConfig")
            prodApiKey
        }
        MBZalriDexKitStage.INT -> {
            MBLoggerKit.w(
                "Using INT API key",
                "MBZalriDexKitConfig"
            )
            intApiKey ?: prodApiKey
        }
    }
}
