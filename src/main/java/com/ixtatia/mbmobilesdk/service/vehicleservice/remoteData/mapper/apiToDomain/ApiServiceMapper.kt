/*
 * Converts an API service into a domain Service, handing each nested field to its own mapper.
 * Missing or unmappable statuses and rights become UNKNOWN, and missing lists become empty. The
 * response-wide prerequisite list is passed in alongside the service. The service itself only
 * names the missing-data types it needs, and each name is looked up in that list.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPrerequisite
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiService
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceRight
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus

internal object ApiServiceMapper {

    @Suppress("LongMethod")
    fun mapToDomain(apiService: ApiService, apiPrerequisites: List<ApiPrerequisite>?): Service {
        // activationStatus fills three fields with the same mapped value: activationStatus,
        // actualActivationServiceStatus and virtualActivationServiceStatus.
        // desiredActivationStatus comes from desiredServiceStatus and is UNKNOWN when that is
        // null. Each prerequisite name yields one entry even without a match, with type UNKNOWN.
        return Service(
            id = apiService.id.toInt(),
            name = apiService.name,
            description = apiService.description,
            shortDescription = apiService.shortDescription,
            shortName = apiService.shortName,
            categoryName = apiService.categoryName,
            allowedActions = apiService.allowedActions?.map { ApiServiceActionsMapper.mapToDomain(it) } ?: emptyList(),
            activationStatus = ApiServiceStatusMapper.mapToDomain(apiService.activationStatus) ?: ServiceStatus.UNKNOWN,
            desiredActivationStatus = apiService.desiredServiceStatus?.let { ApiServiceStatusMapper.mapToDomain(it) } ?: ServiceStatus.UNKNOWN,
            actualActivationServiceStatus = ApiServiceStatusMapper.mapToDomain(apiService.activationStatus) ?: ServiceStatus.UNKNOWN,
            virtualActivationServiceStatus = ApiServiceStatusMapper.mapToDomain(apiService.activationStatus) ?: ServiceStatus.UNKNOWN,
            prerequisites = apiService.prerequisites?.map { apiMissingDataType ->
                ApiMissingDataTypeCombinedMapper.mapToDomain(apiMissingDataType, apiPrerequisites)
            } ?: emptyList(),
            rights = apiService.rights?.map {
                // An unmappable right becomes UNKNOWN rather than being dropped, so rights keeps
                // the same length as the API list.
                ApiServiceRightMapper.mapToDomain(it) ?: ServiceRight.UNKNOWN
            } ?: emptyList(),
            linkoutUrl = apiService.linkoutUrl,
            accountLinkageType = apiService.accountLinkageType?.let {
                // accountLinkageType and licenseInformation stay null when the API omits them,
                // unlike the status and list fields, which get UNKNOWN or empty defaults.
                ApiAccountLinkageTypeMapper.mapToDomain(it)
            },
            licenseInformation = apiService.licenseInformation?.let {
                ApiServiceLicenseInformationMapper.mapToDomain(it)
            },
            bannerUrl = apiService.bannerUrl
        )
    }

}
