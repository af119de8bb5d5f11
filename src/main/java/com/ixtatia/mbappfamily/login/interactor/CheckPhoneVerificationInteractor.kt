/*
 * Decides, once a user is loaded, whether login must send the user to enter or verify a mobile
 * phone number, and keeps a pending-verification flag in UserSettings.
 * loadUserAndCheckVerifications fetches the user, logs it and hands it to checkVerifications,
 * which pairs the user with the action picked by getVerificationAction. verificationStarted sets
 * the stored flag; verificationFinished and clearPendingState reset it, and pendingVerification
 * reads it back. shouldCheckVerification is a separate gate that does not look at the user at all.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbappfamily.login.model.UserVerificationResult
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

import mercedesbenz.data.common.configuration.Region
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.featuretoggling.extensions.isCountryWhitelistedForForcePhoneVerification
import mercedesbenz.feature.common.user.UserSettings
import mercedesbenz.feature.common.utils.extensions.mapSuccess
import mercedesbenz.feature.common.utils.extensions.re

/**
 * Interactor handling the verification of users phones, required either always or for countries
 * whitelisted for forced phone verification.
 */
class CheckPhoneVerificationInteractor(
    private val region: Region,
    private val ingressKit: MBIngressKit,
    private val featureService: FeatureService,
    private val userSettings: UserSettings,
    private val alwaysRequireVerification: Boolean
) : CheckVerificationInteractor {

    /**
     * Every read and write goes straight to userSettings.pendingPhoneVerification with no cached
     * copy, so pendingVerification always reflects the last stored value.
     */
    private var pending: Boolean
        get() = userSettings.pendingPhoneVerification.get()
        set(value) {
            userSettings.pendingPhoneVerification.set(value)
        }

    override val pendingVerification: Boolean
        get() = pending

    /**
     * On success the user is mapped to a UserVerificationResult; a failed fetch is only logged in
     * onFailure and returned unchanged.
     */
    override suspend fun loadUserAndCheckVerifications(): AsyncResult<UserVerificationResult, ResponseError<out RequestError>> {
        return ingressKit.userDataRepository().fetchUserAwait()
            .mapSuccess { user ->
                MBLoggerKit.d("Loaded user; mobile = ${user.mobilePhone}, mobileVerified = ${user.mobileVerified}.")
                checkVerifications(user)
            }
            .onFailure {
                MBLoggerKit.re("Failed to load user when checking phone verification.", it)
            }
    }

    override fun checkVerifications(user: User): UserVerificationResult {
        return UserVerificationResult(
            user,
            getVerificationAction(user)
        )
    }

    override fun verificationStarted() {
        pending = true
    }

    override fun verificationFinished() {
        pending = false
    }

    override fun clearPendingState() {
        pending = false
    }

    /**
     * With alwaysRequireVerification false, only a non-web email login in Region.CN returns true;
     * for example (true, true, false) in CN gives true, the same call in any other region gives
     * false.
     */
    override fun shouldCheckVerification(
        isLogin: Boolean,
        isEmail: Boolean,
        isWebLogin: Boolean
    ): Boolean = alwaysRequireVerification || (!isWebLogin && isLogin && isEmail && region == Region.CN)

    /**
     * For example, mobileVerified true gives NONE; false or null with a blank or null number gives
     * ENTER_MOBILE_PHONE_AND_VERIFY; false or null with a non-blank number gives
     * VERIFY_MOBILE_PHONE.
     */
    private fun getVerificationAction(user: User): UserVerificationResult.VerificationAction {
        val mobilePhoneMissing = user.mobilePhone.isNullOrBlank()
        val mobilePhoneVerificationState = user.mobileVerified

        val verificationEnabled = alwaysRequireVerification || featureService.isCountryWhitelistedForForcePhoneVerification(user.countryCode)
        // The check is `== true`, so a null mobileVerified counts as unverified; a country that is
        // not whitelisted returns NONE even for an unverified phone, unless
        // alwaysRequireVerification is set.
        if (!verificationEnabled || mobilePhoneVerificationState == true) return UserVerificationResult.VerificationAction.NONE

        return if (!mobilePhoneMissing) {
            UserVerificationResult.VerificationAction.VERIFY_MOBILE_PHONE
        } else {
            UserVerificationResult.VerificationAction.ENTER_MOBILE_PHONE_AND_VERIFY
        }
    }

}
