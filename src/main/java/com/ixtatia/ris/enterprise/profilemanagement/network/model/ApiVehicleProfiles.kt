package com.ixtatia.ris.enterprise.profilemanagement.network.model

/**
 * The vehicle profile service's answer for a vehicle and user: the head unit's profiles and whether
 * one of them is already connected to the user.
 */
data class ApiVehicleProfiles(
    val profiles: List<ApiVehicleProfile>,
    val hasAConnectedProfile: Boolean
)

/**
 * A profile of the vehicle's head unit.
 */
data class ApiVehicleProfile(
    val guid: String,
    val name: String,
    val profileType: ApiVehicleProfileType,
    val connectionState: ApiVehicleProfileConnectionState
)

/** Whose profile it is: the vehicle's main user, another user, or a guest. */
enum class ApiVehicleProfileType {
    MASTER_USER,
    SUB_USER,
    GUEST
}

/** Whether the profile is connected to a user account. */
enum class ApiVehicleProfileConnectionState {
    CONNECTED,
    NOT_CONNECTED
}
