/*
 * Maps each MerchantActivity to the search request's Activity value of the same name.
 */
package com.ixtatia.mbmobilesdk.service.merchants.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSearchOutletRequest
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.MerchantActivity

/**
 * Maps the activity a merchant search asks for.
 */
internal object ApiSearchOutletRequestActivityMapper {
    /**
     * The when is exhaustive, so a new MerchantActivity will not compile until it gets a branch
     * here.
     */
    fun mapToApi(activity: MerchantActivity): ApiSearchOutletRequest.Activity = when (activity) {
        MerchantActivity.SALES -> ApiSearchOutletRequest.Activity.SALES
        MerchantActivity.SERVICE -> ApiSearchOutletRequest.Activity.SERVICE
    }
}
