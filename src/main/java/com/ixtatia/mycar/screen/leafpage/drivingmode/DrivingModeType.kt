package com.ixtatia.mycar.screen.leafpage.drivingmode

/**
 * The restricted driving modes: for teenage drivers and for valets.
 */
enum class DrivingModeType {
    TEENAGE,
    VALET
}
