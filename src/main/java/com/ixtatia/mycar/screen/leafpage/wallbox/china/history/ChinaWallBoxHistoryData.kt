package com.ixtatia.mycar.screen.leafpage.wallbox.china.history

/**
 * The charging history as the backend's envelope carries it.
 */
data class ChinaWallBoxHistoryData(val data: ChargingDetailWrapper? = null)
