/*
 * Adds a nullable unavailability_reason to command_capabilities_command. The 42-to-43 rebuild does
 * not carry this column into the new table.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class MBMobileSdkDatabase_AutoMigration_39_40_Impl : Migration(39, 40) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `command_capabilities_command` ADD COLUMN `unavailability_reason` TEXT DEFAULT NULL")
  }
}
