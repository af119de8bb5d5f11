/*
 * Suspending contract that decides whether a captcha is needed and shows one; the outcome arrives
 * through the callback, not as a return value.
 */
package com.ixtatia.mbappfamily.captchaprovider.interactor

import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginCaptcha
import com.ixtatia.mbmobilesdk.service.shared.CaptchaDataError
import com.ixtatia.mbmobilesdk.service.shared.CaptchaDataResult

interface CaptchaProviderInteractor {
    suspend fun requiresCaptcha(): Boolean
    suspend fun showCaptcha(callback: (CaptchaDataResult<LoginCaptcha, CaptchaDataError>) -> Unit)
}
