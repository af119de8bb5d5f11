/*
 * Translates API missing-data-type values into the domain MissingDataType enum through a fixed
 * lookup table. Each constant maps one-to-one, and anything without an entry falls back to
 * UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiMissingDataType
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType

internal object ApiMissingDataTypeMapper : ApiToDomainMapper<ApiMissingDataType, MissingDataType> {

    /**
     * Each API constant maps to the domain constant of the same name. A constant added to
     * ApiMissingDataType needs an entry here, otherwise it maps to UNKNOWN. That happens silently,
     * with no error.
     */
    private val map = mapOf(
        ApiMissingDataType.EMAIL to MissingDataType.EMAIL,
        ApiMissingDataType.MOBILE_PHONE to MissingDataType.MOBILE_PHONE,
        ApiMissingDataType.COMMUNICATION_PREFERENCE to MissingDataType.COMMUNICATION_PREFERENCE,
        ApiMissingDataType.SERVICE_DEALER to MissingDataType.SERVICE_DEALER,
        ApiMissingDataType.CHARGING_CONTRACT to MissingDataType.CHARGING_CONTRACT,
        ApiMissingDataType.IN_APP_CHARGING_CONTRACT to MissingDataType.IN_APP_CHARGING_CONTRACT,
        ApiMissingDataType.VODAFONE_CONTRACT to MissingDataType.VODAFONE_CONTRACT,
        ApiMissingDataType.TELEKOM_CONTRACT to MissingDataType.TELEKOM_CONTRACT,
        ApiMissingDataType.ADAS_VIDEO to MissingDataType.ADAS_VIDEO,
        ApiMissingDataType.ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL to MissingDataType.ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL,
        ApiMissingDataType.ADAS_LEVEL2_PLUSPLUS_DRIVING_TUTORIAL to MissingDataType.ADAS_LEVEL2_PLUSPLUS_DRIVING_TUTORIAL,
        ApiMissingDataType.ADAS_PARKING_TUTORIAL to MissingDataType.ADAS_PARKING_TUTORIAL,
        ApiMissingDataType.ACCOUNT_VERIFIED to MissingDataType.ACCOUNT_VERIFIED,
        ApiMissingDataType.CONNECT_TOU_GENERAL to MissingDataType.CONNECT_TOU_GENERAL,
        ApiMissingDataType.CONNECT_TOU_GOOGLE to MissingDataType.CONNECT_TOU_GOOGLE,
        ApiMissingDataType.CONNECT_TOU_ON_DEMAND_FEATURE to MissingDataType.CONNECT_TOU_ON_DEMAND_FEATURE,
        ApiMissingDataType.HANDOVER_DATE to MissingDataType.HANDOVER_DATE,
        ApiMissingDataType.UNKNOWN to MissingDataType.UNKNOWN
    )
    /**
     * The result is never null. Any input missing from map, such as a new API constant, yields
     * UNKNOWN instead of failing, and callers that wrap this in a null check never see that branch
     * taken.
     */
    override fun mapToDomain(input: ApiMissingDataType): MissingDataType {
        return map[input] ?: MissingDataType.UNKNOWN
    }
}
