/*
 * Stores and loads family apps and their per-vehicle app infos through the DAO, converting between
 * entities and domain models with the two mappers. Every operation runs inside withContext on the
 * injected dispatcher, so callers can use it from any coroutine. App infos are saved under a key
 * built from the app id and the vehicle, and are read back by filtering all stored infos on the
 * vehicle.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.local

import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.FamilyAppInfoMapper
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.FamilyAppMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class FamilyAppsLocalDataSourceImpl @Inject constructor (
    private val familyAppsDao: FamilyAppsDao,
    private val dispatcher: CoroutineDispatcher
) : FamilyAppsLocalDataSource {
    /**
     * Returns null rather than an empty list when the DAO yields null.
     */
    override suspend fun getApps(): List<FamilyApp>? = withContext(dispatcher) {
        familyAppsDao.loadFamilyApps()?.map {
            FamilyAppMapper.mapToDomain(it)
        }
    }

    override suspend fun getAppById(id: String): FamilyApp? = withContext(dispatcher) {
        familyAppsDao.loadFamilyAppById(id)?.let { FamilyAppMapper.mapToDomain(it) }
    }

    override suspend fun saveApps(familyApps: List<FamilyApp>) = withContext(dispatcher) {
        familyAppsDao.insertFamilyApps(familyApps.map { FamilyAppMapper.mapToEntity(it) })
    }

    override suspend fun getAppInfoList(finOrVin: String) = withContext(dispatcher) {
        // All stored infos are loaded and then filtered in memory; a null DAO result becomes an
        // empty list.
        familyAppsDao.loadFamilyAppInfos()?.filter { it.finOrVin == finOrVin }?.map {
            FamilyAppInfoMapper.mapToDomain(it)
        } ?: emptyList()
    }

    override suspend fun saveAppInfo(information: List<FamilyAppInfo>, finOrVin: String?) = withContext(dispatcher) {
        familyAppsDao.insertFamilyAppInfos(information.map {
            // App "a1" saved with finOrVin null gets key "a1_no_vehicle", and saved for "WDD1" it
            // gets "a1_WDD1", so one app can hold one info per vehicle.
            FamilyAppInfoMapper.mapToEntity(it, it.generatePrimaryKey(finOrVin), finOrVin)
        })
    }

    override suspend fun clear() = withContext(dispatcher) {
        familyAppsDao.deleteAllFamilyAppInfos()
        familyAppsDao.deleteAllFamilyApps()
    }

    // Key of an app info per vehicle; infos without a vehicle share one placeholder.
    private fun FamilyAppInfo.generatePrimaryKey(finOrVin: String?): String = "$appId${"_"}${finOrVin ?: NO_VEHICLE}"

    companion object {
        private const val NO_VEHICLE = "no_vehicle"
    }
}
