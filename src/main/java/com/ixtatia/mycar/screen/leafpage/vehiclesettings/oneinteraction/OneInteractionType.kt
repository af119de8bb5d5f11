package com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction

/**
 * The vehicle settings that one switch turns on or off.
 */
enum class OneInteractionType {
    ACOUSTIC_LOCK,
    AUTO_REVERSE_CAMERA,
    AUTO_FOLD_MIRRORS,
    AUTO_DOOR_LOCK,
    BELT_ADJUSTMENT,
    EASY_ENTRY_EXIT,
    BOOT_LID_OPEN_LIMITER
}
