package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule

/**
 * Whether a charging schedule keeps running without connection.
 */
enum class OfflineMode {
    NO_OFFLINE_MODE_SELECTED,
    OFFLINE_MODE_OFF,
    OFFLINE_MODE_ON
}
