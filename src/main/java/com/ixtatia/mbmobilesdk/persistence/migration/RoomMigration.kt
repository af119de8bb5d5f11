/*
 * Hand-written Room migrations for version steps that need explicit SQL. Each object's migrate
 * runs its statements in order on the open database. They clear agreement data, rewrite stored
 * text values and add columns.
 */
package com.ixtatia.mbmobilesdk.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_7_8: Migration = object : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Deleting rows keeps each table and its schema and drops only the stored data.
        db.execSQL("DELETE FROM `user_agreements`")
        db.execSQL("DELETE FROM `user_agreement`")
        db.execSQL("DELETE FROM `agreement_caption`")
        db.execSQL("DELETE FROM `agreement_entry`")
        db.execSQL("DELETE FROM `agreement_checkbox`")
    }
}

val MIGRATION_9_10: Migration = object : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Rows holding 'G_GLASS' now read 'G_CLASS'; other values stay unchanged.
        db.execSQL("UPDATE `vehicle_capabilities` SET `doors_handle_type` = 'G_CLASS' WHERE `doors_handle_type` = 'G_GLASS'")
        // A NOT NULL column needs a DEFAULT so existing rows get '' when it is added.
        db.execSQL("ALTER TABLE `vehicle_image` ADD COLUMN `eTag` TEXT NOT NULL DEFAULT ''")
    }
}

val MIGRATION_26_27: Migration = object : Migration(26, 27) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Stored 'GEN20_X' values fall back to 'UNKNOWN'.
        db.execSQL("UPDATE `vehicle_capabilities` SET `head_unit_type` = 'UNKNOWN' WHERE `head_unit_type` = 'GEN20_X'")
    }
}

val MIGRATION_27_28: Migration = object : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("UPDATE `vehicle_info` SET `vehicle_connectivity` = 'UNKNOWN' WHERE `vehicle_connectivity` = 'ADAPTER'")
        // Nullable column with no value for existing rows, so they read null.
        db.execSQL("ALTER TABLE `vehicle_capabilities` ADD COLUMN `feature_nacs_to_ccs_adapter` INTEGER DEFAULT null")
    }
}
