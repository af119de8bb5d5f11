/*
 * Backs a login credentials screen. The user types a phone number or email, which is validated
 * and, if a captcha is required, confirmed by one before a LoginData event goes out;
 * continueTanRequest later sends the actual TAN request. The Next and Login/Register buttons are
 * MediatorLiveData values rebuilt from the typed user, the consent checkbox and progressVisible. A
 * documents interactor loads agreements at creation and again after a stage or region change. It
 * shows EULA or data protection documents through a callback that toggles progress, and after a
 * successful TAN request it reports agreement acceptance updates. Web login builds an OAuth2
 * authorization intent on ioDispatcher and hands it to the screen.
 */
package com.ixtatia.mbappfamily.login

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.CustomAppConfigProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.business.UserInputErrorMessageProvider
import com.ixtatia.mbappfamily.captchaprovider.interactor.CaptchaProviderInteractor
import com.ixtatia.mbappfamily.login.interactor.LoginAgreementsDocumentsInteractor
import com.ixtatia.mbappfamily.login.interactor.SendTanInteractor
import mercedesbenz.feature.common.utils.UserValuePolicy
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.interactor.login.OAuth2Interactor
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginData
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginType
import com.ixtatia.mbmobilesdk.service.shared.CaptchaDataResult
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.registration.RegistrationOption
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor

/**
 * oAuth2Interactor is a var because onStageAndRegionChanged replaces it. The injected ioDispatcher
 * is used only by startOAuthFlow.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class CredentialsViewModel(
    userId: String?,
    private val allowedRegistrationOption: RegistrationOption?,
    alternativeHeadline: String?,
    private val stringProvider: StringProvider,
    private val userInputErrorMessageProvider: UserInputErrorMessageProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    private val documentsInteractorFactory: LoginAgreementsDocumentsInteractorFactory,
    private val userLocaleProvider: UserLocaleProvider,
    private val sendTanInteractor: SendTanInteractor,
    private var oAuth2Interactor: OAuth2Interactor,
    private val captchaProviderInteractor: CaptchaProviderInteractor,
    val customAppConfigProvider: CustomAppConfigProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * progressVisible is shared state. login, displayCaptcha and startTanRequest pass it to
     * launchStateful, the document callbacks post to it, and both button mediators read it.
     */
    val progressVisible = MutableLiveData(false)

    /**
     * Treats an unset value as not loading. onNextClicked uses it to ignore taps while work is
     * running.
     */
    private val loading: Boolean
        get() = progressVisible.value ?: false

    val currentUser = MutableLiveData(userId)

    /**
     * True only when no alternative headline was given. It is fixed at construction.
     */
    val showLogo = MutableLiveData(alternativeHeadline == null)

    val headlineText = MutableLiveData(alternativeHeadline)

    // the parameter contains the user id as well as the already resolved country code
    val tanRequestStarted = MutableLiveEvent<LoginData>()

    /**
     * Emitted when the TAN request result is Result.Login. userNotExists is emitted for
     * Result.Registration instead.
     */
    val userCredentialsValidated = MutableLiveEvent<LoginUser>()

    /**
     * Carries either the local invalid input message or the message mapped from a
     * SendTanInteractor error.
     */
    val tanRequestError = MutableLiveEvent<String>()

    val userNotExists = MutableLiveEvent<LoginUser>()

    val showLegalEvent = MutableLiveUnitEvent()

    val showPdfAgreementsEvent = MutableLiveEvent<String>()

    val showHtmlAgreementsEvent = MutableLiveEvent<HtmlUserAgreementContent>()

    val errorEvent = MutableLiveEvent<String>()

    val showMmeIdInfoEvent = MutableLiveUnitEvent()

    val ldssoAgreementsUpdatedEvent = MutableLiveEvent<UserAgreementUpdates>()

    val isConsentChecked = MutableLiveData(false)

    val webLoginRequestRunning = MutableLiveData(false)

    val openBrowserForOAuthFlow = MutableLiveEvent<Intent>()

    /**
     * WEB is only the initial value; init overwrites it from the auth strategy.
     */
    val loginType = MutableLiveData(LoginType.WEB)

    /**
     * Read once at construction. It is not refreshed when onStageAndRegionChanged swaps
     * oAuth2Interactor.
     */
    val isWebRegistration: Boolean = oAuth2Interactor.isWebRegistration

    /**
     * Recomputed whenever any of the three sources changes, while the mediator is observed.
     */
    val nextButtonEnabled = MediatorLiveData<Boolean>().apply {
        addSource(currentUser) { value = checkNextButtonAvailable() }
        addSource(isConsentChecked) { value = checkNextButtonAvailable() }
        addSource(progressVisible) { value = checkNextButtonAvailable() }
    }

    /**
     * Unlike nextButtonEnabled, this does not depend on currentUser, so web login and registration
     * need no typed input.
     */
    val loginOrRegisterButtonEnabled = MediatorLiveData<Boolean>().apply {
        addSource(isConsentChecked) { value = checkLoginAndRegisterButtonAvailable() }
        addSource(progressVisible) { value = checkLoginAndRegisterButtonAvailable() }
    }

    /**
     * Nullable so it can be replaced later. loadAgreements, the display methods and
     * notifyAgreementsApprove all tolerate null.
     */
    private var documentsInteractor: LoginAgreementsDocumentsInteractor? = null

    init {
        // The interactor must exist before loadAgreements runs, or the safe call there would load
        // nothing.
        documentsInteractor = documentsInteractorFactory.create(userLocaleProvider)
        MBAppFamily.destroyAfterLogout()
        loadAgreements()

        // Only PRIVATE_WEB selects WEB; every other strategy selects NATIVE.
        loginType.value = if (MBAppFamily.internalAuthStrategy == InternalAuthStrategy.PRIVATE_WEB) LoginType.WEB else LoginType.NATIVE
    }

    override fun onCleared() {
        super.onCleared()
        documentsInteractor?.dispose()
    }

    fun onNextClicked() {
        if (!loading) {
            // Strips all whitespace, so "+49 170 123" becomes "+49170123" before validation. A
            // null value stays null, and login rejects it.
            val userInput = currentUser.getValue()?.replace("\\s".toRegex(), "")
            login(userInput)
        }
    }

    fun onLegalClicked() {
        showLegalEvent.sendEvent()
    }

    fun onMmeIdClicked() {
        showMmeIdInfoEvent.sendEvent()
    }

    fun onCheckedChanged(checked: Boolean) {
        // The guard skips writing an unchanged value, so the button mediators are not recomputed
        // needlessly.
        if (isConsentChecked.value != checked) {
            isConsentChecked.value = checked
        }
    }

    internal fun onEulaSelected() {
        documentsInteractor?.displayEula(displayCallback())
    }

    internal fun onDataProtectionSelected() {
        documentsInteractor?.displayDataProtection(displayCallback())
    }

    fun onStageAndRegionChanged() {
        // The old interactor is disposed before it is replaced. A fresh OAuth2 interactor is taken
        // from MBIngressKit, and agreements are reloaded for the new stage or region.
        documentsInteractor?.dispose()
        documentsInteractor = documentsInteractorFactory.create(userLocaleProvider)
        oAuth2Interactor = MBIngressKit.oAuth2Interactor()
        loadAgreements()
    }

    fun startOAuthFlow(isRegistration: Boolean) {
        // Runs on ioDispatcher, which is why the flags use postValue. A null intent sends no
        // event, but the running flag is still reset.
        viewModelScope.launch(ioDispatcher) {
            webLoginRequestRunning.postValue(true)
            val intent = oAuth2Interactor.createAuthorizationRequestIntent(isRegistration)
            intent?.let { openBrowserForOAuthFlow.sendEvent(it) }
            webLoginRequestRunning.postValue(false)
        }
    }

    /**
     * Each display request gets a new callback. The callbacks use postValue, and every content or
     * no-content outcome clears progress set by onLoadingAgreements.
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
     * Called by the screen after it handles tanRequestStarted; the TAN request is sent only from
     * here.
     */
    internal fun continueTanRequest(loginData: LoginData) {
        startTanRequest(loginData)
    }

    internal fun notifyAgreementsApprove() {
        viewModelScope.launch {
            // Copied into a local so the null check smart-casts the mutable property.
            val interactor = documentsInteractor
            if (interactor == null) {
                MBLoggerKit.e("Agreements were not loaded.")
                return@launch
            }

            val userAgreementUpdates = interactor.getAcceptanceUpdates()
            // Null updates are only logged, so no event reaches the screen in that case.
            if (userAgreementUpdates != null) {
                ldssoAgreementsUpdatedEvent.sendEvent(userAgreementUpdates)
            } else {
                MBLoggerKit.e("Agreements were not loaded.")
            }
        }
    }

    private fun displayCaptcha(username: String, userLocaleSettings: UserLocaleSettings) {
        viewModelScope.launchStateful(progressVisible) {
            // Captcha errors are only logged and emit no event. On success, the captcha data
            // travels inside LoginData together with the already resolved country code.
            captchaProviderInteractor.showCaptcha { captchaDataResult ->
                when (captchaDataResult) {
                    is CaptchaDataResult.Error -> {
                        MBLoggerKit.e("Captcha Provider returned error: ${captchaDataResult.errorMessage}")
                    }

                    is CaptchaDataResult.Success -> {
                        // the captcha token is a credential and is not written to the log
                        MBLoggerKit.i("Captcha Provider did finish successfully")
                        tanRequestStarted(
                            LoginData(
                                emailOrPhoneNumber = username,
                                countryIso3166Alpha2 = userLocaleSettings.locale.countryCode,
                                captcha = captchaDataResult.data
                            )
                        )
                    }
                }
            }
        }
    }

    private fun login(username: String?) {
        when {
            // Null or invalid input is reported at once without starting a coroutine. Valid input
            // resolves the user locale first, then takes either the captcha path or emits
            // LoginData directly.
            username == null || !isInputValid(username) -> tanRequestError.sendEvent(getInvalidInputMessage())

            else -> viewModelScope.launchStateful(progressVisible) {
                val userLocaleSettings = userLocaleProvider.userLocaleSettings()
                if (captchaProviderInteractor.requiresCaptcha()) {
                    MBLoggerKit.i("Captcha provider available and requires displaying captcha")
                    displayCaptcha(username, userLocaleSettings)
                } else {
                    tanRequestStarted(LoginData(username, countryIso3166Alpha2 = userLocaleSettings.locale.countryCode))
                }
            }
        }
    }

    private fun isInputValid(user: String): Boolean {
        // Input is accepted if either the phone policy or the mail policy accepts it.
        return UserValuePolicy.Phone.isValid(user) || UserValuePolicy.Mail.isValid(user)
    }

    private fun getInvalidInputMessage(): String {
        // Only RegistrationOption.PHONE gets the phone-only message; null and every other option
        // get the general one.
        val strId = when (allowedRegistrationOption) {
            RegistrationOption.PHONE -> R.string.login_phone_only_invalid_input
            else -> R.string.login_invalid_input
        }
        return stringProvider.getString(strId)
    }

    private fun tanRequestStarted(loginData: LoginData) {
        tanRequestStarted.sendEvent(loginData)
    }

    private fun startTanRequest(loginData: LoginData) {
        viewModelScope.launchStateful(progressVisible) {
            // Both Login and Registration first trigger notifyAgreementsApprove, then emit the
            // user on their own event. Errors are mapped to a user-facing message.
            when (val result = sendTanInteractor.sendUserTanRequest(loginData)) {
                is SendTanInteractor.Result.Login -> {
                    notifyAgreementsApprove()
                    userCredentialsValidated.sendEvent(result.user)
                }

                is SendTanInteractor.Result.Registration -> {
                    notifyAgreementsApprove()
                    userNotExists.sendEvent(result.user)
                }

                is SendTanInteractor.Result.Error -> tanRequestError.sendEvent(
                    userInputErrorMessageProvider.userInputErrorMessage(
                        result.error
                    )
                )
            }
        }
    }

    private fun loadAgreements() {
        // Does nothing when no documents interactor is set.
        viewModelScope.launch {
            documentsInteractor?.loadAgreements()
        }
    }

    private fun onLoading() {
        progressVisible.postValue(true)
    }

    private fun onLoadingFinished() {
        progressVisible.postValue(false)
    }

    private fun checkNextButtonAvailable(): Boolean {
        val customAppConfig = customAppConfigProvider.showExplicitConsentCheckboxOnLogin()
        val userInput = currentUser.value
        return if (customAppConfig) {
            !userInput.isNullOrEmpty() && isConsentChecked.value == true && progressVisible.value == false
        } else {
            !userInput.isNullOrEmpty() && progressVisible.value == false
        }
    }

    private fun checkLoginAndRegisterButtonAvailable(): Boolean {
        val customAppConfig = customAppConfigProvider.showExplicitConsentCheckboxOnLogin()
        // Without the consent configuration, only the progress flag decides. With it, the box must
        // also be checked.
        return if (customAppConfig) {
            isConsentChecked.value == true && progressVisible.value == false
        } else {
            progressVisible.value == false
        }
    }
}
