/*
 * Wraps the new PIN, unchanged, into the body of the backend's PIN creation request.
 */
package com.ixtatia.mbmobilesdk.service.pin.remoteData.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserPinCreateRequestBody

internal object ApiUserPinCreateRequestBodyMapper {
    fun mapToApi(pin: String) = ApiUserPinCreateRequestBody(newPin = pin)
}
