/*
 * Upgrades the Room schema from version 8 to 9 by adding a nullable `banner_url` text column to
 * `vehicle_service`.
 */
package com.ixtatia.mbmobilesdk.persistence

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class MBMobileSdkDatabase_AutoMigration_8_9_Impl : Migration(8, 9) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `vehicle_service` ADD COLUMN `banner_url` TEXT DEFAULT NULL")
    }
}
