/*
 * Lists the six states a wall box can be in, from AVAILABLE to NOT_AVAILABLE.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models

enum class WallBoxStatus {
    AVAILABLE,
    READY,
    PENDING,
    CHARGING,
    OFFLINE,
    NOT_AVAILABLE,
}
