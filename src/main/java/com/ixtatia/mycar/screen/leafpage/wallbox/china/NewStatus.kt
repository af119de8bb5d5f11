package com.ixtatia.mycar.screen.leafpage.wallbox.china

/**
 * A China wallbox's status code as its backend sends it (1 free and unplugged, 2 free and
 * plugged, 3 charging, 5 upgrading, 255 fault; the same codes the home page maps).
 */
enum class NewStatus(val status: Int) {
    FREE_UNPLUGGED(1),
    FREE_PLUGGED(2),
    CHARGING(3),
    UPGRADING(5),
    FAULT(255),
    UNKNOWN(-1),
    ;

    companion object {
        /** The status with code [status]; UNKNOWN for any other code. */
        fun from(status: Int): NewStatus = entries.find { it.status == status } ?: UNKNOWN
    }
}
