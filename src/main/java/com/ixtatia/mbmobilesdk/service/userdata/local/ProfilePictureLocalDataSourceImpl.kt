/*
 * Exposes profile-picture storage keyed by ciam id, mapping raw image bytes to entities and
 * running each write on the injected dispatcher. The read is a DAO flow, so observers see later
 * saves and deletes.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import com.ixtatia.mbmobilesdk.service.userdata.local.entity.ProfilePictureMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

internal class ProfilePictureLocalDataSourceImpl @Inject constructor(
    private val profilePictureDao: ProfilePictureDao,
    private val dispatcher: CoroutineDispatcher
) : ProfilePictureLocalDataSource {

    override fun readAsFlow(ciamId: String?): Flow<ByteArray?> {
        // A null id yields a one-value flow of null instead of querying.
        return ciamId?.let { profilePictureDao.loadProfilePicture(it) } ?: flowOf(null)
    }

    override suspend fun save(ciamId: String?, byteArray: ByteArray) {
        // Without an id there is no key, so the image is dropped without any error.
        ciamId ?: return
        withContext(dispatcher) {
            val entity = ProfilePictureMapper.mapToEntity(byteArray).apply {
                this.ciamId = ciamId
            }
            profilePictureDao.insert(entity)
        }
    }

    override suspend fun delete(ciamId: String) {
        withContext(dispatcher) {
            profilePictureDao.delete(ciamId)
        }
    }

    override suspend fun deleteAll() {
        withContext(dispatcher) {
            profilePictureDao.delete()
        }
    }
}
