package com.ixtatia.mbmobilesdk.service.login.domain.model

/** The service that showed the captcha of a TAN request; [value] is its identifier in the feature toggles' list. */
enum class CaptchaProvider(val value: String) {
    YI_DUN("YiDun")
}
