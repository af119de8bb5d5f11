/*
 * Upgrades schema 13 to 14 by creating a child table of change year codes per vehicle, linked to
 * vehicle_capabilities and indexed by fin_or_vin.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class MBMobileSdkDatabase_AutoMigration_13_14_Impl : Migration {
  public constructor() : super(13, 14)

  public override fun migrate(connection: SQLiteConnection) {
    // The composite key lets one vehicle hold several codes but each code only once; deleting a
    // vehicle_capabilities row deletes its codes through the cascade.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_capability_change_year_code` (`change_year_code` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`change_year_code`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_capabilities`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_capability_change_year_code_fin_or_vin` ON `vehicle_capability_change_year_code` (`fin_or_vin`)")
  }
}
