/*
 * Declares what a captcha implementation supplies: an identifier, a check for whether to show a
 * captcha, and a display step whose outcome arrives through a callback.
 */
package com.ixtatia.mbappfamily.captchaprovider.api

import android.content.Context
import com.ixtatia.mbmobilesdk.service.login.domain.model.CaptchaProvider
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginCaptcha
import com.ixtatia.mbmobilesdk.service.shared.CaptchaDataError
import com.ixtatia.mbmobilesdk.service.shared.CaptchaDataResult

interface MBCaptchaProvider {

    val captchaIdentifier: CaptchaProvider

    fun shouldShowCaptcha(): Boolean

    fun showCaptcha(context: Context, callback: (CaptchaDataResult<LoginCaptcha, CaptchaDataError>) -> Unit)

    interface CaptchaResultCallback {
        // Mutable, so the result handler can be set after creation.
        var callback: (CaptchaDataResult<LoginCaptcha, CaptchaDataError>) -> Unit
    }
}
