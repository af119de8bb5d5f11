package com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline

/**
 * The wallbox pre-check button (whether the home suits a wallbox).
 */
class PreCheckConfig(isVisible: Boolean, redirectUrl: String? = null) : ButtonConfig(isVisible, redirectUrl)
