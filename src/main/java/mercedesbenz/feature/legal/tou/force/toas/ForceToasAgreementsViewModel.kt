/*
 * Drives a forced terms-of-service acceptance screen. On creation it asks the interactor to
 * prepare agreements and turns the returned checkboxes and captions into recycler items. Each
 * checkbox item reports acceptance changes back through onAcceptanceChanged, and document links
 * come back through onShowAgreement. The interactor holds the acceptance state shared between
 * those item callbacks and the save step, which fetches the accepted updates and sends them.
 * Outcomes reach the screen only through the LiveData flags and the one-shot events.
 */
package mercedesbenz.feature.legal.tou.force.toas

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import mercedesbenz.feature.common.business.TextLinkCreator
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCaption
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCheckbox
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.tou.force.toas.interactor.ToasAgreementsInteractor
import mercedesbenz.feature.legal.tou.force.toas.items.OnShowAgreementEvent
import mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCaptionItem
import mercedesbenz.feature.legal.tou.force.toas.items.ToasAgreementCheckboxItem
import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor

internal class ForceToasAgreementsViewModel(
    private val toasAgreementsInteractor: ToasAgreementsInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
    private val legalTextLinkCreator: TextLinkCreator,
    private val stringProvider: StringProvider,
    cpdStringProvider: StringProvider
) : ViewModel(), ToasAgreementCheckboxItem.OnAcceptanceChangedEvent, OnShowAgreementEvent {

    val loadingButton = MutableLiveData<Boolean>(false)
    val loadingAgreements = MutableLiveData<Boolean>(false)
    val items = MutableLiveArrayList<MBBaseRecyclerItem>()
    val saveButtonEnabled = MutableLiveData<Boolean>(false)

    val showLogoutEvent = MutableLiveUnitEvent()
    val errorEvent = MutableLiveEvent<String>()
    val showHtmlEvent = MutableLiveEvent<HtmlUserAgreementContent>()
    val showPdfEvent = MutableLiveEvent<String>()
    val onAgreementSavedEvent = MutableLiveUnitEvent()

    /**
     * Read once at construction from the cpd provider, not from stringProvider, so later resource
     * changes are not picked up.
     */
    val requiredHintText = cpdStringProvider.getString(R.string.agreements_mandatory)

    init {
        // Loading starts as soon as the factory constructs the view model, before any observer is
        // attached.
        loadToasTerms()
    }

    private fun loadToasTerms() {
        // loadingButton is handed to launchStateful as its state, the same flag the save action
        // uses.
        viewModelScope.launchStateful(state = loadingButton) {
            toasAgreementsInteractor.prepareAgreements(object : ToasAgreementsInteractor.LegalCallback {
                override fun onPrepareLegalDocuments() {
                    loadingAgreements.value = true
                }

                override fun onLegalDocumentsLoaded(
                    captions: List<DisplayableAgreementCaption>,
                    checkboxes: List<DisplayableAgreementCheckbox>
                ) {
                    loadingAgreements.value = false

                    // With no checkboxes, saving is enabled at once and the item list is left
                    // unchanged, so captions are not shown. A later save then finishes through the
                    // empty-items branch in onSaveClicked.
                    if (checkboxes.isEmpty()) {
                        saveButtonEnabled.value = true
                    } else {
                        // Clearing first means a repeated load callback replaces the list instead
                        // of appending duplicates.
                        items.value.clear()
                        items.value.addAll(checkboxes.map {
                            ToasAgreementCheckboxItem(
                                checkbox = it,
                                linkCreator = legalTextLinkCreator,
                                onAgreementAcceptanceChanged = this@ForceToasAgreementsViewModel,
                                onShowTerms = this@ForceToasAgreementsViewModel
                            )
                        })
                        // Captions are appended after all checkboxes, so they always appear below
                        // them.
                        items.value.addAll(captions.map {
                            ToasAgreementCaptionItem(
                                it,
                                linkCreator = legalTextLinkCreator,
                                onShowTerms = this@ForceToasAgreementsViewModel
                            )
                        })
                        // The items are changed in place on items.value, and dispatchChange is
                        // called once after both additions rather than once per item.
                        items.dispatchChange()
                    }
                }

                override fun onLegalDocumentsLoadingError(error: ResponseError<out RequestError>) {
                    // Items and saveButtonEnabled are left as they were, so after a failed first
                    // load saving stays disabled.
                    loadingAgreements.value = false
                    errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
                }
            })
        }
    }

    fun onLogoutClicked() {
        showLogoutEvent.sendEvent()
    }

    fun onSaveClicked() {
        viewModelScope.launchStateful(
            state = loadingButton
        ) {
            val sendDataObject = toasAgreementsInteractor.getAcceptedUpdates()
            // Null means the interactor has nothing to send. Example: if checkboxes are shown but
            // getAcceptedUpdates returns null, tapping save emits no event at all. A saved event
            // is emitted only when the item list is empty.
            if (sendDataObject != null) {
                toasAgreementsInteractor.sendAcceptedUpdates(sendDataObject)
                    .onSuccess {
                        onAgreementSavedEvent.sendEvent()
                    }.onFailure {
                        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it))
                    }
            } else {
                if (items.value.isEmpty()) {
                    onAgreementSavedEvent.sendEvent()
                }
            }
        }
    }

    /**
     * A new callback object is built for each request. Every terminal branch clears
     * loadingAgreements before emitting its event.
     */
    private fun displayCallback() = object : AgreementsDisplayInteractor.Callback {
        override fun onLoadingAgreements() {
            loadingAgreements.value = true
        }

        override fun onShowPdf(filePath: String) {
            loadingAgreements.value = false
            showPdfEvent.sendEvent(filePath)
        }

        override fun onShowHtmlContent(content: HtmlUserAgreementContent) {
            loadingAgreements.value = false
            showHtmlEvent.sendEvent(content)
        }

        override fun onNoContent() {
            loadingAgreements.value = false
            // Uses the generic message from stringProvider rather than errorMessageProvider,
            // because there is no response error to map.
            errorEvent.sendEvent(stringProvider.getString(R.string.general_error_msg))
        }
    }

    override fun onShowAgreement(documentId: String) {
        toasAgreementsInteractor.displayDocumentById(documentId, displayCallback())
    }

    override fun onAcceptanceChanged(checkboxId: Int, accepted: Boolean) {
        toasAgreementsInteractor.setAcceptance(checkboxId, accepted)
        // Recomputed from the interactor after every change, so unchecking a mandatory box
        // disables saving again.
        saveButtonEnabled.value = toasAgreementsInteractor.allMandatoryApproved
    }
}
