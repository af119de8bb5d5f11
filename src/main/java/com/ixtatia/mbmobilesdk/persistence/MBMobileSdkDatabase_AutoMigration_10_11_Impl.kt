package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

internal class MBMobileSdkDatabase_AutoMigration_10_11_Impl : Migration {
  public constructor() : super(10, 11)

  public override fun migrate(connection: SQLiteConnection) {
    // SQLite adds one column per ALTER TABLE. Existing rows get NULL in both new columns.
    SQLite.execSQL(connection, "ALTER TABLE `vehicle_dealer` ADD COLUMN `status_name` TEXT DEFAULT NULL")
    SQLite.execSQL(connection, "ALTER TABLE `vehicle_dealer` ADD COLUMN `name_addition` TEXT DEFAULT NULL")
  }
}
