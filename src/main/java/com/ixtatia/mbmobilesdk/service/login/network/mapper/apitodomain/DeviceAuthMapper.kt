/*
 * Copies the CIAM device authorization response into the domain DeviceAuth field by field. No
 * value is converted on the way.
 */
package com.ixtatia.mbmobilesdk.service.login.network.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiDeviceAuthzResponseModel
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.login.business.DeviceAuth

internal object DeviceAuthMapper : DomainMapper<ApiDeviceAuthzResponseModel, DeviceAuth> {
    /**
     * Interval and expiresIn pass through in whatever unit the response uses.
     */
    override fun mapToDomain(input: ApiDeviceAuthzResponseModel) = DeviceAuth(
        userCode = input.userCode,
        deviceCode = input.deviceCode,
        interval = input.interval,
        verificationUri = input.verificationUri,
        verificationUriComplete = input.verificationUriComplete,
        expiresIn = input.expiresIn
    )
}
