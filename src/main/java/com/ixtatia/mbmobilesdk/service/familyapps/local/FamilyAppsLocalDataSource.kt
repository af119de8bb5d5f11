/*
 * Contract for the on-device store of family apps, read all at once or by id, and of app info
 * lists kept per FIN or VIN.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.local

import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo

interface FamilyAppsLocalDataSource {
    suspend fun getApps(): List<FamilyApp>?
    suspend fun getAppById(id: String): FamilyApp?
    suspend fun saveApps(familyApps: List<FamilyApp>)
    suspend fun getAppInfoList(finOrVin: String): List<FamilyAppInfo>
    suspend fun saveAppInfo(information: List<FamilyAppInfo>, finOrVin: String?)
    suspend fun clear()
}
