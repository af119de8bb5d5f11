/*
 * Moves the schema from version 20 to 21 by adding one nullable integer column to
 * vehicle_capabilities. Existing rows read it as null.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MBMobileSdkDatabase_AutoMigration_20_21_Impl : Migration(20, 21) {
  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `feature_twin_tire` INTEGER DEFAULT NULL")
  }
}
