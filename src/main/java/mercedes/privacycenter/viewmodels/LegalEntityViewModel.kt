/*
 * Holds the screen state for one legal entity's data choices and changes consents by two paths.
 * updateConsent and removeConsent call the activate or deactivate use cases at once and apply the
 * result to the state. updateDocMSConsent only edits the local state, and saveDocMSConsents later
 * sends every datachoice that has consents in one call. legalEntityData is the baseline that
 * checkDataChanged compares against, and it is overwritten after a successful save. All changes go
 * through the single MutableStateFlow, using update so that concurrent coroutines do not lose each
 * other's writes.
 */
package mercedes.privacycenter.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import mercedes.privacycenter.R
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.DatachoiceCategory
import mercedes.privacycenter.entities.datachoices.LegalEntityData
import mercedes.privacycenter.entities.datachoices.allConsents
import mercedes.privacycenter.entities.datachoices.allDatachoices
import mercedes.privacycenter.entities.datachoices.allOn
import mercedes.privacycenter.entities.datachoices.allUpdatables
import mercedes.privacycenter.entities.errors.ErrorMessage
import mercedes.privacycenter.entities.errors.ErrorMessageBuilder
import mercedes.privacycenter.interactor.usecases.data_choices.ActivateConsentUseCase
import mercedes.privacycenter.interactor.usecases.data_choices.DeactivateConsentUseCase
import mercedes.privacycenter.interactor.usecases.data_choices.UpdateConsentsUseCase
import mercedes.privacycenter.ui.datachoice.ALL_TIER1_CONSENT_ID

/**
 * The use cases are injected, and legalEntityData supplies both the first UI state and the
 * dependency passed to every activate or deactivate call.
 */
class LegalEntityViewModel(
    private val activateConsentUseCase: ActivateConsentUseCase,
    private val deactivateConsentUseCase: DeactivateConsentUseCase,
    private val updateConsentsUseCase: UpdateConsentsUseCase,
    val legalEntityData: LegalEntityData
) : ViewModel() {

    /**
     * The initial state is built from legalEntityData. Every later change replaces parts of this
     * state through copy rather than assigning a new state.
     */
    private val _uiState = MutableStateFlow<LegalEntityUiState>(
        LegalEntityUiState(
            selectAllData = legalEntityData.selectAllData,
            datachoiceGroups = legalEntityData.datachoiceGroups
        )
    )
    val uiState: StateFlow<LegalEntityUiState> = _uiState.asStateFlow()

    /**
     * Counts the updateConsent coroutines still running, so loading stays on until the last one
     * finishes. removeConsent and saveDocMSConsents do not touch it.
     */
    private val pendingUpdates = AtomicInteger(0)

    init {
        Logger.d("Init LegalEntityViewModel", "LegalEntityViewModel")
    }

    private fun setLoading(isLoading: Boolean) {
        _uiState.update { it.copy(isLoading = isLoading) }
    }

    /**
     * Returns true for an empty group list. Datachoices whose consents are null or empty are
     * skipped, and the method returns false at the first datachoice whose updatable consents fail
     * allOn.
     */
    internal fun isAllSelected(): Boolean {
        val currentGroups = _uiState.value.datachoiceGroups

        // With no groups there is nothing left unselected, so select-all counts as checked.
        if (currentGroups.isEmpty()) return true

        for (group in currentGroups) {
            val choices = group.datachoices
            if (choices.isEmpty()) continue

            for (key in choices) {
                if (!key.consents.isNullOrEmpty()) {
                    if (!key.consents.allUpdatables().allOn()) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * If selectAllData is null it stays null, because the copy goes through a safe call.
     */
    private fun setSelectAll(isAllSelected: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                selectAllData = currentState.selectAllData?.copy(
                    isChecked = isAllSelected
                )
            )
        }
    }

    /**
     * Collects the ids of updatable consents group by group and sets each one to selectAll. With
     * saving on, each id starts its own updateConsent coroutine. The callback then runs right
     * after they are launched, not after they finish.
     */
    fun selectAllConsent(
        selectAll: Boolean,
        withSharedPreferencesSaving: Boolean = true,
        callback: () -> Unit = {}
    ) {
        Logger.d("Select all consent. With save: $withSharedPreferencesSaving", "LegalEntityViewModel")
        // This snapshot is read once, so state changes made by the launched coroutines do not
        // change which ids are visited.
        val currentDataChoices = _uiState.value.datachoiceGroups
        for (group in currentDataChoices) {
            val consentsToUpdate = group.allConsents().allUpdatables().map { it.consentId }

            consentsToUpdate.forEach { consentId ->
                if (withSharedPreferencesSaving) {
                    updateConsent(consentId, selectAll)
                } else {
                    // Without saving, only the local state is changed and no use case is called.
                    updateConsentState(consentId, selectAll)
                }
            }
        }
        callback()
    }

    /**
     * Differs from isAllSelected by checking allOn over each whole group rather than per
     * datachoice. An empty group list gives true through all.
     */
    private fun updateSelectAllState() {
        _uiState.update { currentState ->
            currentState.copy(
                selectAllData = currentState.selectAllData?.copy(
                    isChecked = currentState.datachoiceGroups.all { group ->
                        group.allConsents().allUpdatables().allOn()
                    }
                )
            )
        }
    }

    /**
     * Sets consentValue on every Updatable consent with this id in all groups, so duplicate ids
     * are all changed. Non-Updatable consents with the same id are left alone.
     */
    internal fun updateConsentState(consentId: String?, newValue: Boolean) {
        // A null id is ignored without logging or changing state.
        if (consentId == null) return
        _uiState.update { currentState ->
            val updatedDatachoiceGroups = currentState.datachoiceGroups.map { choiceGroup ->
                choiceGroup.copy(
                    datachoices = choiceGroup.datachoices.map { choice ->
                        choice.copy(
                            consents = choice.consents?.map { consent ->
                                if (consent is Consent.Updatable && consent.consentId == consentId) {
                                    consent.copy(consentValue = newValue)
                                } else {
                                    consent
                                }
                            }
                        )
                    } as ArrayList<Datachoice>
                )
            }
            currentState.copy(
                datachoiceGroups = updatedDatachoiceGroups
            )
        }
        // Runs as a second update after the consent change, so the select-all flag always reflects
        // the new values.
        updateSelectAllState()
    }

    /**
    When the overseas processing consent (ALL_TIER1_CONSENT_ID) changes, all other updatable consents
    are disabled when it is off and may only stay on while it is on
     */
    private fun updateDocMSOverseasConsentChildren(
        parentConsentId: String?,
        parentConsentValue: Boolean
    ) {
        Logger.d("Update DocMS consent children", "LegalEntityViewModel")
        // Only the consent with ALL_TIER1_CONSENT_ID cascades; for any other id the state is left
        // unchanged.
        if (parentConsentId != ALL_TIER1_CONSENT_ID) return
        _uiState.update { currentState ->
            val updatedDatachoiceGroups = currentState.datachoiceGroups.map { choiceGroup ->
                choiceGroup.copy(
                    datachoices = choiceGroup.datachoices.map { choice ->
                        choice.copy(
                            consents = choice.consents?.map { consent ->
                                if (consent !is Consent.Updatable || consent.consentId == parentConsentId) {
                                    consent
                                } else {
                                    // Example: with the parent off, a child that was true becomes
                                    // false and disabled. With the parent on, a true child stays
                                    // true and is enabled again, while a false or null child
                                    // becomes false.
                                    consent.copy(
                                        consentValue = parentConsentValue && (consent.consentValue == true),
                                        disabled = !parentConsentValue
                                    )
                                }
                            }
                        )
                    } as ArrayList<Datachoice>
                )
            }
            currentState.copy(
                datachoiceGroups = updatedDatachoiceGroups
            )
        }
    }

    /**
     * Copies the consent values currently shown into the baseline, so checkDataChanged reports no
     * change afterwards.
     */
    internal fun updateLegalEntityData() =
        updateLegalEntityData(_uiState.value.datachoiceGroups.allDatachoices().toList())

    /**
     * Each baseline Updatable consent is looked up by datachoiceId and then by consentId in the
     * given list, and the first match wins. A match that is not Updatable leaves the baseline
     * value as it was.
     */
    private fun updateLegalEntityData(sentDatachoices: List<Datachoice>) {
        for (datachoice in legalEntityData.datachoiceGroups.allDatachoices()) {
            val consents = datachoice.consents ?: continue
            for (consent in consents) {
                if (consent is Consent.Updatable) {
                    val newUpdateConsent = sentDatachoices
                        .firstOrNull { it.datachoiceId == datachoice.datachoiceId }
                        ?.consents
                        ?.firstOrNull { it.consentId == consent.consentId }

                    if (newUpdateConsent is Consent.Updatable) {
                        // This writes into legalEntityData in place so it becomes the new baseline
                        // for checkDataChanged. Consents not found in the given datachoices keep
                        // their old baseline value.
                        consent.consentValue = newUpdateConsent.consentValue
                    }
                }
            }
        }
    }


    /**
     * Sends the current DocMS choices as one update for the entity's category. The callback runs
     * only on success. Failures and caught exceptions show the general error and keep the save
     * button visible.
     */
    fun saveDocMSConsents(
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        callback: (Result<DatachoiceCategory>) -> Unit = {},
    ) {
        setLoading(true)
        // Only logs throwables that escape the try block, such as errors that are not Exceptions.
        // In that case loading is never cleared.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logger.e("ERROR: $throwable", "LegalEntityViewModel")
        }
        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            try {
                val categoryName = legalEntityData.categoryName
                // The state is read inside the coroutine, so edits made between launch and this
                // line are sent too. Datachoices with null or empty consents are not sent.
                val datachoices = _uiState.value.datachoiceGroups.allDatachoices()
                    .filter { !it.consents.isNullOrEmpty() }

                val res = updateConsentsUseCase(categoryName, datachoices)

                if (res.isSuccess) {
                    Logger.i("DocMS consent updated successfully", "LegalEntityViewModel")
                    // The baseline is refreshed from the sent values before the comparison, so the
                    // save button stays visible only for changes made after sending.
                    updateLegalEntityData(datachoices.toList())
                    setSave(checkDataChanged())
                    callback(res)
                } else if (res.isFailure) {
                    Logger.e("Failed to update DocMS consent", "LegalEntityViewModel")
                    showError(ErrorMessage(R.string.general_error_msg))
                    // Keeps the save button visible so the user can try again.
                    setSave(true)
                }
            } catch (e: Exception) {
                Logger.e("ERROR updating consent $e", "LegalEntityViewModel")
                showError(ErrorMessage(R.string.general_error_msg))
                setSave(true)
            }
            // Clears loading after both success and failure, since both branches and the catch
            // fall through to here.
            setLoading(false)
        }
    }


    /**
     * Sends a single consent change right away. On failure the local value is set to the opposite
     * of newValue, so the toggle goes back to its earlier state.
     */
    fun updateConsent(
        consentId: String?,
        newValue: Boolean,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        callback: () -> Unit = {},
    ) {
        if (consentId == null) return
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logger.e("ERROR: $throwable", "LegalEntityViewModel")
        }
        // Any earlier error is hidden before the new request begins.
        hideError()
        // The counter is raised before launch. Example: two calls in flight make it 2, and when
        // the first ends it drops to 1, so loading stays true.
        pendingUpdates.incrementAndGet()
        setLoading(true)
        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            try {
                // newValue picks activation or deactivation. Both get the entity's dependency as a
                // one-item list, or an empty list when it is null.
                val res = if (newValue) activateConsentUseCase(
                    consentId,
                    legalEntityData.dependency?.let { listOf(it) } ?: emptyList()
                ) else deactivateConsentUseCase(
                    consentId,
                    legalEntityData.dependency?.let { listOf(it) } ?: emptyList()
                )

                if (res.isSuccess) {
                    Logger.i("Consent updated successfully", "LegalEntityViewModel")
                    updateConsentState(consentId, newValue)
                } else if (res.isFailure) {
                    Logger.e("Failed to update consent", "LegalEntityViewModel")
                    updateConsentState(consentId, !newValue)
                    showError(ErrorMessage(R.string.general_error_msg))
                }
            } catch (e: Exception) {
                Logger.e("ERROR updating consent $e", "LegalEntityViewModel")
                showError(ErrorMessage(R.string.general_error_msg))
            }
            // Loading is cleared once no other update is running, and the callback is run on
            // success, on failure and after a caught exception.
            setLoading(pendingUpdates.decrementAndGet() > 0)
            callback()
        }
    }

    /**
     * Deactivates the consent on the server and, on success, removes the matching Remove consents
     * from the state. A null id is only logged.
     */
    fun removeConsent(
        consentId: String?,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        callback: () -> Unit = {},
    ) {
        if (consentId == null) {
            Logger.e("Consent id is null", "LegalEntityViewModel")
            return
        }
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logger.e("ERROR: $throwable", "LegalEntityViewModel")
        }
        hideError()
        // This sets loading on without using pendingUpdates. The setLoading(false) below clears it
        // even if updateConsent calls are still running.
        setLoading(true)
        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            try {
                val dependency = legalEntityData.dependency?.let { listOf(it) } ?: emptyList()
                val res = deactivateConsentUseCase(consentId, dependency)
                // The result is applied inside update, so success and failure are handled in one
                // atomic state change.
                _uiState.update { currentState ->
                    when {
                        res.isSuccess -> {
                            val updatedGroups = currentState.datachoiceGroups.map { group ->
                                val updatedDatachoices =
                                    removeConsentFromDatachoice(group.datachoices, consentId) as ArrayList<Datachoice>
                                group.copy(datachoices = updatedDatachoices)
                            }
                            currentState.copy(datachoiceGroups = updatedGroups)
                        }

                        // The error is set directly in the state here, not through showError.
                        res.isFailure -> currentState.copy(
                            errorMessage = ErrorMessage(R.string.general_error_msg)
                        )

                        else -> currentState
                    }
                }
            } catch (e: Exception) {
                Logger.e("ERROR removing consent $e", "LegalEntityViewModel")
                showError(ErrorMessage(R.string.general_error_msg))
            }
            setLoading(false)
            callback()
        }
    }

    /**
     * Only removes Consent.Remove entries with this id; an Updatable consent with the same id is
     * kept. Example: a datachoice whose only consent is the removed one ends up empty and is
     * dropped, and so is any datachoice whose consents were already null.
     */
    fun removeConsentFromDatachoice(datachoices: List<Datachoice>, consentId: String): List<Datachoice> {
        val newDatachoices = datachoices.map { datachoice ->
            val updatedConsents = datachoice.consents?.filter { consent ->
                !(consent is Consent.Remove && consent.consentId == consentId)
            }
            datachoice.copy(consents = updatedConsents)
        }.filter { !it.consents.isNullOrEmpty() }
        return newDatachoices
    }

    /**
     * Sets whether the save button shows. The DocMS editing and saving paths decide the value.
     */
    private fun setSave(saveVisible: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(saveVisible = saveVisible)
        }
    }

    /**
     * A null message clears the current error.
     */
    private fun showError(errorMessage: ErrorMessage?) {
        _uiState.update { currentState ->
            currentState.copy(errorMessage = errorMessage)
        }
    }

    fun hideError() = showError(null)

    /**
     * Compares the baseline's updatable consents with the current ones by consentId and returns
     * true at the first difference. Consents found only on one side are ignored, and a null versus
     * false value counts as a change.
     */
    internal fun checkDataChanged(): Boolean {
        val currentConsents = legalEntityData.datachoiceGroups.map { it.allConsents().allUpdatables() }.flatten()
        val newConsents = _uiState.value.datachoiceGroups.map { it.allConsents().allUpdatables() }.flatten()

        for (consent in currentConsents) {
            val currentValue = consent
            val newValue = newConsents.firstOrNull { it.consentId == currentValue.consentId }
            if (newValue != null) {
                if (newValue.consentValue != currentValue.consentValue) {
                    Logger.d("Data changed ${newValue.consentId}", "LegalEntityViewModel")
                    Logger.d(
                        "initial: ${currentValue.consentValue} " +
                                "changed: ${newValue.consentValue}",
                        "LegalEntityViewModel"
                    )
                    return true
                }
            }
        }
        return false
    }

    /**
     * Edits one DocMS consent locally, then cascades, recomputes select-all and the save button,
     * and optionally rebuilds the error message.
     */
    fun updateDocMSConsent(
        consentId: String?,
        newValue: Boolean,
        checkErrorMessages: Boolean = true
    ) {
        if (consentId == null) return
        Logger.d("DocMS datachoice consent value changed to $newValue", "LegalEntityViewModel")

        updateConsentState(consentId, newValue)
        // The cascade must run before the two checks below so that select-all and the changed-data
        // check see the children's new values.
        updateDocMSOverseasConsentChildren(consentId, newValue)
        setSelectAll(isAllSelected())
        setSave(checkDataChanged())

        if (checkErrorMessages) {
            // The builder gets the updated groups, so any message reflects the values just set. A
            // null result clears the error.
            val builder = ErrorMessageBuilder(
                datachoiceGroups = uiState.value.datachoiceGroups,
                commonData = legalEntityData.commonData,
                missingFields = legalEntityData.missingFields
            )
            val urlErrorMsg = builder.build()
            if (urlErrorMsg != null) {
                showError(
                    ErrorMessage(urlErrorMsg = urlErrorMsg)
                )
            } else {
                hideError()
            }
        }
    }

    companion object {
        /**
         * A datachoice with null consents counts as having no removable consent.
         */
        fun hasRemovableConsent(datachoice: Datachoice): Boolean =
            datachoice.consents?.any { it is Consent.Remove } ?: false
    }

}
