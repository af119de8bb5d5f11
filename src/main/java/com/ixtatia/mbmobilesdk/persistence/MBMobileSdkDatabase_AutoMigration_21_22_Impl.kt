/*
 * Moves the schema from version 21 to 22 by creating new tables. These are a synced-data table, a
 * family app table with child tables for deep links and app identifiers, deep link children for
 * vehicle identifiers and parameters, and a standalone family_app_info table. Parent tables are
 * created before the tables that reference them, and each foreign key column gets its own index.
 * Every statement uses IF NOT EXISTS, so a table or index already present is left as it is.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MBMobileSdkDatabase_AutoMigration_21_22_Impl : Migration(21, 22) {
  public override fun migrate(connection: SQLiteConnection) {
    // AUTOINCREMENT makes SQLite assign ids that are never reused, even after rows are deleted.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `synced_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `access_token` TEXT)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `family_app` (`app_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `scheme` TEXT NOT NULL, `iconUrl` TEXT, `storeLink` TEXT, `marketingLink` TEXT, `showInMenuBar` INTEGER NOT NULL, `app_type` TEXT, PRIMARY KEY(`app_id`))")
    // Deleting a family_app row cascades to its deep links, and from there to their vehicle
    // identifiers and parameters.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `deep_link` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `scheme` TEXT NOT NULL, `host` TEXT, `iconUrl` TEXT, `family_app_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`family_app_id`) REFERENCES `family_app`(`app_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_deep_link_family_app_id` ON `deep_link` (`family_app_id`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `deep_link_vehicle_identifier` (`vehicleIdentifier` TEXT NOT NULL, `deep_link_id` TEXT NOT NULL, PRIMARY KEY(`deep_link_id`, `vehicleIdentifier`), FOREIGN KEY(`deep_link_id`) REFERENCES `deep_link`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_deep_link_vehicle_identifier_deep_link_id` ON `deep_link_vehicle_identifier` (`deep_link_id`)")
    // The key pair (deep_link_id, key) allows one value per parameter name for each deep link.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `deep_link_parameter` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `deep_link_id` TEXT NOT NULL, PRIMARY KEY(`deep_link_id`, `key`), FOREIGN KEY(`deep_link_id`) REFERENCES `deep_link`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_deep_link_parameter_deep_link_id` ON `deep_link_parameter` (`deep_link_id`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `family_app_identifier` (`appIdentifier` TEXT NOT NULL, `family_app_id` TEXT NOT NULL, PRIMARY KEY(`family_app_id`, `appIdentifier`), FOREIGN KEY(`family_app_id`) REFERENCES `family_app`(`app_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_family_app_identifier_family_app_id` ON `family_app_identifier` (`family_app_id`)")
    // This table has no foreign key, so its rows are not removed when a family app or vehicle is
    // deleted.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `family_app_info` (`appId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `scheme` TEXT NOT NULL, `iconUrl` TEXT, `storeLink` TEXT, `id` TEXT NOT NULL, `finOrVin` TEXT, PRIMARY KEY(`id`))")
  }
}
