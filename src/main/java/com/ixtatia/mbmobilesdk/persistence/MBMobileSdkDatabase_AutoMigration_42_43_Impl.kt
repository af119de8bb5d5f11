/*
 * Upgrades command capabilities to version 43. It adds two child tables keyed by command id,
 * rebuilds command_capabilities_command by copy-and-swap, builds its unique index, and runs the
 * spec's post-migrate hook. The child tables reference unique_command_id, which stays the primary
 * key through the rebuild, so their foreign keys still name a valid parent key.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.ixtatia.mbmobilesdk.persistence.migration.AutoMigrationSpec42to43

internal class MBMobileSdkDatabase_AutoMigration_42_43_Impl : Migration(42, 43) {
  private val callback: AutoMigrationSpec = AutoMigrationSpec42to43()

  override fun migrate(connection: SQLiteConnection) {
    // The rebuild below does not copy this column, so after migration it is NULL in every row.
    connection.execSQL("ALTER TABLE `command_capabilities_command` ADD COLUMN `unavailability_reason_details` TEXT DEFAULT NULL")
    // The key is the pair of value and command_id, so a value can appear once per command. The
    // cascade removes these rows along with their command.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `command_capabilities_additional_information` (`value` TEXT NOT NULL, `command_id` TEXT NOT NULL, PRIMARY KEY(`value`, `command_id`), FOREIGN KEY(`command_id`) REFERENCES `command_capabilities_command`(`unique_command_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_command_capabilities_additional_information_command_id` ON `command_capabilities_additional_information` (`command_id`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `command_capabilities_unavailability_reasons` (`reason` TEXT NOT NULL, `command_id` TEXT NOT NULL, PRIMARY KEY(`reason`, `command_id`), FOREIGN KEY(`command_id`) REFERENCES `command_capabilities_command`(`unique_command_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_command_capabilities_unavailability_reasons_command_id` ON `command_capabilities_unavailability_reasons` (`command_id`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_command_capabilities_command` (`name` TEXT, `available` INTEGER, `unavailability_reason_details` TEXT, `unique_command_id` TEXT NOT NULL, `fin_or_vin` TEXT, PRIMARY KEY(`unique_command_id`))")
    // unavailability_reason is neither listed nor present in the new table, so its stored values
    // are discarded.
    connection.execSQL("INSERT INTO `_new_command_capabilities_command` (`name`,`available`,`unique_command_id`,`fin_or_vin`) SELECT `name`,`available`,`unique_command_id`,`fin_or_vin` FROM `command_capabilities_command`")
    connection.execSQL("DROP TABLE `command_capabilities_command`")
    connection.execSQL("ALTER TABLE `_new_command_capabilities_command` RENAME TO `command_capabilities_command`")
    // Built on the renamed table so the index belongs to the final table. Creation fails if two
    // existing rows share the same name and fin_or_vin, though rows with a NULL in either column
    // never count as duplicates.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_command_capabilities_command_name_fin_or_vin` ON `command_capabilities_command` (`name`, `fin_or_vin`)")
    callback.onPostMigrate(connection)
  }
}
