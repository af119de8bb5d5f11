/*
 * Contract for fetching family apps by country, and app infos by vehicle and country. Each call
 * returns an AsyncResult typed on the list and ResponseError<RequestError>.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo

interface FamilyAppsRemoteDataSource {
    suspend fun fetchFamilyAppInfo(finOrVin: String, countryCode: String): AsyncResult<List<FamilyAppInfo>, ResponseError<RequestError>>
    suspend fun fetchFamilyApps(countryCode: String): AsyncResult<List<FamilyApp>, ResponseError<RequestError>>
}
