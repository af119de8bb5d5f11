/*
 * Moves the schema from version 2 to 3 by dropping vehicle_service_handled_prerequisites and then
 * running the spec's post-migrate hook.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.ixtatia.mbmobilesdk.persistence.migration.AutoMigrationSpec2to3

public class MBMobileSdkDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
  private val callback: AutoMigrationSpec = AutoMigrationSpec2to3()

  public override fun migrate(connection: SQLiteConnection) {
    // Without IF EXISTS, this statement throws when the table is missing. All of its rows are
    // lost.
    connection.execSQL("DROP TABLE `vehicle_service_handled_prerequisites`")
    callback.onPostMigrate(connection)
  }
}
