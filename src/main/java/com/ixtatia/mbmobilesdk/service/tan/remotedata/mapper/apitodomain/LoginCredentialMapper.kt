package com.ixtatia.mbmobilesdk.service.tan.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiLoginResponse
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LoginCredentials

/** The backend answers with an empty user name when no account exists yet. */
internal object LoginCredentialMapper : ApiToDomainMapper<ApiLoginResponse, LoginCredentials> {
    override fun mapToDomain(input: ApiLoginResponse) = LoginCredentials(
        userName = input.username,
        isEmail = input.isEmail,
        isRegistered = input.username.isNotEmpty()
    )
}
