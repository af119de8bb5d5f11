/*
 * Copies the id, username, email and mobile number of a create-user response into
 * RegistrationData, with the response id used as the ciam id and no values converted.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCreateUserDataResponse
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.RegistrationData

internal object DomainRegistrationDataMapper : DomainMapper<ApiCreateUserDataResponse, RegistrationData> {
    override fun mapToDomain(input: ApiCreateUserDataResponse) = RegistrationData(
        ciamId = input.id,
        userName = input.username,
        email = input.email,
        mobilePhone = input.mobileNumber
    )
}
