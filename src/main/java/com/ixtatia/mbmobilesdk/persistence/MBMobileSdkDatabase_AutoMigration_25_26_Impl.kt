/*
 * Moves the schema from version 25 to 26 by creating vehicle_service_prerequisites, keyed by
 * missing data type and vehicle, with an index on fin_or_vin.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MBMobileSdkDatabase_AutoMigration_25_26_Impl : Migration(25, 26) {
  public override fun migrate(connection: SQLiteConnection) {
    // Unlike the capability child tables, fin_or_vin here has no foreign key, so nothing cascades
    // on delete.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_prerequisites` (`missing_data_type` TEXT NOT NULL, `title` TEXT, `description` TEXT, `legal_title` TEXT, `legal_text` TEXT, `fin_or_vin` TEXT NOT NULL, PRIMARY KEY(`missing_data_type`, `fin_or_vin`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_prerequisites_fin_or_vin` ON `vehicle_service_prerequisites` (`fin_or_vin`)")
  }
}
