package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * A feature a wallbox may offer.
 */
enum class WallboxCapability {
    RFID_READER,
    CONNECTOR_UNLOCK,
    ACCESS_PROTECTION,
    REMOTE_START_STOP_CAPABLE,
    RESET,
    RFID_LEARN,
    AUTO_START,
    UNKNOWN,
}
