/*
 * Resolves one missing-data type to the full Prerequisite whose type matches it, searching the
 * response's prerequisite list and handing the match to ApiPrerequisiteMapper.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiMissingDataType
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPrerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite

internal object ApiMissingDataTypeCombinedMapper {

    fun mapToDomain(apiMissingDataType: ApiMissingDataType?,
                    apiPrerequisites: List<ApiPrerequisite>?): Prerequisite {
        // Only the first match is used. A null list or no match yields a Prerequisite with type
        // UNKNOWN. A null type matches an entry whose type is also null.
        return apiPrerequisites?.firstOrNull { it.type == apiMissingDataType }?.let {
            ApiPrerequisiteMapper.mapToDomain(it)
        }?: Prerequisite(missingDataType = MissingDataType.UNKNOWN)
    }
}
