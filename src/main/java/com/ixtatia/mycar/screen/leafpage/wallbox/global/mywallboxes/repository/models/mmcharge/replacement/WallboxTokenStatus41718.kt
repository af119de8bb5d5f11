/*
 * Fixed set of states stored in WallboxToken41718.status, including a separate UNKNOWN value.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement

enum class WallboxTokenStatus41718 {
    INACTIVE,
    PENDING,
    ACTIVE,
    BLOCKED,
    SUSPENDED,
    DEACTIVATED,
    IMMEDIATELY_DEACTIVATED,
    UNKNOWN
}
