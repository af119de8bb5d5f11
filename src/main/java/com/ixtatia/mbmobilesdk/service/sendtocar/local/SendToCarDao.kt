/*
 * Room access to the stored send-to-car capabilities of each vehicle. insertCapabilities writes a
 * vehicle row with its capability and precondition rows. loadCapabilitiesByVin reads them back as
 * one CombinedSendToCarVehicle. The two delete queries name only the send_to_car_vehicle table.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.CombinedSendToCarVehicle
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarCapability
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarPrecondition
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarVehicle

/** The send-to-car capabilities of the vehicles; a vehicle row owns its capability and precondition rows. */
@Dao
abstract class SendToCarDao {

    /**
     * Runs as one transaction, so a failure part way leaves none of the three inputs half written.
     * REPLACE overwrites a row that conflicts with a stored one instead of failing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCapabilities(
        sendToCarVehicle: SendToCarVehicle,
        sendToCarCapabilities: List<SendToCarCapability>,
        sendToCarPreconditions: List<SendToCarPrecondition>
    )

    /**
     * Returns null when no vehicle row has this finOrVin; LIMIT 1 keeps the result to one row.
     */
    @Transaction
    @Query("SELECT * FROM send_to_car_vehicle WHERE fin_or_vin = :finOrVin LIMIT 1")
    abstract fun loadCapabilitiesByVin(finOrVin: String): CombinedSendToCarVehicle?

    @Query("DELETE FROM send_to_car_vehicle")
    abstract fun deleteAll()

    @Query("DELETE FROM send_to_car_vehicle WHERE fin_or_vin = :finOrVin")
    abstract fun deleteSendToCarVehicleByVin(finOrVin: String)
}
