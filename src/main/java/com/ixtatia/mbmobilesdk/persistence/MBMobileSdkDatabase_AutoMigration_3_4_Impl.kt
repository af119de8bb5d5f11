/*
 * Upgrades from 3 to 4: adds a nullable climate-control flag to vehicle_capabilities and creates
 * the regional_information table.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class MBMobileSdkDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `feature_plugged_state_depending_pre_entry_climate_control` INTEGER DEFAULT NULL")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `regional_information` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `locale` TEXT NOT NULL, `country_code` TEXT NOT NULL, PRIMARY KEY(`title`))")
    // On top of the title primary key, this index allows at most one row for each pair of locale
    // and country_code.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_regional_information_locale_country_code` ON `regional_information` (`locale`, `country_code`)")
  }
}
