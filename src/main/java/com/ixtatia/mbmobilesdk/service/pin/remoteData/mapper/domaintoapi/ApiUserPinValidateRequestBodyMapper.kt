/*
 * Wraps the PIN the user entered, unchanged, into the body of the backend's PIN validation
 * request.
 */
package com.ixtatia.mbmobilesdk.service.pin.remoteData.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserPinValidateRequestBody

internal object ApiUserPinValidateRequestBodyMapper {
    fun mapToApi(pin: String) = ApiUserPinValidateRequestBody(givenPin = pin)
}
