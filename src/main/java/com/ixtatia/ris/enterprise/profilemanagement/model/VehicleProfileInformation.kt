package com.ixtatia.ris.enterprise.profilemanagement.model

/**
 * A driver profile of the vehicle's head unit: its id, its name and whether it is the vehicle's
 * main user or another one.
 */
data class VehicleProfileInformation(
    val guid: String,
    val profileName: String,
    val userType: VehicleProfileUserType,
)

/**
 * The kind of user a vehicle profile belongs to.
 */
enum class VehicleProfileUserType {
    MASTER_USER,
    SUB_USER,
}

/**
 * What connecting a vehicle profile to the signed-in user sends: the user's CIAM id and the
 * profile's name.
 */
data class ConnectProfileInformation(
    val ciamId: String,
    val profileName: String,
)

/**
 * A failure of the vehicle profile service.
 */
class RcpException(message: String) : Exception(message)
