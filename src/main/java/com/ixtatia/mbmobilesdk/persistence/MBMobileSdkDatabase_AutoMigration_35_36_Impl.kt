/*
 * Adds a non-null onboarding flag to user_agreement. A NOT NULL column needs a default, so every
 * existing row starts as false.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class MBMobileSdkDatabase_AutoMigration_35_36_Impl : Migration(35, 36) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `user_agreement` ADD COLUMN `is_onboarding_relevant` INTEGER NOT NULL DEFAULT false")
  }
}
