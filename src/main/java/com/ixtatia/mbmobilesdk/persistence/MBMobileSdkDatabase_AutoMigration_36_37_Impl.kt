/*
 * Rebuilds vehicle_info for version 37 by copy-and-swap: create a new table, copy the rows, drop
 * the old table, rename the new one into place, then run the spec's post-migrate hook. The order
 * matters because the rename needs the old name to be free, and the hook should see the final
 * schema.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.ixtatia.mbmobilesdk.persistence.migration.AutoMigrationSpec36to37

internal class MBMobileSdkDatabase_AutoMigration_36_37_Impl : Migration(36, 37) {
  /**
   * Created once with the migration object, and its onPostMigrate is the last call in migrate.
   */
  private val callback: AutoMigrationSpec = AutoMigrationSpec36to37()

  override fun migrate(connection: SQLiteConnection) {
    // Only fin_or_vin is NOT NULL and it is the primary key; every other column is nullable, so a
    // row copies as long as its key is present and distinct.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicle_info` (`fin_or_vin` TEXT NOT NULL, `vin` TEXT, `fin` TEXT, `licensePlate` TEXT, `model` TEXT, `assignment_state` TEXT, `trust_level` INTEGER, `baumuster` TEXT, `carline` TEXT, `vehicle_connectivity` TEXT, `can_receive_vAC` INTEGER, `vehicle_segment` TEXT, `is_owner` INTEGER, `indicator_imageUrl` TEXT, `temporarily_accessible` INTEGER, `accessible_until` INTEGER, `profile_sync_support` TEXT, `authorization_type` TEXT, `paint_code` TEXT, `paint_description` TEXT, `upholstery_code` TEXT, `upholstery_description` TEXT, `line_code` TEXT, `line_description` TEXT, `fleet_id` INTEGER, `user_manual_pdf_url` TEXT, `user_manual_oom_url` TEXT, PRIMARY KEY(`fin_or_vin`))")
    // Only the named columns are carried over, so any other column of the old table is left
    // behind. If a named column is missing from the old table, the statement fails.
    connection.execSQL("INSERT INTO `_new_vehicle_info` (`fin_or_vin`,`vin`,`fin`,`licensePlate`,`model`,`assignment_state`,`trust_level`,`baumuster`,`carline`,`vehicle_connectivity`,`can_receive_vAC`,`vehicle_segment`,`is_owner`,`indicator_imageUrl`,`temporarily_accessible`,`accessible_until`,`profile_sync_support`,`authorization_type`,`paint_code`,`paint_description`,`upholstery_code`,`upholstery_description`,`line_code`,`line_description`,`fleet_id`,`user_manual_pdf_url`,`user_manual_oom_url`) SELECT `fin_or_vin`,`vin`,`fin`,`licensePlate`,`model`,`assignment_state`,`trust_level`,`baumuster`,`carline`,`vehicle_connectivity`,`can_receive_vAC`,`vehicle_segment`,`is_owner`,`indicator_imageUrl`,`temporarily_accessible`,`accessible_until`,`profile_sync_support`,`authorization_type`,`paint_code`,`paint_description`,`upholstery_code`,`upholstery_description`,`line_code`,`line_description`,`fleet_id`,`user_manual_pdf_url`,`user_manual_oom_url` FROM `vehicle_info`")
    connection.execSQL("DROP TABLE `vehicle_info`")
    // Runs after the drop because the target name must be free.
    connection.execSQL("ALTER TABLE `_new_vehicle_info` RENAME TO `vehicle_info`")
    callback.onPostMigrate(connection)
  }
}
