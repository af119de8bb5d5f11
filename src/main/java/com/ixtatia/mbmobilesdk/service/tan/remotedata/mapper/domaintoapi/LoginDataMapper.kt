/*
 * Builds the backend login request from LoginData. The contact and the country code are copied,
 * and the captcha's token and provider are passed on when a captcha is present.
 */
package com.ixtatia.mbmobilesdk.service.tan.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiLoginData
import com.ixtatia.mbmobilesdk.service.login.domain.model.CaptchaProvider
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginData

internal object LoginDataMapper {
    fun mapToApi(domain: LoginData) = ApiLoginData(
        emailOrPhoneNumber = domain.emailOrPhoneNumber,
        countryCode = domain.countryIso3166Alpha2,
        captchaToken = domain.captcha?.token,
        captchaProvider = when (domain.captcha?.provider) {
            CaptchaProvider.YI_DUN -> ApiLoginData.CaptchaProvider.YI_DUN
            // Without a captcha, both the token and the provider are sent as null.
            null -> null
        }
    )
}
