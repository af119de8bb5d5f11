/*
 * Upgrades schema 16 to 17 by rebuilding vehicle_info through a new table: create it, copy each
 * listed column across, drop the old table and rename the new one into place. It then runs the
 * post-migrate step of AutoMigrationSpec16to17. The table definition and column list match those
 * of the 14 to 15 rebuild, so the structure stays at the same 30 columns with fin_or_vin as the
 * primary key.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.ixtatia.mbmobilesdk.persistence.migration.AutoMigrationSpec16to17

internal class MBMobileSdkDatabase_AutoMigration_16_17_Impl : Migration {
  private val callback: AutoMigrationSpec = AutoMigrationSpec16to17()

  public constructor() : super(16, 17)

  public override fun migrate(connection: SQLiteConnection) {
    // fin_or_vin is NOT NULL and the primary key, so the copy below fails if the old table holds a
    // NULL or duplicate fin_or_vin.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicle_info` (`fin_or_vin` TEXT NOT NULL, `vin` TEXT, `fin` TEXT, `licensePlate` TEXT, `model` TEXT, `assignment_state` TEXT, `trust_level` INTEGER, `baumuster` TEXT, `tire_pressure_monitoring_state` TEXT, `carline` TEXT, `data_collection_version` TEXT, `mopf` INTEGER, `windows_lift_count` TEXT, `vehicle_connectivity` TEXT, `can_receive_vAC` INTEGER, `vehicle_segment` TEXT, `is_owner` INTEGER, `indicator_imageUrl` TEXT, `temporarily_accessible` INTEGER, `accessible_until` INTEGER, `profile_sync_support` TEXT, `normalized_profile_control_support` TEXT, `authorization_type` TEXT, `paint_code` TEXT, `paint_description` TEXT, `upholstery_code` TEXT, `upholstery_description` TEXT, `line_code` TEXT, `line_description` TEXT, `fleet_id` INTEGER, PRIMARY KEY(`fin_or_vin`))")
    connection.execSQL("INSERT INTO `_new_vehicle_info` (`fin_or_vin`,`vin`,`fin`,`licensePlate`,`model`,`assignment_state`,`trust_level`,`baumuster`,`tire_pressure_monitoring_state`,`carline`,`data_collection_version`,`mopf`,`windows_lift_count`,`vehicle_connectivity`,`can_receive_vAC`,`vehicle_segment`,`is_owner`,`indicator_imageUrl`,`temporarily_accessible`,`accessible_until`,`profile_sync_support`,`normalized_profile_control_support`,`authorization_type`,`paint_code`,`paint_description`,`upholstery_code`,`upholstery_description`,`line_code`,`line_description`,`fleet_id`) SELECT `fin_or_vin`,`vin`,`fin`,`licensePlate`,`model`,`assignment_state`,`trust_level`,`baumuster`,`tire_pressure_monitoring_state`,`carline`,`data_collection_version`,`mopf`,`windows_lift_count`,`vehicle_connectivity`,`can_receive_vAC`,`vehicle_segment`,`is_owner`,`indicator_imageUrl`,`temporarily_accessible`,`accessible_until`,`profile_sync_support`,`normalized_profile_control_support`,`authorization_type`,`paint_code`,`paint_description`,`upholstery_code`,`upholstery_description`,`line_code`,`line_description`,`fleet_id` FROM `vehicle_info`")
    // Dropping first frees the vehicle_info name; swapping this step with the rename would make
    // the rename fail.
    connection.execSQL("DROP TABLE `vehicle_info`")
    connection.execSQL("ALTER TABLE `_new_vehicle_info` RENAME TO `vehicle_info`")
    // Runs last, once vehicle_info has its final name, so the spec's work operates on the rebuilt
    // table.
    callback.onPostMigrate(connection)
  }
}
