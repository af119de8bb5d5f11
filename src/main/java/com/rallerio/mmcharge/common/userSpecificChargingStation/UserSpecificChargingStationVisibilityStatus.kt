/*
 * Whether a station the user added is private or public.
 */
package com.rallerio.mmcharge.common.userSpecificChargingStation

enum class UserSpecificChargingStationVisibilityStatus {
    Private,
    Public
}
