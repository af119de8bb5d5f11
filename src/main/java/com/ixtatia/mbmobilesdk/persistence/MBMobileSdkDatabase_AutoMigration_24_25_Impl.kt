/*
 * Moves the schema from version 24 to 25 by adding two child tables of vehicle_capabilities. One
 * holds digital key devices and the other electric window lifts, and each gets an index on
 * fin_or_vin.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MBMobileSdkDatabase_AutoMigration_24_25_Impl : Migration(24, 25) {
  public override fun migrate(connection: SQLiteConnection) {
    // The composite key allows each device value once per vehicle. Rows are deleted along with
    // their vehicle_capabilities parent.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_capability_digital_key_device` (`digital_key_device` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`digital_key_device`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_capabilities`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_capability_digital_key_device_fin_or_vin` ON `vehicle_capability_digital_key_device` (`fin_or_vin`)")
    // Built the same way as the digital key table, with the same cascade on delete.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_capability_electric_window_lifts` (`electric_window_lifts` TEXT NOT NULL, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`electric_window_lifts`, `fin_or_vin`), FOREIGN KEY(`fin_or_vin`) REFERENCES `vehicle_capabilities`(`fin_or_vin`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_capability_electric_window_lifts_fin_or_vin` ON `vehicle_capability_electric_window_lifts` (`fin_or_vin`)")
  }
}
