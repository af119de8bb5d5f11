/*
 * Runs no statements, so the step from 41 to 42 changes only the version number.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class MBMobileSdkDatabase_AutoMigration_41_42_Impl : Migration(41, 42) {
  override fun migrate(connection: SQLiteConnection) {
  }
}
