package mercedesbenz.feature.legal.tou.force.ldsso

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.tou.force.interactor.ForceAgreementsInteractor
import mercedesbenz.feature.legal.tou.force.interactor.ForceAgreementsLogoutInteractor
import mercedesbenz.feature.legal.tou.force.interactor.LdssoDisplayInteractor
import mercedesbenz.feature.legal.tou.force.interactor.LdssoDisplayInteractor.DisplayContent
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements

/**
 * Screen state for forced acceptance of the LDSSO agreements. Every action that needs the
 * agreements goes through executeOrWait, so it runs only after the interactor hands over loaded
 * agreements.
 */
internal class ForceLdssoAgreementsViewModel(
    private val agreementsInteractor: ForceAgreementsInteractor,
    private val displayInteractor: LdssoDisplayInteractor,
    private val logoutInteractor: ForceAgreementsLogoutInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
) : ViewModel() {

    val progressVisible = MutableLiveData(false)
    val showPdfEvent = MutableLiveEvent<String>()
    val showHtmlEvent = MutableLiveEvent<HtmlUserAgreementContent>()
    val acceptedEvent = MutableLiveUnitEvent()
    val declinedEvent = MutableLiveUnitEvent()
    val legalEvent = MutableLiveUnitEvent()
    val showLoginEvent = MutableLiveUnitEvent()
    val errorEvent = MutableLiveEvent<String>()

    init {
        // Loading starts on construction, so the agreements may already be available when the user
        // first taps accept or opens a document.
        loadAgreements()
    }

    override fun onCleared() {
        super.onCleared()
        // The interactor is released here because this view model owns it.
        agreementsInteractor.dispose()
    }

    fun onAcceptClicked() {
        executeOrWait { acceptAgreements(it) }
    }

    fun onDeclinedClicked() {
        // Only emits the event. The logout is done by finalizeDecline.
        declinedEvent.sendEvent()
    }

    fun onLegalClicked() {
        legalEvent.sendEvent()
    }

    fun onEulaSelected() {
        executeOrWait { showEula(it) }
    }

    fun onDataProtectionSelected() {
        executeOrWait { showDataProtection(it) }
    }

    fun finalizeDecline() {
        // The login event is sent only after logout returns, with progress hidden first.
        onLoading()
        viewModelScope.launch {
            logoutInteractor.logout()
            onLoadingFinished()
            showLoginEvent.sendEvent()
        }
    }

    // AGREEMENTS LOADING ------------------------------------------------------------------------------------------------------------------------------------------------

    private fun loadAgreements() {
        viewModelScope.launch {
            agreementsInteractor.loadAgreements()
        }
    }

    private fun executeOrWait(action: (LdssoUserAgreements) -> Unit) {
        viewModelScope.launch {
            // The callback shows progress while the agreements load, then runs the action or
            // reports the load error.
            agreementsInteractor.executeWithAgreements(ExecuteOrWaitCallback(this@ForceLdssoAgreementsViewModel, action))
        }
    }

    // DISPLAY ----------------------------------------------------------------------------------------------------------------------------------------------------------------

    private fun showEula(agreements: LdssoUserAgreements) {
        displayAgreements(displayInteractor.displayEula(agreements))
    }

    private fun showDataProtection(agreements: LdssoUserAgreements) {
        displayAgreements(displayInteractor.displayDataPrivacy(agreements))
    }

    private fun displayAgreements(content: DisplayContent) {
        when (content) {
            is DisplayContent.Pdf -> showPdfEvent.sendEvent(content.filePath)
            is DisplayContent.Html -> showHtmlEvent.sendEvent(content.content)
            // A document that is missing or has no content is shown as a general error rather than
            // opening an empty viewer.
            DisplayContent.NoDocument,
            DisplayContent.NoContent -> notifyGeneralError()
        }
    }

    // POST -------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private fun acceptAgreements(agreements: LdssoUserAgreements) {
        // During the accept request, progress is driven by launchStateful through progressVisible,
        // not by onLoading and onLoadingFinished.
        viewModelScope.launchStateful(progressVisible) {
            agreementsInteractor.acceptEulaAndDataProtection(agreements)
                .onSuccess {
                    MBLoggerKit.d("Updated agreements.")
                    onAgreementsAccepted()
                }
                .onFailure {
                    MBLoggerKit.re("Failed to update agreements.", it)
                    onDefaultError(it)
                }
        }
    }

    private fun onAgreementsAccepted() {
        acceptedEvent.sendEvent()
    }

    /**
     * These are internal so that ExecuteOrWaitCallback can drive them. postValue lets them be
     * called off the main thread.
     */
    internal fun onLoading() {
        progressVisible.postValue(true)
    }

    internal fun onLoadingFinished() {
        progressVisible.postValue(false)
    }

    /**
     * The error may be null. The provider turns it into a default message in either case.
     */
    internal fun onDefaultError(error: ResponseError<out RequestError>?) {
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun notifyGeneralError() {
        errorEvent.sendEvent(errorMessageProvider.generalError())
    }
}
