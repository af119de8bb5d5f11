/*
 * Translates the product group an API dealer service reports into the domain DealerProductGroup
 * enum, one constant for each API constant.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiDealerOfferedService
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerProductGroup

internal object ApiDealerProductGroupMapper : ApiToDomainMapper<ApiDealerOfferedService.ProductGroup, DealerProductGroup> {

    /**
     * The when has no else branch, so a new API constant stops compilation until it is mapped
     * here.
     */
    override fun mapToDomain(input: ApiDealerOfferedService.ProductGroup): DealerProductGroup =
        when (input) {
            // Only the passenger-car constant changes name; VAN and UNKNOWN keep theirs.
            ApiDealerOfferedService.ProductGroup.PASSENGER_MINUS_CAR -> DealerProductGroup.PASSENGER_CAR
            ApiDealerOfferedService.ProductGroup.VAN -> DealerProductGroup.VAN
            ApiDealerOfferedService.ProductGroup.UNKNOWN -> DealerProductGroup.UNKNOWN
        }
}
