/*
 * Fetches regional information from the agreement API and maps it to the domain model, wrapped as
 * an AsyncResult that holds either the model or a response error. Each branch builds a
 * MappableRequestExecutor with its own response mapper, runs the API call through execute, then
 * converts the outcome with toAsyncResult. Both branches request the REGIONALINFORMATION
 * subsystem.
 */
package com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AgreementApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseV3
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserAgreementsResponseV2
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.model.RegionalInformation
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.mapper.ApiAgreementsResponseV3Mapper
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.mapper.ApiUserAgreementsResponseV2Mapper
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.ApiSubsystem
import javax.inject.Inject

class RegionalInformationRemoteDataSourceImpl @Inject constructor(
    private val agreementApi: AgreementApi,
    private val headerService: HeaderService
) : RegionalInformationRemoteDataSource {

    override suspend fun fetchRegionalInformationAwait(
        countryCode: String?,
        authorize: Boolean,
        ldssoAppId: String?,
        ldssoVersionId: String?,
        locale: String?
    ): AsyncResult<RegionalInformation, ResponseError<out RequestError>> {
        // authorize selects the endpoint. The user agreements V2 call sends only app id, app
        // version and subsystem, so countryCode and locale are ignored on that branch. The public
        // agreements V3 call also sends locale and address country.
        return if (authorize) {
            // The mapper lambda turns the V2 user agreements response into the domain model.
            MappableRequestExecutor<ApiUserAgreementsResponseV2, RegionalInformation> {
                ApiUserAgreementsResponseV2Mapper.mapToDomain(it)
            }.execute {
                agreementApi.getUserAgreementsV2(
                    ldssoAppId = ldssoAppId,
                    ldssoAppVersion = ldssoVersionId,
                    subsystem = ApiSubsystem.REGIONALINFORMATION.value
                )
            }.toAsyncResult()
        } else {
            // The V3 branch uses a separate mapper because its response type differs from the V2
            // one.
            MappableRequestExecutor<ApiAgreementsResponseV3, RegionalInformation> {
                ApiAgreementsResponseV3Mapper.mapToDomain(it)
            }.execute {
                agreementApi.getAgreementsV3(
                    xLocale = locale ?: headerService.getNetworkLocale(),
                    addressCountry = countryCode,
                    ldssoAppId = ldssoAppId,
                    ldssoAppVersion = ldssoVersionId,
                    subsystem = ApiSubsystem.REGIONALINFORMATION.value
                )
            }.toAsyncResult()
        }
    }
}
