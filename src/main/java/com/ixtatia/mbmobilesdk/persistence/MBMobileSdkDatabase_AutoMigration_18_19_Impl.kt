/*
 * Rebuilds the vehicle_info table when moving from version 18 to 19. It creates a replacement
 * table with the new column set and copies every row across, column by column. It then drops the
 * old table, renames the replacement into place and hands the connection to the version spec for
 * follow-up work. The steps must run in this order: the copy needs both tables present, and the
 * rename needs the old name freed.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.ixtatia.mbmobilesdk.persistence.migration.AutoMigrationSpec18to19

public class MBMobileSdkDatabase_AutoMigration_18_19_Impl : Migration(18, 19) {
  /**
   * Spec whose onPostMigrate runs after the table swap. What it does is defined in
   * AutoMigrationSpec18to19.
   */
  private val callback: AutoMigrationSpec = AutoMigrationSpec18to19()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicle_info` (`fin_or_vin` TEXT NOT NULL, `vin` TEXT, `fin` TEXT, `licensePlate` TEXT, `model` TEXT, `assignment_state` TEXT, `trust_level` INTEGER, `baumuster` TEXT, `carline` TEXT, `vehicle_connectivity` TEXT, `can_receive_vAC` INTEGER, `vehicle_segment` TEXT, `is_owner` INTEGER, `indicator_imageUrl` TEXT, `temporarily_accessible` INTEGER, `accessible_until` INTEGER, `profile_sync_support` TEXT, `normalized_profile_control_support` TEXT, `authorization_type` TEXT, `paint_code` TEXT, `paint_description` TEXT, `upholstery_code` TEXT, `upholstery_description` TEXT, `line_code` TEXT, `line_description` TEXT, `fleet_id` INTEGER, PRIMARY KEY(`fin_or_vin`))")
    // Copies only the listed columns, so any old column not named here is not carried over. A row
    // with a null fin_or_vin would fail the NOT NULL primary key and abort the insert.
    connection.execSQL("INSERT INTO `_new_vehicle_info` (`fin_or_vin`,`vin`,`fin`,`licensePlate`,`model`,`assignment_state`,`trust_level`,`baumuster`,`carline`,`vehicle_connectivity`,`can_receive_vAC`,`vehicle_segment`,`is_owner`,`indicator_imageUrl`,`temporarily_accessible`,`accessible_until`,`profile_sync_support`,`normalized_profile_control_support`,`authorization_type`,`paint_code`,`paint_description`,`upholstery_code`,`upholstery_description`,`line_code`,`line_description`,`fleet_id`) SELECT `fin_or_vin`,`vin`,`fin`,`licensePlate`,`model`,`assignment_state`,`trust_level`,`baumuster`,`carline`,`vehicle_connectivity`,`can_receive_vAC`,`vehicle_segment`,`is_owner`,`indicator_imageUrl`,`temporarily_accessible`,`accessible_until`,`profile_sync_support`,`normalized_profile_control_support`,`authorization_type`,`paint_code`,`paint_description`,`upholstery_code`,`upholstery_description`,`line_code`,`line_description`,`fleet_id` FROM `vehicle_info`")
    // Dropping first frees the name vehicle_info. Renaming before the drop would fail because the
    // name is still taken.
    connection.execSQL("DROP TABLE `vehicle_info`")
    connection.execSQL("ALTER TABLE `_new_vehicle_info` RENAME TO `vehicle_info`")
    // Runs last, so the callback sees the finished vehicle_info table.
    callback.onPostMigrate(connection)
  }
}
