/*
 * Implements the user store on top of UserDao and runs every DAO call on the injected dispatcher.
 * UserMapper turns the combined row into the domain User on reads, and splits the domain User into
 * its rows on writes. A full save clears the user and consumption-option rows before inserting, so
 * at most one user remains. The partial saves touch only their own rows and take the ciam id from
 * the caller.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserAdaptionValues
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.UserMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Keeps the user in the user tables; saving a user replaces the stored one.
 */
internal class UserLocalDataSourceImpl @Inject constructor(
    private val userDao: UserDao,
    private val dispatcher: CoroutineDispatcher
) : UserLocalDataSource {

    /**
     * Returns null when the DAO has no user row; otherwise the combined row is mapped to the
     * domain user.
     */
    override suspend fun read(): User? = withContext(dispatcher) {
        userDao.loadUser()?.let(UserMapper::mapToDomain)
    }

    /**
     * Each emission of the DAO flow is mapped on the dispatcher; a null row, for example after
     * delete(), is emitted as null.
     */
    override fun readAsFlow(): Flow<User?> =
        userDao.loadUserAsFlow().map { it?.let(UserMapper::mapToDomain) }.flowOn(dispatcher)

    override suspend fun save(user: User) {
        withContext(dispatcher) {
            // A user without a ciam id is stored with the empty string as key on every child row.
            val ciamId = user.ciamId.orEmpty()
            // Both deletes run before the insert, so neither the old user nor its option list
            // remains next to the new rows.
            userDao.deleteUser()
            userDao.deleteConsumptionUnitOptions()
            userDao.insertUser(
                UserMapper.mapToEntity(user),
                UserMapper.mapToEntity(user.address, ciamId),
                UserMapper.mapToEntity(user.communicationPreference, ciamId),
                UserMapper.mapToEntity(user.unitPreferences, ciamId),
                UserMapper.mapConsumptionUnitOptions(user.unitPreferences, ciamId),
                UserMapper.mapToEntity(user.adaptionValues, ciamId)
            )
        }
    }

    override suspend fun saveUnitPreferences(ciamId: String, unitPreferences: UnitPreferences) {
        withContext(dispatcher) {
            // deleteConsumptionUnitOptions takes no ciam id, so the new list replaces all stored
            // options as a whole.
            userDao.deleteConsumptionUnitOptions()
            userDao.insertUnitPreferences(
                UserMapper.mapToEntity(unitPreferences, ciamId),
                UserMapper.mapConsumptionUnitOptions(unitPreferences, ciamId)
            )
        }
    }

    override suspend fun saveAdaptionValues(ciamId: String, userAdaptionValues: UserAdaptionValues) {
        withContext(dispatcher) {
            // Only the adaption values row is written; the user row and the other child rows stay
            // as they are.
            userDao.insertAdaptionValues(UserMapper.mapToEntity(userAdaptionValues, ciamId))
        }
    }

    /**
     * Updates only the pin status of the row with this ciam id, stored as the enum name, for
     * example "LOCKED".
     */
    override suspend fun savePinStatus(ciamId: String, userPinStatus: UserPinStatus) {
        withContext(dispatcher) {
            userDao.updateUserPinStatus(ciamId, userPinStatus.name)
        }
    }

    /**
     * Runs the same two deletes that save() runs before its insert.
     */
    override suspend fun delete() {
        withContext(dispatcher) {
            userDao.deleteUser()
            userDao.deleteConsumptionUnitOptions()
        }
    }
}
