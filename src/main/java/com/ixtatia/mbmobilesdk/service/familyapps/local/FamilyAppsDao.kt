/*
 * Room access to stored family apps and app infos. Saving splits each CombinedFamilyApp into its
 * rows and stamps foreign keys onto the child rows before one REPLACE insert, all inside a single
 * transaction. Loading returns the combined objects. Each delete query clears one table.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.AppIdentifier
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.CombinedFamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.DeepLinkParameter
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.FamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.FamilyAppInfo
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.VehicleIdentifier

@Dao
abstract class FamilyAppsDao {

    /** Stores the apps with their deep links; each child row is linked to its app or deep link here. */
    @Transaction
    open fun insertFamilyApps(apps: List<CombinedFamilyApp>) {
        // Deep links get their app's appId first. onEach changes the objects in place, and these
        // same deep link objects are passed to the insert below.
        val deepLinks = apps.flatMap { app -> app.deepLinks.onEach { it.deepLink.familyAppId = app.familyApp.appId } }
        // Vehicle identifiers and parameters take their deep link's id, and app identifiers take
        // their app's appId. With REPLACE, a row that conflicts with a stored one overwrites it.
        insertFamilyApps(
            familyApps = apps.map { it.familyApp },
            deepLinks = deepLinks.map { it.deepLink },
            vehicleIdentifiers = deepLinks.flatMap { link -> link.vehicles.onEach { it.deepLinkId = link.deepLink.id } },
            deepLinkParameters = deepLinks.flatMap { link -> link.parameters.onEach { it.deepLinkId = link.deepLink.id } },
            appIdentifiers = apps.flatMap { app -> app.appIdentifiers.onEach { it.familyAppId = app.familyApp.appId } }
        )
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFamilyApps(
        familyApps: List<FamilyApp>,
        deepLinks: List<DeepLink>,
        vehicleIdentifiers: List<VehicleIdentifier>,
        deepLinkParameters: List<DeepLinkParameter>,
        appIdentifiers: List<AppIdentifier>
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFamilyAppInfos(familyAppInfos: List<FamilyAppInfo>)

    /**
     * Runs in a transaction, so each app and its related rows are read from one consistent state.
     */
    @Transaction
    @Query("SELECT * FROM family_app")
    abstract fun loadFamilyApps(): List<CombinedFamilyApp>

    /**
     * Null when no app has that app_id.
     */
    @Transaction
    @Query("SELECT * FROM family_app WHERE app_id = :appId")
    abstract fun loadFamilyAppById(appId: String): CombinedFamilyApp?

    @Query("SELECT * FROM family_app_info")
    abstract fun loadFamilyAppInfos(): List<FamilyAppInfo>

    @Query("DELETE FROM family_app")
    abstract fun deleteAllFamilyApps()

    @Query("DELETE FROM family_app_info")
    abstract fun deleteAllFamilyAppInfos()
}
