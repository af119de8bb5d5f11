/*
 * Declares the Room access for the single cached user and its related rows. Multi-entity inserts
 * run as one transaction and replace on conflict. Reads return the first user row combined with
 * its relations, either once or as a flow, and the deletes clear whole tables.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.Address
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CombinedUser
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CommunicationPreferences
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.ConsumptionUnitOptions
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.User
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.UserAdaptionValues
import kotlinx.coroutines.flow.Flow

@Dao
public abstract class UserDao {

    /**
     * Every argument is written in one transaction, so a failure part-way stores none of them.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUser(
        user: User,
        address: Address,
        communicationPreferences: CommunicationPreferences?,
        unitPreferences: UnitPreferences?,
        consumptionUnitOptions: List<ConsumptionUnitOptions>,
        userAdaptionValues: UserAdaptionValues?
    )

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnitPreferences(
        unitPreferences: UnitPreferences,
        consumptionUnitOptions: List<ConsumptionUnitOptions>
    )

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAdaptionValues(
        adaptionValues: UserAdaptionValues
    )

    /**
     * LIMIT 1 with no ORDER BY returns a single row, or null when the table is empty.
     */
    @Transaction
    @Query("SELECT * FROM user LIMIT 1")
    abstract fun loadUser() : CombinedUser?

    @Transaction
    @Query("SELECT * FROM user LIMIT 1")
    abstract fun loadUserAsFlow() : Flow<CombinedUser?>

    @Query("DELETE FROM user")
    abstract fun deleteUser()

    /**
     * deleteUser runs no statement on this table, so the options need this separate delete.
     */
    @Query("DELETE FROM consumption_unit_options")
    abstract fun deleteConsumptionUnitOptions()

    /**
     * Changes only the pin status column of the row whose user_id matches; an unknown id updates
     * nothing.
     */
    @Query("UPDATE user SET user_pin_status = :userPinStatus WHERE user_id = :ciamId")
    abstract fun updateUserPinStatus(ciamId: String, userPinStatus: String)
}
