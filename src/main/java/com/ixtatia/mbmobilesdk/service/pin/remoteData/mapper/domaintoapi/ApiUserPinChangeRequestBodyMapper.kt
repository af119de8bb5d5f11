package com.ixtatia.mbmobilesdk.service.pin.remoteData.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserPinChangeRequestBody

/**
 * Maps the pair of current and new PIN.
 */
internal object ApiUserPinChangeRequestBodyMapper {
    fun mapToApi(pins: Pair<String, String>) = ApiUserPinChangeRequestBody(currentPin = pins.first, newPin = pins.second)
}
