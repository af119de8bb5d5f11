package com.ixtatia.mbmobilesdk.persistence.migration

import androidx.room.migration.AutoMigrationSpec

/**
 * Declares no renames or deletions, so Room migrates from the schema diff alone.
 */
class AutoMigrationSpec5to6 : AutoMigrationSpec
