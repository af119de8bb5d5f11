package com.ixtatia.mbmobilesdk.service.userdata.local

import kotlinx.coroutines.flow.Flow

/**
 * The stored profile pictures by user (ciam id); without a ciam id there is no picture.
 */
interface ProfilePictureLocalDataSource {
    fun readAsFlow(ciamId: String?): Flow<ByteArray?>
    suspend fun save(ciamId: String?, byteArray: ByteArray)
    suspend fun delete(ciamId: String)
    suspend fun deleteAll()
}
