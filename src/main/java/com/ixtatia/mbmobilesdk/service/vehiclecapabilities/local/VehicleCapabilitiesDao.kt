package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.ChangeYearCode
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.CombinedVehicleCapabilities
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.DigitalKeyDevice
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.ElectricWindowLifts
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.FuelType
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.PowertrainBatteryModel
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.VehicleCapabilities
import kotlinx.coroutines.flow.Flow

@Dao
abstract class VehicleCapabilitiesDao {

  /**
   * Room loads the relation rows of CombinedVehicleCapabilities in the same transaction as the
   * parent row. The result is null when no row matches finOrVin.
   */
  @Transaction
  @Query("SELECT * FROM vehicle_capabilities WHERE fin_or_vin=:finOrVin")
  abstract fun loadCapabilitiesByVin(finOrVin: String): CombinedVehicleCapabilities?

  @Transaction
  @Query("SELECT * FROM vehicle_capabilities WHERE fin_or_vin=:finOrVin")
  abstract fun getCapabilitiesByVin(finOrVin: String): Flow<CombinedVehicleCapabilities?>

  /**
   * Stores the vehicle capabilities together with the linked entries,
   * replacing existing entries on conflict.
   *
   * @param capabilities which should be inserted into storage
   * @param fuelTypes which are implicitly linked to the capabilities by finOrVin
   * @param powertrainBatteryModels which are implicitly linked to the capabilities by finOrVin
   * @param changeYearCodes which are implicitly linked to the capabilities by finOrVin
   * @param digitalKeyDevice which are implicitly linked to the capabilities by finOrVin
   * @param electricWindowLifts which are implicitly linked to the capabilities by finOrVin
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertCapabilities(
    capabilities: VehicleCapabilities,
    fuelTypes: List<FuelType>,
    powertrainBatteryModels: List<PowertrainBatteryModel>,
    changeYearCodes: List<ChangeYearCode>,
    digitalKeyDevice: List<DigitalKeyDevice>,
    electricWindowLifts: List<ElectricWindowLifts>
  )

  @Query("DELETE FROM vehicle_capabilities WHERE fin_or_vin=:finOrVin")
  abstract fun deleteCapabilitiesByVin(finOrVin: String)

  /**
   * This statement deletes rows only from the vehicle_capabilities table and leaves the other
   * tables untouched.
   */
  @Query("DELETE FROM vehicle_capabilities")
  abstract fun deleteAllCapabilities()

  /**
   * REPLACE in insertCapabilities only overwrites rows whose keys conflict. Fuel types missing
   * from a new list stay stored unless they are removed here.
   */
  @Query("DELETE FROM vehicle_capability_fuel_types WHERE fin_or_vin=:finOrVin")
  abstract fun deleteFuelTypesPerVin(finOrVin: String)
}
