/*
 * Moves the schema from version 28 to 29 by adding two nullable text columns for user manual URLs
 * to vehicle_info. Existing rows get null.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MBMobileSdkDatabase_AutoMigration_28_29_Impl : Migration(28, 29) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_info` ADD COLUMN `user_manual_pdf_url` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_info` ADD COLUMN `user_manual_oom_url` TEXT DEFAULT NULL")
  }
}
