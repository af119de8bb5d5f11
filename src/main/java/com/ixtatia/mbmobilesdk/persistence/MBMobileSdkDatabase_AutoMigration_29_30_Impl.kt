/*
 * Moves the schema from version 29 to 30 by adding five nullable text columns to
 * vehicle_service_prerequisite. It then creates a category table that references that table by
 * prerequisite_id.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MBMobileSdkDatabase_AutoMigration_29_30_Impl : Migration(29, 30) {
  public override fun migrate(connection: SQLiteConnection) {
    // Each ALTER adds one column, because SQLite's ADD COLUMN takes a single column per statement.
    connection.execSQL("ALTER TABLE `vehicle_service_prerequisite` ADD COLUMN `service_details_title` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_service_prerequisite` ADD COLUMN `service_details_description` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_service_prerequisite` ADD COLUMN `service_details_banner_url` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_service_prerequisite` ADD COLUMN `service_details_dark_mode_banner_url` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `vehicle_service_prerequisite` ADD COLUMN `checkbox_text` TEXT DEFAULT NULL")
    // Rows get an auto-assigned id, so the same category may appear more than once for a
    // prerequisite. They are removed when their prerequisite row is deleted.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_prerequisite_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, FOREIGN KEY(`prerequisite_id`) REFERENCES `vehicle_service_prerequisite`(`prerequisite_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_category_prerequisite_id` ON `vehicle_service_prerequisite_category` (`prerequisite_id`)")
  }
}
