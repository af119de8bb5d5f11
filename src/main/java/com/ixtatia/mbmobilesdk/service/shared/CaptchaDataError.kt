package com.ixtatia.mbmobilesdk.service.shared

/** Why an app's captcha provider gave no captcha (CaptchaDataResult.Error). */
enum class CaptchaDataError {
    UNKNOWN
}
