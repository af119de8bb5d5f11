/*
 * Bridges the interactor contract to an optional captcha provider, which defaults to the one from
 * MBAppFamily. requiresCaptcha enables the provider only when the feature service lists its
 * identifier. Without a provider, no captcha is required and showing one does nothing.
 */
package com.ixtatia.mbappfamily.captchaprovider.interactor

import android.content.Context
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.captchaprovider.api.MBCaptchaProvider
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginCaptcha
import com.ixtatia.mbmobilesdk.service.shared.CaptchaDataError
import com.ixtatia.mbmobilesdk.service.shared.CaptchaDataResult
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.featuretoggling.extensions.isCaptchaProviderListed

class CaptchaProviderInteractorImpl(
    private val context: Context,
    private val featureService: FeatureService,
    private val mbCaptchaProvider: MBCaptchaProvider? = MBAppFamily.captchaProvider(),
) : CaptchaProviderInteractor {

    /**
     * Checks run in order and stop at the first false: a null provider returns false before the
     * feature service is asked, and shouldShowCaptcha is only asked once the identifier value is
     * listed.
     */
    override suspend fun requiresCaptcha(): Boolean =
        mbCaptchaProvider != null &&
                featureService.isCaptchaProviderListed(mbCaptchaProvider.captchaIdentifier.value) &&
                mbCaptchaProvider.shouldShowCaptcha()

    override suspend fun showCaptcha(callback: (CaptchaDataResult<LoginCaptcha, CaptchaDataError>) -> Unit) {
        mbCaptchaProvider?.showCaptcha(context, callback)
    }
}
