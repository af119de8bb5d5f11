/*
 * Saves FuelType entities to vehicle_capability_fuel_types with one fuel type and one fin_or_vin
 * per row. A row clashing on a unique constraint is replaced.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.FuelType

internal class FuelTypeInsertAdapter : EntityInsertAdapter<FuelType>() {
	protected override fun createQuery(): String =
	    "INSERT OR REPLACE INTO `vehicle_capability_fuel_types` (`fuel_type`,`fin_or_vin`) VALUES (?,?)"

/**
 * Swapping these two indices would store the fin_or_vin in the fuel_type column without any error.
 */
protected override fun bind(statement: SQLiteStatement, entity: FuelType) {
        statement.bindText(1, entity.fuelType)
        statement.bindText(2, entity.finOrVin)
	}
}
