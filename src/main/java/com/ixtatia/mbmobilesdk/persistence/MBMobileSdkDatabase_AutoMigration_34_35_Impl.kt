/*
 * Drops two tables for the 34-to-35 step, then runs the spec's post-migrate hook on the same
 * connection once both tables are gone.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.ixtatia.mbmobilesdk.persistence.migration.AutoMigrationSpec34to35

internal class MBMobileSdkDatabase_AutoMigration_34_35_Impl : Migration(34, 35) {
  private val callback: AutoMigrationSpec = AutoMigrationSpec34to35()

  override fun migrate(connection: SQLiteConnection) {
    // DROP TABLE has no IF EXISTS here, so a missing table makes the migration fail.
    connection.execSQL("DROP TABLE `avp_error_codes`")
    connection.execSQL("DROP TABLE `avp_booking_status`")
    callback.onPostMigrate(connection)
  }
}
