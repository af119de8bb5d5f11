/*
 * Moves the schema from version 1 to 2 by adding a child table that links battery model values to
 * a vehicle, plus an index on its foreign key column.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MBMobileSdkDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
  public override fun migrate(connection: SQLiteConnection) {
    // The composite key lets a vehicle hold several battery models, but each only once. Deletes of
    // the parent vehicle_capabilities row cascade to these rows.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_capability_powertrain_battery_model` (`powertrain_battery_model` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`powertrain_battery_model`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_capabilities`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_capability_powertrain_battery_model_fin_or_vin` ON `vehicle_capability_powertrain_battery_model` (`fin_or_vin`)")
  }
}
