/*
 * Writes ChangeYearCode entities into vehicle_capability_change_year_code, one row per code and
 * fin_or_vin pair. A row that clashes with an existing one on a unique constraint replaces it.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.ChangeYearCode

internal class ChangeYearCodeInsertAdapter : EntityInsertAdapter<ChangeYearCode>() {
	protected override fun createQuery(): String =
	    "INSERT OR REPLACE INTO `vehicle_capability_change_year_code` (`change_year_code`,`fin_or_vin`) VALUES (?,?)"

/**
 * Positions follow the column order in createQuery: the code goes first and fin_or_vin second.
 */
protected override fun bind(statement: SQLiteStatement, entity: ChangeYearCode) {
        statement.bindText(1, entity.changeYearCode)
        statement.bindText(2, entity.finOrVin)
	}
}
