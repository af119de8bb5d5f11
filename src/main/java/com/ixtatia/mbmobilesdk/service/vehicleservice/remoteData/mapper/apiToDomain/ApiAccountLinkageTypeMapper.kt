/*
 * Translates each backend account linkage type to the domain account type of the same name, one to
 * one.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAccountLinkageType
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType

internal object ApiAccountLinkageTypeMapper : ApiToDomainMapper<ApiAccountLinkageType, AccountType> {
    /**
     * The when has no else branch, so a new backend constant stops compilation until it is given a
     * domain counterpart.
     */
    override fun mapToDomain(input: ApiAccountLinkageType): AccountType = when (input) {
        ApiAccountLinkageType.MUSIC -> AccountType.MUSIC
        ApiAccountLinkageType.IN_CAR_OFFICE -> AccountType.IN_CAR_OFFICE
        ApiAccountLinkageType.IN_CAR_CALENDAR -> AccountType.IN_CAR_CALENDAR
        ApiAccountLinkageType.SMART_HOME -> AccountType.SMART_HOME
        ApiAccountLinkageType.UNKNOWN -> AccountType.UNKNOWN
    }
}
