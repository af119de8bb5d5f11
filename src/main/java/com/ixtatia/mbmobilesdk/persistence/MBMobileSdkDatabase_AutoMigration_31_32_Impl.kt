/*
 * Moves the schema from 31 to 32: prerequisites gain a nullable payment_id, and a new checkbox
 * table is attached to them.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class MBMobileSdkDatabase_AutoMigration_31_32_Impl : Migration(31, 32) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_service_prerequisite` ADD COLUMN `payment_id` TEXT DEFAULT NULL")
    // Deleting a prerequisite also deletes its checkboxes through the cascade. The parent column
    // prerequisite_id has the unique index created in the 5-to-6 step.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_service_prerequisite_checkbox` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `mandatory` INTEGER, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`prerequisite_id`) REFERENCES `vehicle_service_prerequisite`(`prerequisite_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_checkbox_prerequisite_id` ON `vehicle_service_prerequisite_checkbox` (`prerequisite_id`)")
  }
}
