/*
 * Drops geo_coordinates and onboard_fence for version 39, then runs the spec's post-migrate hook
 * on the same connection after both are gone.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.ixtatia.mbmobilesdk.persistence.migration.AutoMigrationSpec38to39

internal class MBMobileSdkDatabase_AutoMigration_38_39_Impl : Migration(38, 39) {
  private val callback: AutoMigrationSpec = AutoMigrationSpec38to39()

  override fun migrate(connection: SQLiteConnection) {
    // Without IF EXISTS, a missing table aborts this step.
    connection.execSQL("DROP TABLE `geo_coordinates`")
    connection.execSQL("DROP TABLE `onboard_fence`")
    callback.onPostMigrate(connection)
  }
}
