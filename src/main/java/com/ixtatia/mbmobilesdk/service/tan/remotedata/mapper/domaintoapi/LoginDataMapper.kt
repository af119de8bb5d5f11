package com.ixtatia.mbmobilesdk.service.tan.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiLoginData
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginData

/** YiDun is the only captcha provider the backend knows. */
internal object LoginDataMapper {
    fun mapToApi(domain: LoginData) = ApiLoginData(
        emailOrPhoneNumber = domain.emailOrPhoneNumber,
        countryCode = domain.countryIso3166Alpha2,
        captchaToken = domain.captcha?.token,
        captchaProvider = domain.captcha?.let { ApiLoginData.CaptchaProvider.YI_DUN }
    )
}
