/*
 * Declares the database operations for fleets and their company and fleet roles: batch inserts
 * that replace on conflict, a delete-then-insert refresh, reads that pair each fleet with both
 * role lists (once or as a Flow), and deletes of all fleets or one.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.CombinedFleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.Fleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.FleetCompanyRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.FleetRole
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FleetDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(fleets: List<Fleet>, companyRole: List<FleetCompanyRole>, fleetRole: List<FleetRole>)

    @Transaction
    open fun clearAndInsert(fleets: List<Fleet>, companyRole: List<FleetCompanyRole>, fleetRole: List<FleetRole>) {
        deleteAll()
        insert(fleets, companyRole, fleetRole)
    }

    @Transaction
    @Query("SELECT * FROM fleet")
    abstract fun load(): List<CombinedFleet>

    @Transaction
    @Query("SELECT * FROM fleet")
    abstract fun loadAsFlow(): Flow<List<CombinedFleet>>

    @Transaction
    @Query("DELETE FROM fleet")
    abstract fun deleteAll()

    @Transaction
    @Query("DELETE FROM fleet WHERE fleet_id = :fleetId")
    abstract fun deleteFleet(fleetId: Int)
}
