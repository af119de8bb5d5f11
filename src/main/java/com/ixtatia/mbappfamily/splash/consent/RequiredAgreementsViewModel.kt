/*
 * Holds the consent screen's state: a progress flag and one-shot events that the activity
 * observes. Agreement loading starts in init, inside a viewModelScope coroutine that is cancelled
 * when the view model is cleared. Each document request passes a fresh callback that toggles
 * progress and emits a PDF, HTML or error event. Confirm records approval before emitting its
 * event, whereas reject only emits.
 */
package com.ixtatia.mbappfamily.splash.consent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbappfamily.splash.consent.interactor.RequiredAgreementsConfirmedInteractor
import com.ixtatia.mbappfamily.splash.consent.interactor.RequiredAgreementsDocumentInteractor
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor

class RequiredAgreementsViewModel(
    private val confirmedInteractor: RequiredAgreementsConfirmedInteractor,
    private val documentsInteractor: RequiredAgreementsDocumentInteractor,
    private val errorProvider: ErrorMessageProvider
) : ViewModel() {

    /**
     * Written with postValue, so interactor callbacks may arrive from any thread.
     */
    val progressVisible = MutableLiveData(false)

    val rejectEvent = MutableLiveUnitEvent()
    val confirmedEvent = MutableLiveUnitEvent()

    val errorEvent = MutableLiveEvent<String>()
    val showPdfEvent = MutableLiveEvent<String>()
    val showHtmlEvent = MutableLiveEvent<HtmlUserAgreementContent>()

    init {
        loadAgreements()
    }

    /**
     * Releases the documents interactor once the screen is gone for good, not on configuration
     * changes.
     */
    override fun onCleared() {
        super.onCleared()
        documentsInteractor.dispose()
    }

    fun onRejectClicked() {
        rejectEvent.sendEvent()
    }

    /**
     * Approval is stored before the event goes out, so the activity can finish right away without
     * losing it.
     */
    fun onConfirmClicked() {
        confirmedInteractor.agreementsApproved()
        confirmedEvent.sendEvent()
    }

    fun onPrivacySelected() {
        documentsInteractor.displayDataPrivacy(displayCallback())
    }

    fun onEulaSelected() {
        documentsInteractor.displayEula(displayCallback())
    }

    fun onDataProtectionSelected() {
        documentsInteractor.displayDataProtection(displayCallback())
    }

    /**
     * A new callback per request. Every terminal callback clears progress before emitting, so the
     * spinner never stays on after a PDF, HTML or no-content result.
     */
    private fun displayCallback() = object : AgreementsDisplayInteractor.Callback {

        override fun onLoadingAgreements() {
            onLoading()
        }

        override fun onShowPdf(filePath: String) {
            onLoadingFinished()
            notifyPdf(filePath)
        }

        override fun onShowHtmlContent(content: HtmlUserAgreementContent) {
            onLoadingFinished()
            notifyHtml(content)
        }

        override fun onNoContent() {
            onLoadingFinished()
            notifyGeneralError()
        }
    }

    /**
     * Relies on the injected documents interactor also being an AgreementsDisplayInteractor; any
     * other implementation throws ClassCastException inside the coroutine.
     */
    private fun loadAgreements() {
        viewModelScope.launch {
            (documentsInteractor as AgreementsDisplayInteractor).loadAgreements()
        }
    }

    fun onLoading() {
        progressVisible.postValue(true)
    }

    fun onLoadingFinished() {
        progressVisible.postValue(false)
    }

    private fun notifyPdf(filePath: String) {
        showPdfEvent.sendEvent(filePath)
    }

    private fun notifyHtml(content: HtmlUserAgreementContent) {
        showHtmlEvent.sendEvent(content)
    }

    private fun notifyGeneralError() {
        errorEvent.sendEvent(errorProvider.generalError())
    }
}
