package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging

/**
 * The DC charging profile that a charging configure command selects.
 */
enum class DcChargingProfile {
    NO_DC_CHARGING_PROFILE_SELECTED,
    STANDARD,
    SILENT_ECO,
    ULTRAFAST,
    PITSTOP,
    FAST_ECO_1,
    FAST_ECO_2
}
