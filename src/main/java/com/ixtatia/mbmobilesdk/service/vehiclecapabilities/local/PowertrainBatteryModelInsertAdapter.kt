/*
 * Writes PowertrainBatteryModel entities into vehicle_capability_powertrain_battery_model, each
 * row holding one battery model string and its fin_or_vin. Room compiles the SQL from createQuery
 * and calls bind for each entity.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.PowertrainBatteryModel

internal class PowertrainBatteryModelInsertAdapter : EntityInsertAdapter<PowertrainBatteryModel>() {
	protected override fun createQuery(): String =
	    "INSERT OR REPLACE INTO `vehicle_capability_powertrain_battery_model` (`powertrain_battery_model`,`fin_or_vin`) VALUES (?,?)"

/**
 * Text is bound at positions 1 and 2 without null checks, in the column order of createQuery.
 */
protected override fun bind(statement: SQLiteStatement, entity: PowertrainBatteryModel) {
        statement.bindText(1, entity.powertrainBatteryModel)
        statement.bindText(2, entity.finOrVin)
	}
}
