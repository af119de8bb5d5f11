package mercedesbenz.feature.legal.tou.newversion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItemEvents
import mercedesbenz.feature.legal.tou.codo.items.CodoItemsCreator
import mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem

class NewVersionAgreementsPickViewModel(
    private val newVersionAgreementsInteractor: NewVersionAgreementsInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
    private val codoItemsCreator: CodoItemsCreator
) : ViewModel(), CodoAgreementItemEvents {

    // -------- Variables -------- //

    /**
     * Call this event to start reading the specified agreement.
     */
    val readTermsEvent = MutableLiveEvent<String>()

    /**
     * Sent when there are no more agreements to handle or they were saved.
     */
    val agreementsFinishedEvent = MutableLiveUnitEvent()

    /**
     * Call this event to show error message.
     */
    val errorEvent = MutableLiveEvent<String>()

    /**
     * List of Codo Recycler item with each agreement to be accepted.
     */
    val items = MutableLiveArrayList<CodoRecyclerItem>()

    /**
     * this public variable is [MutableLiveData] which tells either the process is loading or done.
     */
    val loading = MutableLiveData(true)

    // -------- Public functions -------- //

    override fun onAcceptanceStateChanged(ids: List<String>, checked: Boolean) {
        // `saveAgreements` takes no arguments, so saving depends on the acceptance states recorded
        // in the interactor here.
        newVersionAgreementsInteractor.changeAcceptanceStates(ids, checked)
    }

    override fun onReadAgreement(id: String) {
        MBLoggerKit.d(message = "Read agreement $id.")

        val filePath = newVersionAgreementsInteractor.getFilePath(id)
        // If no file path is known for the id, nothing is sent and the tap only produces the debug
        // log.
        filePath?.let {
            readTermsEvent.sendEvent(filePath)
        }
    }

    /**
     * on save button click save the agreement.
     */
    fun onSaveClicked() = saveTerms()

    // -------- Private functions -------- //

    /**
     * load the agreements.
     */
    private fun loadTerms() = viewModelScope.launchStateful(loading) {
        // On error the items keep their previous content and only the error message is sent.
        when (val result = newVersionAgreementsInteractor.loadAgreements()) {
            is AsyncResult.Success -> buildRecyclerItems(result.value)
            is AsyncResult.Error -> errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
        }
    }

    /**
     * builds the recycler item list with the [result] of [UserAgreements] type.
     */
    private fun buildRecyclerItems(result: UserAgreements<SoeUserAgreement>) = items.run {
        // Changes to `value` reach observers only through `dispatchChange`, so the clear and
        // refill go out as a single update.
        value.clear()
        value.addAll(codoItemsCreator.createCodoItems(result.agreements, onInteractionCallback = this@NewVersionAgreementsPickViewModel, isPick = true))
        dispatchChange()

        // In case there are no further agreements to be displayed, we'll skip this view
        if (result.agreements.isEmpty()) {
            agreementsFinishedEvent.sendEvent()
        }
    }

    /**
     * save the agreements.
     */
    private fun saveTerms() = viewModelScope.launchStateful(loading) {
        // On failure no finish event is sent, so the user stays on this screen and can save again.
        newVersionAgreementsInteractor.saveAgreements()
            .onSuccess {
                agreementsFinishedEvent.sendEvent()
            }
            .onFailure {
                MBLoggerKit.re(message = "Failed to update ToU.", error = it)
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it))
            }
    }

    // -------- Init -------- //

    init {
        // Loading starts on construction, and `loading` is initialised to true, so the screen
        // shows progress before the first result arrives.
        loadTerms()
    }
}
