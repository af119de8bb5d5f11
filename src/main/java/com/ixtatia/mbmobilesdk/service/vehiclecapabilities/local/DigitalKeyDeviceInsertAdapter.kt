/*
 * Writes DigitalKeyDevice entities into vehicle_capability_digital_key_device as device and
 * fin_or_vin pairs. INSERT OR REPLACE overwrites a clashing row instead of failing the insert.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity.DigitalKeyDevice

internal class DigitalKeyDeviceInsertAdapter : EntityInsertAdapter<DigitalKeyDevice>() {
	protected override fun createQuery(): String =
	    "INSERT OR REPLACE INTO `vehicle_capability_digital_key_device` (`digital_key_device`,`fin_or_vin`) VALUES (?,?)"

/**
 * Both values bind as text with no null branch, at positions 1 and 2.
 */
protected override fun bind(statement: SQLiteStatement, entity: DigitalKeyDevice) {
        statement.bindText(1, entity.digitalKeyDevice)
        statement.bindText(2, entity.finOrVin)
	}
}
