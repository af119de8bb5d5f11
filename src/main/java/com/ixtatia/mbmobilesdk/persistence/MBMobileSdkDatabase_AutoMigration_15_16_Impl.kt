/*
 * Upgrades schema 15 to 16 by adding a nullable short_description TEXT column to vehicle_service;
 * existing rows hold NULL.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class MBMobileSdkDatabase_AutoMigration_15_16_Impl : Migration {
  public constructor() : super(15, 16)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_service` ADD COLUMN `short_description` TEXT DEFAULT NULL")
  }
}
