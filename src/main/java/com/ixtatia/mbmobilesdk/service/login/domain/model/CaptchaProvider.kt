package com.ixtatia.mbmobilesdk.service.login.domain.model

/** The service that showed the captcha of a TAN request. */
enum class CaptchaProvider {
    YI_DUN
}
