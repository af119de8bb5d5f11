/*
 * Upgrades the Room database schema from version 6 to 7 by rebuilding fifteen tables in the
 * copy-and-swap way SQLite needs. For each table it creates a `_new_` table with the target
 * columns, keys and foreign keys, copies every row across, drops the old table, renames the new
 * one into place and recreates its indexes. All tables are rebuilt in a fixed order on the one
 * connection passed in. Only after every table has its final name does migrate run a foreign key
 * check on each table that declares a foreign key. The spec held in callback gets its
 * onPostMigrate hook last, once those checks have passed.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.ixtatia.mbmobilesdk.persistence.migration.AutoMigrationSpec6to7

/**
 * Migration(6, 7) makes Room apply this step only when moving a database from version 6 to version
 * 7. The suppression silences the naming-style warning for the underscore-separated class name.
 */
@Suppress("CLASS_NAME_INCORRECT")
class MBMobileSdkDatabase_AutoMigration_6_7_Impl : Migration(6, 7) {
  /**
   * Its onPostMigrate runs after every rebuild and foreign key check below, so it sees the
   * version-7 tables under their final names and never runs if a check throws.
   */
  private val callback: AutoMigrationSpec = AutoMigrationSpec6to7()

  /**
   * Statements execute strictly in the written order on the given connection. Any statement that
   * fails, and any failed foreign key check, throws out of migrate before the remaining steps and
   * before callback runs.
   */
  override fun migrate(connection: SQLiteConnection) {
    // SQLite's ALTER TABLE cannot change the keys or foreign keys of an existing table, so each
    // table is re-created under a `_new_` name with the wanted definition. This one references
    // vehicle_service_prerequisite_option, which is itself rebuilt further down, so the reference
    // is only verified by the checks at the end.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicle_service_prerequisite_missing_field` (`value` TEXT NOT NULL, `prerequisite_option_id` TEXT NOT NULL, PRIMARY KEY(`value`, `prerequisite_option_id`), FOREIGN KEY(`prerequisite_option_id`) REFERENCES `vehicle_service_prerequisite_option`(`prerequisite_option_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // INSERT ... SELECT maps columns by position, not by name, so both column lists must stay in
    // the same order. A row with a NULL value or prerequisite_option_id, or two rows with the same
    // pair, would break the new NOT NULL or primary key rules and make this insert fail.
    connection.execSQL("INSERT INTO `_new_vehicle_service_prerequisite_missing_field` (`value`,`prerequisite_option_id`) SELECT `value`,`prerequisite_option_id` FROM `vehicle_service_prerequisite_missing_field`")
    // Dropping the old table also drops its indexes, which is why each index is created again
    // after the rename instead of being carried over.
    connection.execSQL("DROP TABLE `vehicle_service_prerequisite_missing_field`")
    // After the rename the table has its old name again, so queries and foreign keys that name
    // vehicle_service_prerequisite_missing_field reach the rebuilt copy.
    connection.execSQL("ALTER TABLE `_new_vehicle_service_prerequisite_missing_field` RENAME TO `vehicle_service_prerequisite_missing_field`")
    // Not unique: the primary key is (value, prerequisite_option_id), so an option can have several
    // missing fields.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_missing_field_prerequisite_option_id` ON `vehicle_service_prerequisite_missing_field` (`prerequisite_option_id`)")
    // The primary key is service_unique_id, not id, which is a plain INTEGER NOT NULL column.
    // vehicle_service_allowed_action and vehicle_service_right point their foreign keys at
    // service_unique_id, so it has to stay the primary key or be covered by a unique index.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicle_service` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `short_name` TEXT, `category_name` TEXT, `activation_status` TEXT, `desired_activation_status` TEXT, `actual_activation_status` TEXT, `virtual_activation_status` TEXT, `linkout_url` TEXT, `account_linkage_type` TEXT, `purchase_action` TEXT, `store_url` TEXT, `service_group_unique_id` TEXT NOT NULL, `service_unique_id` TEXT NOT NULL, PRIMARY KEY(`service_unique_id`), FOREIGN KEY(`service_group_unique_id`) REFERENCES `vehicle_service_group`(`service_group_unique_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_vehicle_service` (`id`,`name`,`description`,`short_name`,`category_name`,`activation_status`,`desired_activation_status`,`actual_activation_status`,`virtual_activation_status`,`linkout_url`,`account_linkage_type`,`purchase_action`,`store_url`,`service_group_unique_id`,`service_unique_id`) SELECT `id`,`name`,`description`,`short_name`,`category_name`,`activation_status`,`desired_activation_status`,`actual_activation_status`,`virtual_activation_status`,`linkout_url`,`account_linkage_type`,`purchase_action`,`store_url`,`service_group_unique_id`,`service_unique_id` FROM `vehicle_service`")
    connection.execSQL("DROP TABLE `vehicle_service`")
    connection.execSQL("ALTER TABLE `_new_vehicle_service` RENAME TO `vehicle_service`")
    // Serves lookups by group, including the scan of child rows that SQLite makes for ON DELETE
    // CASCADE when a vehicle_service_group row is deleted.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_service_group_unique_id` ON `vehicle_service` (`service_group_unique_id`)")
    // Images are keyed by the pair (image_url, service_group_unique_id). The same URL may
    // therefore appear once per group, but not twice within one group.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicle_service_image` (`image_url` TEXT NOT NULL, `image_type` TEXT, `image_e_tag` TEXT, `service_group_unique_id` TEXT NOT NULL, PRIMARY KEY(`image_url`, `service_group_unique_id`), FOREIGN KEY(`service_group_unique_id`) REFERENCES `vehicle_service_group`(`service_group_unique_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_vehicle_service_image` (`image_url`,`image_type`,`image_e_tag`,`service_group_unique_id`) SELECT `image_url`,`image_type`,`image_e_tag`,`service_group_unique_id` FROM `vehicle_service_image`")
    connection.execSQL("DROP TABLE `vehicle_service_image`")
    connection.execSQL("ALTER TABLE `_new_vehicle_service_image` RENAME TO `vehicle_service_image`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_image_service_group_unique_id` ON `vehicle_service_image` (`service_group_unique_id`)")
    // Refers to vehicle_service, which was rebuilt just above. Each row is one (value, service)
    // pair and is removed together with its service by ON DELETE CASCADE.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicle_service_allowed_action` (`value` TEXT NOT NULL, `service_unique_id` TEXT NOT NULL, PRIMARY KEY(`value`, `service_unique_id`), FOREIGN KEY(`service_unique_id`) REFERENCES `vehicle_service`(`service_unique_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_vehicle_service_allowed_action` (`value`,`service_unique_id`) SELECT `value`,`service_unique_id` FROM `vehicle_service_allowed_action`")
    connection.execSQL("DROP TABLE `vehicle_service_allowed_action`")
    connection.execSQL("ALTER TABLE `_new_vehicle_service_allowed_action` RENAME TO `vehicle_service_allowed_action`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_allowed_action_service_unique_id` ON `vehicle_service_allowed_action` (`service_unique_id`)")
    // The primary key is (name, prerequisite_id), yet the child table
    // vehicle_service_prerequisite_missing_field points at prerequisite_option_id, which is not a
    // key column.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicle_service_prerequisite_option` (`name` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, `prerequisite_option_id` TEXT NOT NULL, PRIMARY KEY(`name`, `prerequisite_id`), FOREIGN KEY(`prerequisite_id`) REFERENCES `vehicle_service_prerequisite`(`prerequisite_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_vehicle_service_prerequisite_option` (`name`,`prerequisite_id`,`prerequisite_option_id`) SELECT `name`,`prerequisite_id`,`prerequisite_option_id` FROM `vehicle_service_prerequisite_option`")
    connection.execSQL("DROP TABLE `vehicle_service_prerequisite_option`")
    connection.execSQL("ALTER TABLE `_new_vehicle_service_prerequisite_option` RENAME TO `vehicle_service_prerequisite_option`")
    // SQLite requires the parent columns of a foreign key to be the primary key or to be covered
    // by a unique index. This UNIQUE index is what makes the missing_field reference valid. If two
    // copied options share a prerequisite_option_id, for example both "opt-1", creating the index
    // fails and the migration throws.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_option_prerequisite_option_id` ON `vehicle_service_prerequisite_option` (`prerequisite_option_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_prerequisite_option_prerequisite_id` ON `vehicle_service_prerequisite_option` (`prerequisite_id`)")
    // Has the same two-column shape as vehicle_service_allowed_action: one row per (value,
    // service_unique_id) pair, removed together with its service.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicle_service_right` (`value` TEXT NOT NULL, `service_unique_id` TEXT NOT NULL, PRIMARY KEY(`value`, `service_unique_id`), FOREIGN KEY(`service_unique_id`) REFERENCES `vehicle_service`(`service_unique_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_vehicle_service_right` (`value`,`service_unique_id`) SELECT `value`,`service_unique_id` FROM `vehicle_service_right`")
    connection.execSQL("DROP TABLE `vehicle_service_right`")
    connection.execSQL("ALTER TABLE `_new_vehicle_service_right` RENAME TO `vehicle_service_right`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_vehicle_service_right_service_unique_id` ON `vehicle_service_right` (`service_unique_id`)")
    // Captions and checkboxes both hang off user_agreements.agreement_id, a parent table that this
    // migration leaves as it is.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_agreement_caption` (`id` TEXT NOT NULL, `agreement_id` TEXT NOT NULL, `caption` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`agreement_id`) REFERENCES `user_agreements`(`agreement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_agreement_caption` (`id`,`agreement_id`,`caption`) SELECT `id`,`agreement_id`,`caption` FROM `agreement_caption`")
    connection.execSQL("DROP TABLE `agreement_caption`")
    connection.execSQL("ALTER TABLE `_new_agreement_caption` RENAME TO `agreement_caption`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_agreement_caption_agreement_id` ON `agreement_caption` (`agreement_id`)")
    // consent_required is a nullable INTEGER, so a copied NULL stays NULL rather than becoming 0
    // or 1.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_agreement_checkbox` (`id` TEXT NOT NULL, `agreement_id` TEXT NOT NULL, `caption` TEXT NOT NULL, `consent_required` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`agreement_id`) REFERENCES `user_agreements`(`agreement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_agreement_checkbox` (`id`,`agreement_id`,`caption`,`consent_required`) SELECT `id`,`agreement_id`,`caption`,`consent_required` FROM `agreement_checkbox`")
    connection.execSQL("DROP TABLE `agreement_checkbox`")
    connection.execSQL("ALTER TABLE `_new_agreement_checkbox` RENAME TO `agreement_checkbox`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_agreement_checkbox_agreement_id` ON `agreement_checkbox` (`agreement_id`)")
    // Both foreign key columns are nullable, and SQLite does not check a foreign key whose child
    // value is NULL. An entry may therefore point at a caption, a checkbox, both or neither.
    // Deleting either parent row cascades to the entry.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_agreement_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `agreement_caption_id` TEXT, `agreement_checkbox_id` TEXT, `display_name` TEXT NOT NULL, `document_id` TEXT NOT NULL, FOREIGN KEY(`agreement_caption_id`) REFERENCES `agreement_caption`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`agreement_checkbox_id`) REFERENCES `agreement_checkbox`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // Copying id explicitly keeps the existing row ids. With AUTOINCREMENT SQLite records the
    // largest id inserted, so if the copied ids run from 1 to 12, the next new entry gets 13 or
    // higher.
    connection.execSQL("INSERT INTO `_new_agreement_entry` (`id`,`agreement_caption_id`,`agreement_checkbox_id`,`display_name`,`document_id`) SELECT `id`,`agreement_caption_id`,`agreement_checkbox_id`,`display_name`,`document_id` FROM `agreement_entry`")
    connection.execSQL("DROP TABLE `agreement_entry`")
    connection.execSQL("ALTER TABLE `_new_agreement_entry` RENAME TO `agreement_entry`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_agreement_entry_agreement_caption_id` ON `agreement_entry` (`agreement_caption_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_agreement_entry_agreement_checkbox_id` ON `agreement_entry` (`agreement_checkbox_id`)")
    // user_agreement_id points at user_agreements.agreement_id, the same parent used by the
    // caption and checkbox tables. Deleting that parent row cascades to the agreements here. Every
    // column outside the key and the NOT NULL text columns accepts NULL.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_agreement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_agreement_id` TEXT NOT NULL, `document_id` TEXT NOT NULL, `url` TEXT, `document_version` TEXT, `display_name` TEXT, `locale` TEXT, `country_code` TEXT, `content_type` TEXT NOT NULL, `file_path` TEXT, `accepted_by_user` TEXT NOT NULL, `subsystem` TEXT NOT NULL, `app_id` TEXT, `display_order` INTEGER, `category` TEXT, `display_location` TEXT, `implicit_consent` INTEGER, `description` TEXT, `mandatory` INTEGER, `language` TEXT, `general_user_agreement` INTEGER, `checkbox_text` TEXT, `title_text` TEXT, FOREIGN KEY(`user_agreement_id`) REFERENCES `user_agreements`(`agreement_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_user_agreement` (`id`,`user_agreement_id`,`document_id`,`url`,`document_version`,`display_name`,`locale`,`country_code`,`content_type`,`file_path`,`accepted_by_user`,`subsystem`,`app_id`,`display_order`,`category`,`display_location`,`implicit_consent`,`description`,`mandatory`,`language`,`general_user_agreement`,`checkbox_text`,`title_text`) SELECT `id`,`user_agreement_id`,`document_id`,`url`,`document_version`,`display_name`,`locale`,`country_code`,`content_type`,`file_path`,`accepted_by_user`,`subsystem`,`app_id`,`display_order`,`category`,`display_location`,`implicit_consent`,`description`,`mandatory`,`language`,`general_user_agreement`,`checkbox_text`,`title_text` FROM `user_agreement`")
    connection.execSQL("DROP TABLE `user_agreement`")
    connection.execSQL("ALTER TABLE `_new_user_agreement` RENAME TO `user_agreement`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_agreement_user_agreement_id` ON `user_agreement` (`user_agreement_id`)")
    // command_id refers to command_capabilities_command.unique_command_id. That parent keeps its
    // form in this migration, so only the child side is rebuilt.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_command_capabilities_capability_information` (`value` TEXT NOT NULL, `command_id` TEXT NOT NULL, PRIMARY KEY(`value`, `command_id`), FOREIGN KEY(`command_id`) REFERENCES `command_capabilities_command`(`unique_command_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_command_capabilities_capability_information` (`value`,`command_id`) SELECT `value`,`command_id` FROM `command_capabilities_capability_information`")
    connection.execSQL("DROP TABLE `command_capabilities_capability_information`")
    connection.execSQL("ALTER TABLE `_new_command_capabilities_capability_information` RENAME TO `command_capabilities_capability_information`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_command_capabilities_capability_information_command_id` ON `command_capabilities_capability_information` (`command_id`)")
    // Rebuilt before its parent command_capabilities_command_parameter, whose primary key
    // unique_parameter_id is the parent key. The link is confirmed only by the check at the end.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_command_capabilities_allowed_enum` (`value` TEXT NOT NULL, `parameter_id` TEXT NOT NULL, PRIMARY KEY(`value`, `parameter_id`), FOREIGN KEY(`parameter_id`) REFERENCES `command_capabilities_command_parameter`(`unique_parameter_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_command_capabilities_allowed_enum` (`value`,`parameter_id`) SELECT `value`,`parameter_id` FROM `command_capabilities_allowed_enum`")
    connection.execSQL("DROP TABLE `command_capabilities_allowed_enum`")
    connection.execSQL("ALTER TABLE `_new_command_capabilities_allowed_enum` RENAME TO `command_capabilities_allowed_enum`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_command_capabilities_allowed_enum_parameter_id` ON `command_capabilities_allowed_enum` (`parameter_id`)")
    // min_value, max_value and steps are REAL NOT NULL, so an old row with a NULL in any of them
    // stops the copy below.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_command_capabilities_command_parameter` (`parameter_name` TEXT, `min_value` REAL NOT NULL, `max_value` REAL NOT NULL, `steps` REAL NOT NULL, `allowed_bools` TEXT, `unique_parameter_id` TEXT NOT NULL, `command_id` TEXT NOT NULL, PRIMARY KEY(`unique_parameter_id`), FOREIGN KEY(`command_id`) REFERENCES `command_capabilities_command`(`unique_command_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_command_capabilities_command_parameter` (`parameter_name`,`min_value`,`max_value`,`steps`,`allowed_bools`,`unique_parameter_id`,`command_id`) SELECT `parameter_name`,`min_value`,`max_value`,`steps`,`allowed_bools`,`unique_parameter_id`,`command_id` FROM `command_capabilities_command_parameter`")
    connection.execSQL("DROP TABLE `command_capabilities_command_parameter`")
    connection.execSQL("ALTER TABLE `_new_command_capabilities_command_parameter` RENAME TO `command_capabilities_command_parameter`")
    // A SQLite unique index treats NULLs as distinct. Two parameters with a NULL parameter_name
    // under the same command_id are allowed, while two named "temp" under one command make this
    // statement fail.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_command_capabilities_command_parameter_parameter_name_command_id` ON `command_capabilities_command_parameter` (`parameter_name`, `command_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_command_capabilities_command_parameter_command_id` ON `command_capabilities_command_parameter` (`command_id`)")
    // country_locale_id is AUTOINCREMENT and is copied as it stands, so existing locale ids
    // survive and new ones continue above the largest copied id.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_country_locale` (`country_locale_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_id` TEXT NOT NULL, `code` TEXT, `name` TEXT, FOREIGN KEY(`country_id`) REFERENCES `country`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("INSERT INTO `_new_country_locale` (`country_locale_id`,`country_id`,`code`,`name`) SELECT `country_locale_id`,`country_id`,`code`,`name` FROM `country_locale`")
    connection.execSQL("DROP TABLE `country_locale`")
    connection.execSQL("ALTER TABLE `_new_country_locale` RENAME TO `country_locale`")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_country_locale_country_id` ON `country_locale` (`country_id`)")
    // vehicle_info declares no foreign key, so it gets no foreign key check below. Its only index
    // is the one SQLite builds for the TEXT primary key fin_or_vin.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_vehicle_info` (`fin_or_vin` TEXT NOT NULL, `vin` TEXT, `fin` TEXT, `licensePlate` TEXT, `model` TEXT, `assignment_state` TEXT, `trust_level` INTEGER, `baumuster` TEXT, `tire_pressure_monitoring_state` TEXT, `carline` TEXT, `data_collection_version` TEXT, `mopf` INTEGER, `tcu_hardware_version` TEXT, `windows_lift_count` TEXT, `vehicle_connectivity` TEXT, `can_receive_vAC` INTEGER, `tcu_software_version` TEXT, `vehicle_segment` TEXT, `is_owner` INTEGER, `indicator_imageUrl` TEXT, `temporarily_accessible` INTEGER, `accessible_until` INTEGER, `profile_sync_support` TEXT, `normalized_profile_control_support` TEXT, `authorization_type` TEXT, `paint_code` TEXT, `paint_description` TEXT, `upholstery_code` TEXT, `upholstery_description` TEXT, `line_code` TEXT, `line_description` TEXT, `fleet_id` INTEGER, PRIMARY KEY(`fin_or_vin`))")
    connection.execSQL("INSERT INTO `_new_vehicle_info` (`fin_or_vin`,`vin`,`fin`,`licensePlate`,`model`,`assignment_state`,`trust_level`,`baumuster`,`tire_pressure_monitoring_state`,`carline`,`data_collection_version`,`mopf`,`tcu_hardware_version`,`windows_lift_count`,`vehicle_connectivity`,`can_receive_vAC`,`tcu_software_version`,`vehicle_segment`,`is_owner`,`indicator_imageUrl`,`temporarily_accessible`,`accessible_until`,`profile_sync_support`,`normalized_profile_control_support`,`authorization_type`,`paint_code`,`paint_description`,`upholstery_code`,`upholstery_description`,`line_code`,`line_description`,`fleet_id`) SELECT `fin_or_vin`,`vin`,`fin`,`licensePlate`,`model`,`assignment_state`,`trust_level`,`baumuster`,`tire_pressure_monitoring_state`,`carline`,`data_collection_version`,`mopf`,`tcu_hardware_version`,`windows_lift_count`,`vehicle_connectivity`,`can_receive_vAC`,`tcu_software_version`,`vehicle_segment`,`is_owner`,`indicator_imageUrl`,`temporarily_accessible`,`accessible_until`,`profile_sync_support`,`normalized_profile_control_support`,`authorization_type`,`paint_code`,`paint_description`,`upholstery_code`,`upholstery_description`,`line_code`,`line_description`,`fleet_id` FROM `vehicle_info`")
    connection.execSQL("DROP TABLE `vehicle_info`")
    connection.execSQL("ALTER TABLE `_new_vehicle_info` RENAME TO `vehicle_info`")
    androidx.room.util.foreignKeyCheck(connection, "vehicle_service_prerequisite_missing_field")
    androidx.room.util.foreignKeyCheck(connection, "vehicle_service")
    androidx.room.util.foreignKeyCheck(connection, "vehicle_service_image")
    androidx.room.util.foreignKeyCheck(connection, "vehicle_service_allowed_action")
    androidx.room.util.foreignKeyCheck(connection, "vehicle_service_prerequisite_option")
    androidx.room.util.foreignKeyCheck(connection, "vehicle_service_right")
    androidx.room.util.foreignKeyCheck(connection, "agreement_caption")
    androidx.room.util.foreignKeyCheck(connection, "agreement_checkbox")
    androidx.room.util.foreignKeyCheck(connection, "agreement_entry")
    androidx.room.util.foreignKeyCheck(connection, "user_agreement")
    androidx.room.util.foreignKeyCheck(connection, "command_capabilities_capability_information")
    androidx.room.util.foreignKeyCheck(connection, "command_capabilities_allowed_enum")
    androidx.room.util.foreignKeyCheck(connection, "command_capabilities_command_parameter")
    androidx.room.util.foreignKeyCheck(connection, "country_locale")
    // Runs last, after every check has passed, and hands the spec the finished version-7 schema on
    // the same connection.
    callback.onPostMigrate(connection)
  }
}
