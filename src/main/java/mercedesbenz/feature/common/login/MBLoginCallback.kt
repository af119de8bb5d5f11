/*
 * Defines the navigation callbacks that sign-in steps invoke on their host. They run from the
 * start through locale, consent, registration and web sign-in, up to agreement updates.
 */
package mercedesbenz.feature.common.login

import android.content.Intent
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.registration.RegistrationOption
import mercedesbenz.feature.common.registration.model.LoginUser

/**
 * The host of the sign-in steps: each step hands it the next step to show and what the user chose.
 */
interface MBLoginCallback {
    fun onStarted()
    fun onShowLocaleSelection(user: LoginUser)
    fun onShowNatcon(user: LoginUser)
    fun onShowRegistration(user: LoginUser)
    /**
     * Both the user and the allowed registration option may be null when the sign-in screen is
     * shown.
     */
    fun onShowLogin(user: LoginUser?, allowedRegistrationOption: RegistrationOption?)
    fun onProceedWithLogin(user: LoginUser, isLogin: Boolean)
    /**
     * Receives the intent returned by the custom tab that ends the web sign-in.
     */
    fun onFinishWebLogin(customTabResultIntent: Intent)
    fun onWebLoginFinished(user: LoginUser)
    fun onWebLoginFailed()
    fun onShowLegal()
    fun onShowLoginSupport()
    fun onUserLocaleSettingsUpdate(userLocaleSettings: UserLocaleSettings)
    fun onCustomAgreementsUpdate(updates: UserAgreementUpdates)
    fun onNatconAgreementsUpdate(updates: UserAgreementUpdates)
    fun onLdssoAgreementsUpdate(updates: UserAgreementUpdates)
}
