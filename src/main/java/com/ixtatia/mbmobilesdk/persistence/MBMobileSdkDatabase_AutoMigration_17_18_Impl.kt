/*
 * Moves the schema from version 17 to 18 by adding one nullable text column to
 * vehicle_service_prerequisite, so existing rows read it as null.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MBMobileSdkDatabase_AutoMigration_17_18_Impl : Migration(17, 18) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_service_prerequisite` ADD COLUMN `video_url` TEXT DEFAULT NULL")
  }
}
