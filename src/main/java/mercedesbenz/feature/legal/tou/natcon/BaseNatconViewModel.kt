/*
 * Drives the national terms screen. On creation it loads the documents through the interactor and
 * turns them into NatconItems. Every tick, whether on one row or on the all-checkbox, goes to the
 * interactor first and then updates items and checked. On save it asks the interactor for rejected
 * mandatory documents and calls the subclass's onConfirmation only when there are none; otherwise
 * it marks those rows with an error.
 */
package mercedesbenz.feature.legal.tou.natcon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import mercedesbenz.feature.common.business.TextLinkCreator
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.tou.natcon.interactor.NatconAgreementsInteractor
import mercedesbenz.feature.legal.tou.natcon.items.NatconItem

/**
 * The national terms (NATCON) of the user's country: loads the documents, keeps the user's
 * ticks (one for all, or each), and on saving hands the choices to [onConfirmation] once every
 * mandatory document is accepted; a mandatory one that is not shows its error.
 */
abstract class BaseNatconViewModel(
    private val natconInteractor: NatconAgreementsInteractor,
    localeBasedStringProvider: StringProvider,
    protected val errorMessageProvider: ErrorMessageProvider,
    @Suppress("unused") private val textLinkCreator: TextLinkCreator
) : ViewModel() {

    val title = MutableLiveData(localeBasedStringProvider.getString(R.string.natcon_title))
    val generalDescription = MutableLiveData(localeBasedStringProvider.getString(R.string.natcon_description))
    val acceptAllCheckbox = MutableLiveData(localeBasedStringProvider.getString(R.string.natcon_accept_all))
    val individualTitleText = localeBasedStringProvider.getString(R.string.natcon_individual_title)
    val requiredHintText = localeBasedStringProvider.getString(R.string.agreements_mandatory)
    val saveButtonText = localeBasedStringProvider.getString(R.string.agreements_btn_save)

    /**
     * True only when every row is ticked. It is recomputed after loading and after each row
     * change, so 2 of 3 ticked gives false.
     */
    val checked = MutableLiveData(false)
    val items = MutableLiveArrayList<NatconItem>()
    val itemsLoaded = MutableLiveData(false)
    val loadingProgressVisible = MutableLiveData(false)
    val approvingProgressVisible = MutableLiveData(false)
    val saveAvailable = MutableLiveData(false)

    val errorEvent = MutableLiveEvent<String>()

    init {
        // Runs in viewModelScope, so a load still running when the model is cleared is cancelled.
        viewModelScope.launchStateful(loadingProgressVisible) {
            natconInteractor.loadAgreements()
                .onSuccess { loaded ->
                    items.value.clear()
                    // Rows follow the documents' position order, and mandatory texts end with "
                    // *". A row starts ticked only when its document is ACCEPTED, and each row
                    // reports its changes to onItemCheckedChanged.
                    items.addAllAndDispatch(loaded.agreements.sortedBy { it.position }.map { agreement ->
                        NatconItem(
                            agreement.documentId,
                            if (agreement.mandatory) "${agreement.text} *" else agreement.text,
                            agreement.acceptedByUser == AgreementAcceptanceState.ACCEPTED,
                            ::onItemCheckedChanged
                        )
                    })
                    // all() on an empty list is true, so a load with no documents starts with the
                    // all-checkbox ticked.
                    checked.value = items.value.all { it.checked.get() }
                    itemsLoaded.value = true
                    // itemsLoaded and saveAvailable turn true only on success; a failed load
                    // leaves both false and sends errorEvent.
                    saveAvailable.value = true
                }
                .onFailure { errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it)) }
        }
    }

    /** The one checkbox for all documents (shown when there are several). */
    fun onAllCheckedChanged(checked: Boolean) {
        // The interactor is updated first, then every row takes the same tick and loses its error
        // mark.
        if (checked) natconInteractor.agreeToAll() else natconInteractor.disagreeToAll()
        items.value.forEach {
            it.checked.set(checked)
            it.errorVisible.set(false)
        }
        this.checked.value = checked
    }

    fun onSaveClicked() {
        // For example, if "a" is rejected, row "a" shows its error and nothing is confirmed.
        val rejected = natconInteractor.getRejectedMandatoryAgreements().map { it.documentId }
        if (rejected.isEmpty()) {
            onConfirmation(natconInteractor.currentAgreementUpdates())
        } else {
            // Rows whose id is not among the rejected ones keep their current error state.
            items.value.filter { it.id in rejected }.forEach { it.errorVisible.set(true) }
        }
    }

    /** The user confirmed [updates] with every mandatory document accepted. */
    abstract fun onConfirmation(updates: UserAgreementUpdates)

    private fun onItemCheckedChanged(id: String, checked: Boolean) {
        // The interactor is updated before checked is recomputed from the rows.
        natconInteractor.changeAcceptanceState(id, checked)
        this.checked.value = items.value.all { it.checked.get() }
    }
}
