/*
 * Stores ElectricWindowLifts entities in vehicle_capability_electric_window_lifts, one row per
 * value and fin_or_vin. It uses INSERT OR REPLACE, so a clash on a unique constraint replaces the
 * old row.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.ElectricWindowLifts

internal class ElectricWindowLiftsInsertAdapter : EntityInsertAdapter<ElectricWindowLifts>() {
	protected override fun createQuery(): String =
	    "INSERT OR REPLACE INTO `vehicle_capability_electric_window_lifts` (`electric_window_lifts`,`fin_or_vin`) VALUES (?,?)"

/**
 * Bind positions match the column list: the window lift value goes at 1 and fin_or_vin at 2.
 */
protected override fun bind(statement: SQLiteStatement, entity: ElectricWindowLifts) {
        statement.bindText(1, entity.electricWindowLifts)
        statement.bindText(2, entity.finOrVin)
	}
}
