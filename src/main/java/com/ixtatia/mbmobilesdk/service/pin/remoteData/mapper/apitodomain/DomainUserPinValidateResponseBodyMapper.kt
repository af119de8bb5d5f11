/*
 * Maps the PIN validation response to the domain. The result's string value goes through
 * UserPinValidationResult.forName, and the remaining retries are copied as they are, null
 * included.
 */
package com.ixtatia.mbmobilesdk.service.pin.remoteData.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserPinValidateResponseBody
import com.ixtatia.mbmobilesdk.service.pin.domain.model.UserPinValidationData
import com.ixtatia.mbmobilesdk.service.pin.domain.model.UserPinValidationResult

internal object DomainUserPinValidateResponseBodyMapper {
    fun mapToDomain(input: ApiUserPinValidateResponseBody) = UserPinValidationData(
        validationResult = UserPinValidationResult.forName(input.validationResult.value),
        remainingRetries = input.remainingRetries
    )
}
