/*
 * Drives a screen where the user accepts or rejects a set of agreements, either as an assignment
 * flow or a plain settings flow. Construction immediately loads the agreements through the
 * interactor, turns them into recycler items and publishes them in items. Item callbacks change
 * acceptance in the interactor, which holds all acceptance state; this class mirrors the
 * mandatory-accepted flag into LiveData so the save button can react. While mandatory agreements
 * are not accepted, optional items are disabled and unchecked. Save, later, back and reject all
 * check the loading flag first, then either send updates with a SendCodoTermsCallback or emit
 * one-shot events for the screen and coordinator.
 */
package mercedesbenz.feature.legal.tou.codo

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.listNotEmptyMediatorOf
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.tou.codo.interactor.CodoAgreementsInteractor
import mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItem
import mercedesbenz.feature.legal.tou.codo.items.CodoAgreementItemEvents
import mercedesbenz.feature.legal.tou.codo.items.CodoItemsCreator
import mercedesbenz.feature.legal.tou.codo.items.CodoRecyclerItem

class CodoAgreementsViewModel(
    val isAssignment: Boolean,
    hasLaterOption: Boolean,
    internal val codoAgreementsInteractor: CodoAgreementsInteractor,
    private val itemsCreator: CodoItemsCreator,
    private val defaultStringProvider: StringProvider,
    cpdStringProvider: StringProvider,
    internal val errorMessageProvider: ErrorMessageProvider,
    private val codoAgreementsCoordinator: CodoAgreementsCoordinator?
) : ViewModel(),
    CodoAgreementItemEvents {

    /**
     * The constructor parameter of the same name is wrapped here so it can be observed.
     */
    val hasLaterOption = MutableLiveData(hasLaterOption)

    val loading = MutableLiveData(false)

    /**
     * Seeded from the interactor before any load finishes, then re-posted after every acceptance
     * change and each successful load so saveButtonEnabled recomputes.
     */
    private val mandatoryAgreementsAccepted = MutableLiveData(
        codoAgreementsInteractor.mandatoryAgreementsAccepted
    )

    /**
     * Each emission from either source recalculates the whole state, so the two flags never drift
     * apart.
     */
    val saveButtonEnabled = MediatorLiveData<Boolean>().apply {
        addSource(loading) {
            value = calculateSaveButtonEnabledState()
        }
        addSource(mandatoryAgreementsAccepted) {
            value = calculateSaveButtonEnabledState()
        }
    }

    val items = MutableLiveArrayList<CodoRecyclerItem>()
    val itemsVisible = listNotEmptyMediatorOf(items)

    /**
     * One-shot events for the screen; the ones carrying a String deliver a file path or a message
     * text.
     */
    val readCodoEvent = MutableLiveEvent<String>()
    val updateEvent = MutableLiveEvent<Boolean>()
    val assignmentCancelEvent = MutableLiveUnitEvent()
    val cancelEvent = MutableLiveEvent<Boolean>()
    val rejectEvent = MutableLiveEvent<String>()
    val rejectWithSubscriptionCancellationEvent = MutableLiveEvent<Unit>()
    val errorEvent = MutableLiveEvent<String>()
    val errorAndReloadEvent = MutableLiveEvent<String>()

    val requiredHintText = cpdStringProvider.getString(R.string.agreements_mandatory)
    val saveButtonText = cpdStringProvider.getString(R.string.agreements_btn_save)
    /**
     * Assignment mode offers postponing, the other mode a plain cancel.
     */
    val laterButtonText = if (isAssignment) {
        cpdStringProvider.getString(R.string.agreements_btn_later)
    } else {
        cpdStringProvider.getString(R.string.general_cancel)
    }

    /**
     * Reads the current value but writes with postValue, so reading right after setting can still
     * return the old value until the main thread applies the post.
     */
    private var isLoading: Boolean
        get() = loading.value == true
        set(value) {
            loading.postValue(value)
        }

    /**
     * Loading starts as soon as the ViewModel exists, so no separate start call is needed.
     */
    init {
        loadCodoTerms()
    }

    /**
     * The Boolean returned by the interactor decides whether optional items stay enabled; the
     * mandatory flag is then re-read and posted for the save button.
     */
    override fun onAcceptanceStateChanged(ids: List<String>, checked: Boolean) {
        handleGeneralAcceptance(
            codoAgreementsInteractor.changeAcceptanceStates(ids, checked)
        )
        mandatoryAgreementsAccepted.postValue(codoAgreementsInteractor.mandatoryAgreementsAccepted)
    }

    override fun onReadAgreement(id: String) {
        MBLoggerKit.d("Read $id.")

        val file: String? = codoAgreementsInteractor.getFilePath(id)
        // A missing path is ignored, so nothing opens.
        if (file != null) {
            readCodoEvent.sendEvent(file)
        }
    }

    fun onCodoUpdateConfirmed(mandatoryAccepted: Boolean) {
        codoAgreementsCoordinator?.onCodoAgreementsUpdated(mandatoryAccepted)
    }

    fun onCodoAgreementsCancelled() {
        codoAgreementsCoordinator?.onCodoAgreementsCancelled(false)
    }

    /**
     * Every branch is skipped while loading, so repeated taps cannot send twice.
     */
    fun onSaveClicked() {
        if (!isLoading) {
            when {
                // In assignment mode an unaccepted mandatory set makes save act like later.
                !codoAgreementsInteractor.mandatoryAgreementsAccepted && isAssignment -> {
                    // cancel / "later" equivalent
                    assignmentCancelEvent.sendEvent()
                }
                // Sending happens only when something changed or some agreements were never seen;
                // otherwise the screen is just told the current status.
                codoAgreementsInteractor.agreementStatesChanged || codoAgreementsInteractor.hasUnseenAgreements() -> {
                    when {
                        codoAgreementsInteractor.mandatoryAgreementsAccepted -> {
                            // Items are locked and loading is set before the request starts so no
                            // further toggles race with it.
                            disableAll()
                            onLoadingStarted()
                            executeSendCodoTerms()
                        }
                        else -> {
                            viewModelScope.launch {
                                // The flag is read again inside the coroutine, so which event is
                                // sent depends on its value at that moment.
                                if (!codoAgreementsInteractor.mandatoryAgreementsAccepted) {
                                    rejectWithSubscriptionCancellationEvent.sendEvent(Unit)
                                } else {
                                    rejectEvent.sendEvent(
                                        defaultStringProvider.getString(R.string.agreements_reject_message)
                                    )
                                }
                            }
                        }
                    }
                }
                else -> {
                    updateEvent.sendEvent(codoAgreementsInteractor.mandatoryAgreementsAccepted)
                }
            }
        }
    }

    fun onLaterClicked() {
        if (!isLoading) {
            when {
                isAssignment -> {
                    // cancel / "later" equivalent
                    assignmentCancelEvent.sendEvent()
                }
                else -> {
                    // The coordinator and the screen both receive the current mandatory flag.
                    codoAgreementsCoordinator?.onCodoAgreementsCancelled(codoAgreementsInteractor.mandatoryAgreementsAccepted)
                    cancelEvent.sendEvent(codoAgreementsInteractor.mandatoryAgreementsAccepted)
                }
            }
        }
    }

    fun onNavigateBack() {
        // Back is routed to later only in assignment mode; otherwise it does nothing here.
        if (isAssignment) {
            onLaterClicked()
        }
    }

    /**
     * Same send path as save, but every agreement is first set to disagreed.
     */
    fun rejectTermsAndConditions() {
        disableAll()
        onLoadingStarted()
        codoAgreementsInteractor.disagreeToAll()
        executeSendCodoTerms()
    }

    fun reloadAgreements() {
        loadCodoTerms()
    }

    private fun onLoadingStarted() {
        isLoading = true
    }

    internal fun onLoadingFinished() {
        isLoading = false
    }

    private fun loadCodoTerms() {
        viewModelScope.launchStateful(loading) {
            val result = codoAgreementsInteractor.loadAgreements()
            result.onSuccess { content ->
                items.value.clear()
                items.value.addAll(
                    itemsCreator.createCodoItems(
                        content.agreements,
                        this@CodoAgreementsViewModel
                    )
                )
                items.dispatchChange()
                // Applied after the items exist, so optional items loaded while mandatory ones are
                // unaccepted come up disabled and unchecked.
                handleGeneralAcceptance(codoAgreementsInteractor.mandatoryAgreementsAccepted)
                mandatoryAgreementsAccepted.postValue(codoAgreementsInteractor.mandatoryAgreementsAccepted)
            }.onFailure { error ->
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
            }
        }
    }

    private fun executeSendCodoTerms() {
        // The callback receives this ViewModel, through which the result of sendUpdates is
        // handled.
        viewModelScope.launch {
            codoAgreementsInteractor.sendUpdates(
                SendCodoTermsCallback(this@CodoAgreementsViewModel)
            )
        }
    }

    /**
     * For example, in assignment mode with mandatory accepted but loading true the result is
     * false; outside assignment mode only loading matters.
     */
    private fun calculateSaveButtonEnabledState(): Boolean {
        return if (isAssignment) {
            mandatoryAgreementsAccepted.value == true && loading.value == false
        } else {
            loading.value == false
        }
    }

    /**
     * Example: with one mandatory and two optional items and false passed in, both optional items
     * are disabled, unchecked and set to not accepted in the interactor, while the mandatory item
     * is left alone.
     */
    private fun handleGeneralAcceptance(mandatoryAgreementsAccepted: Boolean) {
        items.value
            .filterIsInstance<CodoAgreementItem>()
            .filter { item ->
                !codoAgreementsInteractor.isMandatoryAgreements(item.ids)
            }
            .forEach { item ->
                item.updateEnabledState(mandatoryAgreementsAccepted)
                if (!mandatoryAgreementsAccepted) {
                    item.updateCheckedState(false)
                    codoAgreementsInteractor.changeAcceptanceStates(item.ids, false)
                }
            }
    }

    private fun disableAll() {
        items.value.filterIsInstance<CodoAgreementItem>().forEach { item ->
            item.updateEnabledState(false)
        }
    }

    internal fun enableAll() {
        // If mandatory agreements are accepted every item is enabled; otherwise only the mandatory
        // ones, so optional items stay locked.
        val enable = codoAgreementsInteractor.mandatoryAgreementsAccepted
        items.value.filterIsInstance<CodoAgreementItem>().run {
            if (enable) {
                this
            } else {
                filter { codoAgreementsInteractor.isMandatoryAgreements(it.ids) }
            }
        }.forEach { item ->
            item.updateEnabledState(true)
        }
    }
}
