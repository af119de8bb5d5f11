/*
 * Moves the schema from version 22 to 23 by adding two nullable text columns, region and stage, to
 * synced_data. Existing rows get null in both.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MBMobileSdkDatabase_AutoMigration_22_23_Impl : Migration(22, 23) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `synced_data` ADD COLUMN `region` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `synced_data` ADD COLUMN `stage` TEXT DEFAULT NULL")
  }
}
