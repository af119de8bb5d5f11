/*
 * Stores and restores each vehicle's user management through the Room DAO, converting between
 * domain models and entity rows. Every call switches to the injected dispatcher so the database
 * work runs there. save deletes the vehicle's row and then inserts the new data. read splits the
 * stored users back into the owner and the others by status.
 */
package com.ixtatia.mbmobilesdk.service.usermanagement.local

import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleLocalProfile
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleUserManagement
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleAssignedUser as UserEntity
import com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleLocalProfile as ProfileEntity
import com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleUserManagement as UserManagementEntity

/** The owner is stored among the users with status OWNER. */
internal class UserManagementLocalDataSourceImpl @Inject constructor(
    private val userManagementDao: UserManagementDao,
    private val dispatcher: CoroutineDispatcher
) : UserManagementLocalDataSource {

    override suspend fun save(userManagement: VehicleUserManagement) = withContext(dispatcher) {
        val finOrVin = userManagement.finOrVin
        // The vehicle's row is deleted before the insert. The delete and the insert are separate
        // DAO calls, not one transaction.
        userManagementDao.deleteUserManagement(finOrVin)
        userManagementDao.insert(
            UserManagementEntity(finOrVin, userManagement.maxProfiles, userManagement.occupiedProfiles),
            (listOfNotNull(userManagement.owner) + userManagement.users.orEmpty()).map { it.toEntity(finOrVin) },
            userManagement.profiles.orEmpty().map { ProfileEntity(it.id, it.name).apply { this.finOrVin = finOrVin } }
        )
    }

    override suspend fun read(finOrVin: String): VehicleUserManagement? = withContext(dispatcher) {
        // Returns null when nothing is stored for this vehicle. The owner is the first user with
        // status OWNER, and every other user, whatever its status, lands in users.
        userManagementDao.loadUserManagementByVin(finOrVin)?.let { stored ->
            val users = stored.users.map { it.toDomain() }
            VehicleUserManagement(
                finOrVin = stored.vehicleUserManagement.finOrVin,
                maxProfiles = stored.vehicleUserManagement.maxProfiles,
                occupiedProfiles = stored.vehicleUserManagement.occupiedProfiles,
                owner = users.firstOrNull { it.status == VehicleAssignedUserStatus.OWNER },
                users = users.filter { it.status != VehicleAssignedUserStatus.OWNER },
                profiles = stored.profiles.map { VehicleLocalProfile(it.id, it.name) }
            )
        }
    }

    override suspend fun deleteUser(finOrVin: String, authorizationId: String) = withContext(dispatcher) {
        userManagementDao.deleteUser(finOrVin, authorizationId)
    }

    /**
     * Stores the enum name VALID_USER. The DAO query also clears valid_until, so the user no
     * longer counts as temporary.
     */
    override suspend fun updateUserStatus(finOrVin: String, authorizationId: String) = withContext(dispatcher) {
        userManagementDao.updateUserStatus(finOrVin, authorizationId, VehicleAssignedUserStatus.VALID_USER.name)
    }

    override suspend fun deleteUserManagement(finOrVin: String) = withContext(dispatcher) {
        userManagementDao.deleteUserManagement(finOrVin)
    }

    override suspend fun deleteAll() = withContext(dispatcher) {
        userManagementDao.deleteAll()
    }

    /**
     * Status is stored as its enum name and validUntil as epoch milliseconds.
     */
    private fun VehicleAssignedUser.toEntity(finOrVin: String) = UserEntity(
        authorizationId, firstName, lastName, email, mobileNumber, profilePictureLink, status.name, validUntil?.time
    ).apply { this.finOrVin = finOrVin }

    /**
     * A stored status string that is null or matches no enum name becomes UNKNOWN rather than
     * failing.
     */
    private fun UserEntity.toDomain() = VehicleAssignedUser(
        authorizationId = authorizationId,
        firstName = firstName,
        lastName = lastName,
        email = email,
        mobileNumber = mobileNumber,
        profilePictureLink = profilePictureLink,
        status = VehicleAssignedUserStatus.entries.firstOrNull { it.name == status } ?: VehicleAssignedUserStatus.UNKNOWN,
        validUntil = validUntil?.let { Date(it) }
    )
}
