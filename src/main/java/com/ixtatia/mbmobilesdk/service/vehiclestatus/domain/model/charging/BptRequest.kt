package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging

/**
 * The bidirectional charging mode that a charging configure command requests.
 */
enum class BptRequest {
    NO_BPT_REQUEST_SELECTED,
    BPT_REQUEST_V2X_DISABLED,
    BPT_REQUEST_V2X_EXTERNAL_CONTROL_ENABLED,
    BPT_REQUEST_V2X_VEHICLE_CONTROL_ENABLED
}
