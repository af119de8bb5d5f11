/*
 * Provides Room access to each vehicle's stored user management: one row per vehicle, plus user
 * and profile rows tied to it by fin_or_vin. insert writes all three in one transaction, and the
 * load returns them combined.
 */
package com.ixtatia.mbmobilesdk.service.usermanagement.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.CombinedVehicleUserManagement
import com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleAssignedUser
import com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleLocalProfile
import com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleUserManagement

@Dao
abstract class UserManagementDao {

    /**
     * REPLACE overwrites conflicting rows instead of failing, so the same data can be inserted
     * again.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(
        vehicleUserManagement: VehicleUserManagement,
        users: List<VehicleAssignedUser>,
        profiles: List<VehicleLocalProfile>
    )

    @Transaction
    @Query("SELECT * FROM vehicle_user_management WHERE fin_or_vin = :finOrVin")
    abstract fun loadUserManagementByVin(finOrVin: String): CombinedVehicleUserManagement?

    @Query("UPDATE vehicle_assigned_users SET status = :status, valid_until = null WHERE fin_or_vin = :finOrVin AND authorization_id = :authorizationId")
    abstract fun updateUserStatus(finOrVin: String, authorizationId: String, status: String)

    @Query("DELETE FROM vehicle_user_management WHERE fin_or_vin = :finOrVin")
    abstract fun deleteUserManagement(finOrVin: String)

    /**
     * Removes one user row only; the vehicle row and its profiles stay.
     */
    @Query("DELETE FROM vehicle_assigned_users WHERE fin_or_vin = :finOrVin AND authorization_id = :authId")
    abstract fun deleteUser(finOrVin: String, authId: String)

    @Query("DELETE FROM vehicle_user_management")
    abstract fun deleteAll()
}
