/*
 * Drives a login-time screen where the user picks country and language: construction loads the
 * country list and the agreement documents, and each locale pick becomes a navigation or error
 * event for the view. A pick reloads agreements for that country and then, when a legal region
 * comes with it, checks whether the chosen sign-in kind (mail or phone) is allowed there. Requests
 * to show the EULA or data protection text go through documentsInteractor with a callback that
 * raises and clears the inherited loading flag and emits PDF, HTML or error events. Agreement
 * acceptance updates are pushed into a shared flow for collectors.
 */
package com.ixtatia.mbappfamily.registration.locale

import androidx.lifecycle.viewModelScope

import com.ixtatia.mbappfamily.app.CustomAppConfigProvider
import com.ixtatia.mbappfamily.login.interactor.LoginAgreementsDocumentsInteractor
import com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel
import com.ixtatia.mbappfamily.registration.locale.interactor.AllowedRegistrationOptionInteractor
import com.ixtatia.mbappfamily.registration.locale.interactor.UserLocaleSettingsInteractor
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor

/**
 * user and isMail are kept only to build the LoginUser carried by the navigation events;
 * countryCode and the literal true go straight to the base class.
 */
class UserLocaleLoginViewModel(
    private val user: String,
    countryCode: String,
    private val isMail: Boolean,
    private val errorMessageProvider: ErrorMessageProvider,
    private val allowedRegistrationOptionInteractor: AllowedRegistrationOptionInteractor,
    private val documentsInteractor: LoginAgreementsDocumentsInteractor,
    userLocaleSettingsInteractor: UserLocaleSettingsInteractor,
    customAppConfigProvider: CustomAppConfigProvider
) :
    BaseUserLocaleViewModel(userLocaleSettingsInteractor, true, countryCode, customAppConfigProvider) {

    val showPdfAgreementsEvent = MutableLiveEvent<String>()
    val showHtmlAgreementsEvent = MutableLiveEvent<HtmlUserAgreementContent>()
    val showOnlyPhoneAllowedEvent = MutableLiveUnitEvent()
    val showRegistrationEvent = MutableLiveEvent<LoginUser>()
    val showNatconEvent = MutableLiveEvent<LoginUser>()
    val errorEvent = MutableLiveEvent<String>()

    /**
     * A MutableSharedFlow with no replay and no buffer, so updates emitted while nothing is
     * collecting are dropped and never reach a late collector.
     */
    private val _localeSpecificAgreementsAccepted = MutableSharedFlow<UserAgreementUpdates>()
    val localeSpecificAgreementsAccepted: Flow<UserAgreementUpdates> = _localeSpecificAgreementsAccepted

    /**
     * loadAgreements runs here with no settings, so the first load and the acceptance lookup use a
     * null country code.
     */
    init {
        loadCountries()
        loadAgreements()
    }

    /**
     * legalRegion decides navigation: when it is null only the agreement reload happens and no
     * event is sent.
     */
    override fun onUserLocaleSettingsSelected(userLocaleSettings: UserLocaleSettings, legalRegion: String?) {
        val user = LoginUser(user, isMail, userLocaleSettings)
        // The settings passed on are rebuilt from the selected country code and language code,
        // e.g. country "DE" with language "de" gives UserLocale("DE", "de").
        loadAgreements(
            UserLocaleSettings(
                userLocaleSettings.countryCode,
                UserLocale(userLocaleSettings.countryCode, userLocaleSettings.locale.languageCode)
            )
        )
        legalRegion?.let {
            if (allowedRegistrationOptionInteractor.isRegistrationOptionAllowed(it, isMail)) {
                showNatconOrRegistration(userLocaleSettings.countryCode, user)
            } else {
                showOnlyPhoneAllowedEvent.sendEvent()
            }
        }
    }

    /**
     * shouldShowNatcon comes from the base class; exactly one of the two events is sent with the
     * same LoginUser.
     */
    private fun showNatconOrRegistration(countryCode: String, loginUser: LoginUser) {
        if (shouldShowNatcon(countryCode)) showNatconEvent.sendEvent(loginUser)
        else showRegistrationEvent.sendEvent(loginUser)
    }

    override fun onUserLocaleLoadingFailed(error: ResponseError<out RequestError>?) {
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    fun onEulaSelected() {
        documentsInteractor.displayEula(displayCallback())
    }

    fun onDataProtectionSelected() {
        documentsInteractor.displayDataProtection(displayCallback())
    }

    /**
     * A new callback is created per request; onLoadingAgreements sets loading to true and each of
     * the three result callbacks sets it back to false before sending its event.
     */
    private fun displayCallback() = object : AgreementsDisplayInteractor.Callback {
        override fun onLoadingAgreements() {
            onLoading()
        }

        override fun onShowPdf(filePath: String) {
            onLoadingFinished()
            showPdfAgreementsEvent.sendEvent(filePath)
        }

        override fun onShowHtmlContent(content: HtmlUserAgreementContent) {
            onLoadingFinished()
            showHtmlAgreementsEvent.sendEvent(content)
        }

        override fun onNoContent() {
            onLoadingFinished()
            errorEvent.sendEvent(errorMessageProvider.generalError())
        }
    }

    /**
     * Launched in viewModelScope, so the work is cancelled when the view model is cleared;
     * loadAgreements finishes before acceptance updates are read, and a null result emits nothing.
     */
    private fun loadAgreements(userLocaleSettings: UserLocaleSettings? = null) {
        viewModelScope.launch {
            documentsInteractor.loadAgreements(userLocaleSettings)
            val updates = documentsInteractor.getAcceptanceUpdates(userLocaleSettings?.countryCode)
            updates?.let { _localeSpecificAgreementsAccepted.emit(it) }
        }
    }

    /**
     * postValue lets these callbacks run off the main thread; observers see the value once it is
     * posted to the main thread.
     */
    private fun onLoading() {
        loading.postValue(true)
    }

    private fun onLoadingFinished() {
        loading.postValue(false)
    }
}
