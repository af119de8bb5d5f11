/*
 * Builds the terms-of-use agreement screen's state and handles the user's actions on it. On
 * creation it loads agreements on the IO dispatcher, keeps the general or onboarding-relevant ones
 * and merges them into checkbox rows held in a Compose state. Checkbox changes and accept-all
 * record acceptance through the interactor and mirror it in the rows. Saving or accepting all then
 * sends the updates through a callback, which fires termsUpdatedEvent on success and clears the
 * matching loading flag when it finishes. Failures from loading, sending or opening a PDF put a
 * message in errorMessage until dismissErrorDialog clears it.
 */
package mercedesbenz.feature.legal.tou.codo.presentation.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.provider.AgreementsFileProvider
import mercedesbenz.feature.legal.tou.codo.interactor.CodoAgreementsInteractor
import mercedesbenz.feature.legal.tou.codo.presentation.data.ToUAgreementTextLink
import mercedesbenz.feature.legal.tou.codo.presentation.data.ToUAgreementsState
import mercedesbenz.feature.legal.tou.codo.presentation.data.ToUCheckboxData
import mercedesbenz.feature.legal.tou.codo.presentation.data.ToUAgreementTextData
import mercedesbenz.feature.legal.utils.extensions.anyAccepted
import mercedesbenz.feature.legal.utils.extensions.getPdfIntent

/**
 * Every coroutine here is launched on ioDispatcher, which defaults to Dispatchers.IO, so those
 * state writes happen off the main thread.
 */
@Suppress("TooManyFunctions")
internal class ToUAgreementsViewModel(
    private val codoAgreementsInteractor: CodoAgreementsInteractor,
    private val defaultStringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Each change copies the current state and reassigns it, so observers always receive a new
     * object rather than a mutated one.
     */
    private val _state: MutableState<ToUAgreementsState> = mutableStateOf(ToUAgreementsState())
    val state: State<ToUAgreementsState> = _state
    /**
     * Sent only from the send callback's onSuccess, once for each successful send.
     */
    val termsUpdatedEvent: MutableLiveUnitEvent = MutableLiveUnitEvent()

    /**
     * Loading starts as soon as the view model is constructed, so the UI needs no explicit call to
     * fetch the agreements.
     */
    init {
        loadCodoTerms()
    }

    private fun loadCodoTerms() {
        viewModelScope.launch(ioDispatcher) {
            _state.value = state.value.copy(isGeneralLoading = true)

            // On failure the rows are left as they were and only errorMessage is set.
            codoAgreementsInteractor.loadAgreements()
                .onSuccess { agreementsForm ->
                    _state.value = _state.value.copy(
                        toUCheckboxData = createToUCheckboxDataForAgreements(
                            agreementsForm.agreements.filter { it.generalUserAgreement || it.isOnboardingRelevant }
                        )
                    )
                }
                .onFailure { error ->
                    _state.value = _state.value.copy(
                        errorMessage = errorMessageProvider.defaultErrorMessage(error)
                    )
                }

            // Runs after both branches, so the general spinner stops whether the load succeeded or
            // failed.
            _state.value = _state.value.copy(isGeneralLoading = false)
        }
    }

    /**
     * Asks the interactor for the local file of the document and hands it to a PDF viewer through
     * an intent built by AgreementsFileProvider.
     */
    fun openAgreement(context: Context, documentId: String) {
        MBLoggerKit.d(
            "Open CodoAgreement's pdf content in pdf reader for documentId: $documentId..."
        )

        val path: String? = codoAgreementsInteractor.getFilePath(documentId = documentId)
        if (path != null) {
            val intent = AgreementsFileProvider.getPdfIntent(context, path)
            // A null intent means no app can show the PDF, so the user gets the no-reader message
            // instead of a crash.
            if (intent != null) {
                context.startActivity(intent)
            } else {
                MBLoggerKit.e("No suitable pdf reader found to open PDF!")
                _state.value = _state.value.copy(
                    errorMessage = defaultStringProvider.getString(R.string.agreements_error_no_pdf_reader)
                )
            }
        } else {
            // A missing file is only logged; the user sees no error for it.
            MBLoggerKit.e(
                "Could not find any pdf content in CodoAgreement with documentId: $documentId!"
            )
        }
    }

    /**
     * The interactor is updated first, then the row whose ids list equals targetIds by list
     * equality. Callers should therefore pass a row's own ids list unchanged.
     */
    fun onCheckboxChanged(targetIds: List<String>, isChecked: Boolean) {
        // Set new acceptance state
        codoAgreementsInteractor.changeAcceptanceStates(agreementIds = targetIds, isAccepted = isChecked)

        // Update UI
        _state.value = _state.value.copy(
            toUCheckboxData = _state.value.toUCheckboxData?.map { data ->
                if (data.ids == targetIds) {
                    data.copy(isChecked = isChecked)
                } else {
                    data
                }
            }
        )
    }

    /**
     * The rows are checked first, and the ids are then gathered from that updated state. For
     * example, rows [a, b] and [c] give [a, b, c] to the interactor. With no rows yet, the
     * interactor gets no ids, but the send still runs.
     */
    fun acceptAll() {
        // Update UI
        _state.value = state.value.copy(
            toUCheckboxData = _state.value.toUCheckboxData?.map { it.copy(isChecked = true) }
        )
        // Set new acceptance state for ALL agreements
        _state.value.toUCheckboxData?.flatMap { it.ids }?.let { ids ->
            codoAgreementsInteractor.changeAcceptanceStates(agreementIds = ids, isAccepted = true)
        }
        executeSendCodoTerms(isAcceptAll = true)
    }

    fun saveSelection() {
        // Does nothing while no rows have loaded.
        _state.value.toUCheckboxData?.let { selectedAgreements ->
            val unselectedIds = selectedAgreements
                .filter { !it.isChecked && it.isRequired }
                .map { it.ids }

            // Only rows marked required block saving, so unchecked optional rows are sent as they
            // are. Otherwise each unchecked required row is flagged with isError and nothing is
            // sent.
            if (unselectedIds.isEmpty()) {
                executeSendCodoTerms(isAcceptAll = false)
            } else {
                // Add missing selection error
                _state.value = _state.value.copy(
                    toUCheckboxData = _state.value.toUCheckboxData?.map { data ->
                        if (unselectedIds.contains(data.ids)) {
                            data.copy(isError = true)
                        } else {
                            data
                        }
                    }
                )
            }
        }
    }

    fun dismissErrorDialog() {
        _state.value = _state.value.copy(errorMessage = null)
    }

    private fun executeSendCodoTerms(isAcceptAll: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // Each button has its own loading flag, so only the one that was pressed shows
            // progress.
            if (isAcceptAll) {
                _state.value = _state.value.copy(isAcceptAllLoading = true)
            } else {
                _state.value = _state.value.copy(isSaveSelectedLoading = true)
            }

            // Both error paths show the same default error message. Clearing the loading flag is
            // left to onFinish.
            codoAgreementsInteractor.sendUpdates(callback = object : CodoAgreementsInteractor.SendAgreementsCallback {
                override fun onSuccess() {
                    termsUpdatedEvent.sendEvent()
                }

                override fun onReloadRequired(error: ResponseError<RequestError>) {
                    onSendCodoTermsError(error)
                }

                override fun onUnknownError(error: ResponseError<RequestError>) {
                    onSendCodoTermsError(error)
                }

                override fun onFinish() {
                    if (isAcceptAll) {
                        _state.value = _state.value.copy(isAcceptAllLoading = false)
                    } else {
                        _state.value = _state.value.copy(isSaveSelectedLoading = false)
                    }
                }
            })
        }
    }

    private fun onSendCodoTermsError(error: ResponseError<RequestError>) {
        _state.value = _state.value.copy(
            errorMessage = errorMessageProvider.defaultErrorMessage(error)
        )
    }

    /**
     * Agreements are sorted by displayOrder, then checkBoxTextKey, and grouped by title plus
     * checkBoxTextKey. A missing title is replaced by the default title. groupBy keeps the order
     * in which keys first appear, so the rows follow display order. For example, two agreements
     * titled "Terms" with key k1 merge into one row that carries both documentIds.
     */
    private fun createToUCheckboxDataForAgreements(agreements: List<SoeUserAgreement>): List<ToUCheckboxData> {
        val groupedAgreements: Map<Pair<String, String?>, List<SoeUserAgreement>> =
            agreements.sortedWith(compareBy({ it.displayOrder }, { it.checkBoxTextKey }))
                .groupBy { Pair(it.titleText ?: defaultStringProvider.getString(R.string.agreement_title), it.checkBoxTextKey) }

        return groupedAgreements.mapNotNull { (titleAndCheckboxKey, agreements) ->
            val isGeneralTermsOfUse: Boolean = agreements.any { it.generalUserAgreement }
            // The header gets a trailing star when any merged agreement is general. The same
            // condition makes the row required.
            val checkBoxHeader: String = if (isGeneralTermsOfUse) {
                "${titleAndCheckboxKey.first}*"
            } else {
                titleAndCheckboxKey.first
            }

            // groupBy never yields an empty group, so the null branch of createDescriptionAndLinks
            // is not reached here and every group becomes a row.
            createDescriptionAndLinks(
                agreements = agreements,
                fallbackDescription = defaultStringProvider.getString(R.string.agreement_description_third_party),
            )?.let { description ->
                ToUCheckboxData(
                    ids = agreements.map { it.documentId },
                    title = checkBoxHeader,
                    description = description,
                    isChecked = agreements.anyAccepted(),
                    isRequired = agreements.any { it.generalUserAgreement },
                )
            }
        }
    }

    /**
     * The description comes from the first agreement with a non-blank checkBoxText, or else from
     * the first agreement, which then uses its own text or the fallback. Each merged agreement
     * adds one link.
     */
    private fun createDescriptionAndLinks(
        agreements: List<SoeUserAgreement>,
        fallbackDescription: String,
    ): ToUAgreementTextData? =
        if (agreements.isNotEmpty()) {
            // Try to resolve a description from the list of agreements that are merged into one checkbox.
            // Prefer the agreement having a checkBoxText, otherwise use the first one from the list.
            val description = agreements.find { !it.checkBoxText.isNullOrBlank() }
                ?.getCheckboxText(fallbackDescription)
                ?: agreements.first().getCheckboxText(fallbackDescription)

            // A link's text is the agreement's displayName, or its documentId when that name is
            // null.
            ToUAgreementTextData(
                text = description,
                hyperLinks = agreements.map { agreement ->
                    ToUAgreementTextLink(
                        documentId = agreement.documentId,
                        clickableText = agreement.displayName ?: agreement.documentId
                    )
                }
            )
        } else {
            null
        }

    /**
     * Appends " *" (with a space) to the text of a general agreement. For example, a general
     * agreement with no checkBoxText yields the fallback followed by " *".
     */
    private fun SoeUserAgreement.getCheckboxText(fallbackText: String): String =
        (this.checkBoxText ?: fallbackText).let {
            if (this.generalUserAgreement) {
                "$it *"
            } else {
                it
            }
        }
}
