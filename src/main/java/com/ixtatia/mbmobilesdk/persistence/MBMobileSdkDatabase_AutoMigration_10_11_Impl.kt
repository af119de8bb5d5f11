/*
 * Upgrades schema 10 to 11 by adding two nullable TEXT columns to vehicle_dealer; existing rows
 * read NULL in both, so no data is copied or rewritten.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class MBMobileSdkDatabase_AutoMigration_10_11_Impl : Migration {
  public constructor() : super(10, 11)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_dealer` ADD COLUMN `status_name` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_dealer` ADD COLUMN `name_addition` TEXT DEFAULT NULL")
  }
}
