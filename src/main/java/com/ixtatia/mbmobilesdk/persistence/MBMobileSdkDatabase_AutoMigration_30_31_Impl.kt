/*
 * Moves the schema from version 30 to 31 by adding five nullable columns to vehicle_capabilities.
 * They are a raw head unit software version, three power values and one integer flag.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MBMobileSdkDatabase_AutoMigration_30_31_Impl : Migration(30, 31) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `head_unit_software_version_raw` TEXT DEFAULT NULL")
    // The power columns are REAL so they can hold fractional values. All five new columns default
    // to null for existing rows.
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `ac_max_charging_power` REAL DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `dc_max_charging_power` REAL DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `dc_max_discharging_power` REAL DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `feature_hybrid_encrypted_picture_transfer` INTEGER DEFAULT NULL")
  }
}
