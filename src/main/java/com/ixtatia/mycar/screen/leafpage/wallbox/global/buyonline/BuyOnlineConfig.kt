package com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline

/**
 * The button that opens the wallbox shop.
 */
class BuyOnlineConfig(isVisible: Boolean, redirectUrl: String? = null) : ButtonConfig(isVisible, redirectUrl)
