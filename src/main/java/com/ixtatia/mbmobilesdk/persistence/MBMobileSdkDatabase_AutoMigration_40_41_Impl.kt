/*
 * Adds a nullable charging_socket to vehicle_capabilities and a nullable name to vehicle_dealer.
 * Rows already present get NULL for both.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class MBMobileSdkDatabase_AutoMigration_40_41_Impl : Migration(40, 41) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `charging_socket` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_dealer` ADD COLUMN `name` TEXT DEFAULT NULL")
  }
}
