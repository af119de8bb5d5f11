/*
 * Moves the schema from version 23 to 24 by rebuilding synced_data with only id, region and stage,
 * which leaves access_token behind. It then calls the spec's post-migrate hook.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.ixtatia.mbmobilesdk.persistence.migration.AutoMigrationSpec23to24

public class MBMobileSdkDatabase_AutoMigration_23_24_Impl : Migration(23, 24) {
  private val callback: AutoMigrationSpec = AutoMigrationSpec23to24()

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_synced_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `region` TEXT, `stage` TEXT)")
    // Ids are copied unchanged, so existing rows keep their keys in the new table.
    connection.execSQL("INSERT INTO `_new_synced_data` (`id`,`region`,`stage`) SELECT `id`,`region`,`stage` FROM `synced_data`")
    connection.execSQL("DROP TABLE `synced_data`")
    connection.execSQL("ALTER TABLE `_new_synced_data` RENAME TO `synced_data`")
    callback.onPostMigrate(connection)
  }
}
