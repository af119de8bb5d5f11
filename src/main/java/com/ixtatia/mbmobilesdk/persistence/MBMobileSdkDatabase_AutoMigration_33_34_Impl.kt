/*
 * Adds a non-null checkbox_text_key to user_agreement. SQLite only accepts such a column with a
 * default, and existing rows take that default.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class MBMobileSdkDatabase_AutoMigration_33_34_Impl : Migration(33, 34) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `user_agreement` ADD COLUMN `checkbox_text_key` TEXT NOT NULL DEFAULT ''")
  }
}
