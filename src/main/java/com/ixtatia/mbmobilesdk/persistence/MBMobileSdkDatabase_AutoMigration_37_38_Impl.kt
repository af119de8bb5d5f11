/*
 * Adds two nullable columns to vehicle_service for version 38. Existing rows get NULL in both, so
 * readers must handle missing expiry data.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class MBMobileSdkDatabase_AutoMigration_37_38_Impl : Migration(37, 38) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_service` ADD COLUMN `expiry_date` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_service` ADD COLUMN `expires_soon` INTEGER DEFAULT NULL")
  }
}
