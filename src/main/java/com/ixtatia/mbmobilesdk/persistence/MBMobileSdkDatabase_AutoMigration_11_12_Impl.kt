/*
 * Upgrades schema 11 to 12 by adding a nullable model_year_code TEXT column to
 * vehicle_capabilities, which existing rows hold as NULL.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class MBMobileSdkDatabase_AutoMigration_11_12_Impl : Migration {
  public constructor() : super(11, 12)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `model_year_code` TEXT DEFAULT NULL")
  }
}
