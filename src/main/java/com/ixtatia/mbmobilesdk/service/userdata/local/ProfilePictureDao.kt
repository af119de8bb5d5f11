/*
 * Declares the Room access for cached profile pictures keyed by ciam_id: a replacing insert, an
 * observable single-picture read, and deletes by id or of every row.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.ProfilePicture
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProfilePictureDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(profilePicture: ProfilePicture)

    /**
     * Only one row is read, and a missing row yields null.
     */
    @Query("SELECT * FROM profile_picture WHERE ciam_id = :ciamId LIMIT 1")
    abstract fun loadProfilePicture(ciamId: String): Flow<ByteArray?>

    @Query("DELETE FROM profile_picture WHERE ciam_id = :ciamId")
    abstract fun delete(ciamId: String)

    @Query("DELETE FROM profile_picture")
    abstract fun delete()
}
