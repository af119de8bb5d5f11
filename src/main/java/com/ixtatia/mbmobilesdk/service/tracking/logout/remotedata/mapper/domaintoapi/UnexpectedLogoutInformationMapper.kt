/*
 * Copies the logout details into the backend model field by field; only the login type is
 * translated.
 */
package com.ixtatia.mbmobilesdk.service.tracking.logout.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCiamLoginType
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUnexpectedLogoutInformation
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginType
import com.ixtatia.mbmobilesdk.service.tracking.logout.domain.model.UnexpectedLogoutInformation

internal object UnexpectedLogoutInformationMapper {
    fun mapToApi(domain: UnexpectedLogoutInformation) = ApiUnexpectedLogoutInformation(
        errorCode = domain.errorCode,
        errorReason = domain.errorReason,
        refreshToken = domain.refreshToken,
        loginType = when (domain.loginType) {
            LoginType.NATIVE -> ApiCiamLoginType.NATIVE
            LoginType.WEB -> ApiCiamLoginType.WEB
            // A missing login type is sent as UNKNOWN, so this mapper never leaves the backend
            // login type null.
            null -> ApiCiamLoginType.UNKNOWN
        }
    )
}
