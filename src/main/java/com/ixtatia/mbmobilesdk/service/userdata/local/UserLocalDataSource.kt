/*
 * Declares the local store of the single user. It offers whole-user read, observation, save and
 * delete, plus partial saves of unit preferences, adaption values and pin status, which are keyed
 * by the caller's ciam id.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserAdaptionValues
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus
import kotlinx.coroutines.flow.Flow

/**
 * The stored user of this device (there is at most one).
 */
interface UserLocalDataSource {
    suspend fun read(): User?
    fun readAsFlow(): Flow<User?>
    suspend fun save(user: User)
    suspend fun saveUnitPreferences(ciamId: String, unitPreferences: UnitPreferences)
    suspend fun saveAdaptionValues(ciamId: String, userAdaptionValues: UserAdaptionValues)
    /**
     * The implementation shown stores the status by its enum name.
     */
    suspend fun savePinStatus(ciamId: String, userPinStatus: UserPinStatus)
    suspend fun delete()
}
