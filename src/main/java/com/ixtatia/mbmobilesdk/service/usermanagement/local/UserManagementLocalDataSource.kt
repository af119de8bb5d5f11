package com.ixtatia.mbmobilesdk.service.usermanagement.local

import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleUserManagement

/** The users of each vehicle as last loaded. */
interface UserManagementLocalDataSource {
    suspend fun save(userManagement: VehicleUserManagement)
    suspend fun read(finOrVin: String): VehicleUserManagement?
    suspend fun deleteUser(finOrVin: String, authorizationId: String)

    /** Marks a temporary user as a permanent (valid) user. */
    suspend fun updateUserStatus(finOrVin: String, authorizationId: String)
    suspend fun deleteUserManagement(finOrVin: String)
    suspend fun deleteAll()
}
