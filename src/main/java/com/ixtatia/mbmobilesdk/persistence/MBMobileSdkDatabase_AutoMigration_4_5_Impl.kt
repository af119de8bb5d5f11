/*
 * Adds a nullable tcu_type text column to vehicle_capabilities. Existing rows read NULL until the
 * column is written.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class MBMobileSdkDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `tcu_type` TEXT DEFAULT NULL")
  }
}
