/*
 * Upgrades schema 12 to 13 by adding three nullable INTEGER feature columns to
 * vehicle_capabilities.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class MBMobileSdkDatabase_AutoMigration_12_13_Impl : Migration {
  public constructor() : super(12, 13)

  public override fun migrate(connection: SQLiteConnection) {
    // Each column defaults to NULL, so rows written before the upgrade hold NULL rather than 0
    // until they are rewritten.
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `feature_distronic_pro` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `feature_driver_assistance_package_high` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `feature_driver_assistance_package_plus` INTEGER DEFAULT NULL")
  }
}
