package com.ixtatia.mbmobilesdk.service.login.domain.model

/**
 * What a user enters to be sent a TAN: the mail address or phone number, the country it belongs
 * to, and the solved captcha where one was asked for.
 */
data class LoginData(
    val emailOrPhoneNumber: String,
    val countryIso3166Alpha2: String? = null,
    val captcha: LoginCaptcha? = null
)
