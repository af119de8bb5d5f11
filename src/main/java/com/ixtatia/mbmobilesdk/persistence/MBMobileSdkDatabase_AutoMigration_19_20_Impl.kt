/*
 * Moves the schema from version 19 to 20 by adding one nullable text column to
 * vehicle_capabilities. Existing rows get null, and no data is copied.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MBMobileSdkDatabase_AutoMigration_19_20_Impl : Migration(19, 20) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `tire_pressure_monitoring_type` TEXT DEFAULT NULL")
  }
}
