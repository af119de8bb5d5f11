package com.ixtatia.mycar.screen.leafpage.wallbox.china.charging

/**
 * The kind of a wallbox push (e.g. WALLBOX_STATUS_CHANGED), read before its content is parsed.
 */
data class ChargingData(val subType: String? = null)
