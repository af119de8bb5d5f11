/*
 * Calls the Jumio backend through the retrofit api to fetch an SDK token and to report a workflow
 * execution reference. Each call sends a Bearer header built from the given auth token, plus
 * region and stage codes mapped from the names the IdentityDataProvider reports at call time. The
 * inherited request helper takes the api block and a second block that turns the response into the
 * AppResult value.
 */
package com.ixtatia.mbidentityproviderkit.network

import com.ixtatia.mbidentityproviderkit.entities.common.AppResult
import com.ixtatia.mbidentityproviderkit.entities.network.Region
import com.ixtatia.mbidentityproviderkit.entities.network.Stage
import com.ixtatia.mbidentityproviderkit.entities.network.fromAppFamilyRegion
import com.ixtatia.mbidentityproviderkit.entities.network.fromAppFamilyStage
import com.ixtatia.mbidentityproviderkit.kit.IdentityDataProvider
import com.ixtatia.mbidentityproviderkit.network.retrofit.BaseRetrofitDataSource
import com.ixtatia.mbidentityproviderkit.network.retrofit.JumioBackendApi
import com.ixtatia.mbloggerkit.MBLoggerKit

internal class BackendApiDatasourceImpl(
    private val api: JumioBackendApi,
    private val dataProvider: IdentityDataProvider
) : BaseRetrofitDataSource(), BackendApiDatasource {

    /**
     * Region and stage are looked up on each call, so a changed selection applies to the next
     * request.
     */
    override suspend fun getSDKToken(authToken: String): AppResult<String> = request({
        api.getSdkToken(
            bearerToken = "Bearer $authToken",
            mbRegion = mapRegion(dataProvider.selectedRegionName()).code,
            mbStage = mapStage(dataProvider.selectedStageName()).code
        )
    }) {
        it.sdkToken
    }

    override suspend fun sendJumioReference(
        authToken: String,
        workflowExecutionId: String
    ): AppResult<Unit> = request({
        val ciamId = dataProvider.ciamId()
        // An empty ciamId only logs a warning; the request is still sent with the empty value.
        if (ciamId.isEmpty()) {
            MBLoggerKit.w("ciamId is empty! Make sure user data is fetched.")
        }
        api.sendJumioReference(
            bearerToken = "Bearer $authToken",
            mbRegion = mapRegion(dataProvider.selectedRegionName()).code,
            mbStage = mapStage(dataProvider.selectedStageName()).code,
            referenceBody = JumioBackendApi.ReferenceBody(
                ciamId = ciamId,
                workflowExecutionId = workflowExecutionId
            )
        )
    }) {
        Unit
    }

    private fun mapRegion(regionName: String): Region = fromAppFamilyRegion(regionName)

    private fun mapStage(stageName: String): Stage = fromAppFamilyStage(stageName)
}
