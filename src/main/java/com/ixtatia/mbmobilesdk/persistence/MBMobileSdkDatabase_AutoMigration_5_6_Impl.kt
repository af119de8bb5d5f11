/*
 * Moves vehicle_service_prerequisite to version 6. It first adds a status column, then rebuilds
 * the table with a composite key and a foreign key to vehicle_service. After the swap it adds a
 * unique index on prerequisite_id, checks foreign keys and, last, runs the spec's post-migrate
 * hook.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.ixtatia.mbmobilesdk.persistence.migration.AutoMigrationSpec5to6

internal class MBMobileSdkDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
  private val callback: AutoMigrationSpec = AutoMigrationSpec5to6()

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_service_prerequisite` ADD COLUMN `status` TEXT DEFAULT NULL")
    // Each prerequisite belongs to one service through service_unique_id, and deleting that
    // service deletes its prerequisites.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicle_service_prerequisite` (`missing_data_type` TEXT, `status` TEXT, `title` TEXT, `description` TEXT, `legal_title` TEXT, `legal_text` TEXT, `linkout_url` TEXT, `service_unique_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`service_unique_id`, `prerequisite_id`), FOREIGN KEY(`service_unique_id`) REFERENCES `vehicle_service`(`service_unique_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // status is not copied, but it was just added and holds NULL in every row, so nothing is lost.
    connection.execSQL("INSERT INTO `_new_vehicle_service_prerequisite` (`missing_data_type`,`title`,`description`,`legal_title`,`legal_text`,`linkout_url`,`service_unique_id`,`prerequisite_id`) SELECT `missing_data_type`,`title`,`description`,`legal_title`,`legal_text`,`linkout_url`,`service_unique_id`,`prerequisite_id` FROM `vehicle_service_prerequisite`")
    connection.execSQL("DROP TABLE `vehicle_service_prerequisite`")
    connection.execSQL("ALTER TABLE `_new_vehicle_service_prerequisite` RENAME TO `vehicle_service_prerequisite`")
    // prerequisite_id must be unique on its own even though the key is a pair. The checkbox table
    // from the 31-to-32 step references this column.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_prerequisite_id` ON `vehicle_service_prerequisite` (`prerequisite_id`)")
    // Throws if a copied row's service_unique_id has no matching vehicle_service row, so the
    // migration fails rather than leaving dangling rows.
    foreignKeyCheck(connection, "vehicle_service_prerequisite")
    callback.onPostMigrate(connection)
  }
}
