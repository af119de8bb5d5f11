/*
 * Fetches family-app data from two backend APIs and turns each response into a domain list wrapped
 * in an AsyncResult. Both methods take the same three steps: build a MappableRequestExecutor with
 * a mapping lambda, run the API call through execute, then convert with toAsyncResult. The only
 * state they share is the two injected API clients.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AppsApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.DeeplinkApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiApp
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeeplinksValue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo
import com.ixtatia.mbmobilesdk.service.familyapps.remotedata.mapper.apitodomain.FamilyAppInfoMapper
import com.ixtatia.mbmobilesdk.service.familyapps.remotedata.mapper.apitodomain.FamilyAppMapper

class FamilyAppsRemoteDataSourceImpl(private val appsApi: AppsApi,
                                     private val deeplinkApi: DeeplinkApi) : FamilyAppsRemoteDataSource {

    companion object {
        /**
         * Passed as the filter argument to getApps on every info request; callers cannot change
         * it.
         */
        private const val GET_APPS_FILTER = "others"
    }

    override suspend fun fetchFamilyAppInfo(finOrVin: String, countryCode: String): AsyncResult<List<FamilyAppInfo>, ResponseError<RequestError>> {
        // Maps each ApiApp to one FamilyAppInfo with FamilyAppInfoMapper, keeping the response
        // order; an empty list gives an empty result.
        return MappableRequestExecutor<List<ApiApp>, List<FamilyAppInfo>>(mapper = { apiFamilyApps -> apiFamilyApps.map { app -> FamilyAppInfoMapper.mapToDomain(app) } })
                .execute { appsApi.getApps(finOrVin = finOrVin, xMarketCountryCode = countryCode, filter = GET_APPS_FILTER) }
                .toAsyncResult()
    }

    override suspend fun fetchFamilyApps(countryCode: String): AsyncResult<List<FamilyApp>, ResponseError<RequestError>> {
        // Each map entry becomes one FamilyApp, with the entry key passed beside its value; list
        // order follows the map's iteration order.
        return MappableRequestExecutor<Map<String, ApiDeeplinksValue>, List<FamilyApp>>(mapper = { apiFamilyApps -> apiFamilyApps.entries.map { app -> FamilyAppMapper.mapToDomain(app.value, app.key) } })
                .execute { deeplinkApi.getDeeplinks(xMarketCountryCode = countryCode) }
                .toAsyncResult()
    }
}
