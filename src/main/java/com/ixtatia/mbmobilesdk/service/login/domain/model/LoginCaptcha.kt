package com.ixtatia.mbmobilesdk.service.login.domain.model

/** The token a captcha provider hands out once the user solved its captcha. */
data class LoginCaptcha(
    val token: String,
    val provider: CaptchaProvider
)
