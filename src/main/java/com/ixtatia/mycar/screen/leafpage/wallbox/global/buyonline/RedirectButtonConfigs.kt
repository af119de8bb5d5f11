package com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline

/**
 * The redirect buttons of the wallbox home and onboarding pages.
 */
data class RedirectButtonConfigs(
    val preCheckConfig: PreCheckConfig,
    val buyOnlineConfig: BuyOnlineConfig
)
