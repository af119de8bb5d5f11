/*
 * Backs the native card capture form: it holds the field values and their error texts, validates
 * them, and submits a card to create an asset. Typing in the card number triggers a debounced BIN
 * lookup, which decides whether the card is accepted and whether the user may pick between scheme
 * and local brand. After construction, init must run before validation, submission or a lookup
 * reaches its network result, because those steps read the lateinit provider, token and API.
 * Flow-level events go through the redux store. The card capture flow state is mirrored through
 * the controller setter, and form values are written back to it once submission succeeds.
 */
package com.drasazo.android.controllers.cardcapture.modal.nativeimpl

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.cardcapture.CardCaptureAction
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.cardcapture.CardCaptureViewState
import com.drasazo.android.controllers.cardcapture.StartThreedsParams
import com.drasazo.android.controllers.cardcapture.cardinput.CardInputCallback
import com.drasazo.android.controllers.cardcapture.cardinput.CardInputParams
import com.drasazo.android.controllers.cardcapture.router.CardCaptureFlowState
import com.drasazo.android.controllers.cardcapture.router.CardCaptureFormFields
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.Card
import com.drasazo.android.data.model.CardBrand
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.LocalCardBrand
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.verifyAndGetToken
import com.drasazo.android.data.repository.BinLookupRepository
import com.drasazo.android.utils.SingleLiveEvent
import com.drasazo.android.utils.log.DrasaZoLogLevel
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.Store
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.ICCStringProvider
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach

internal class CardCaptureNativeViewModel(
    private val store: Store<CardCaptureViewState, CardCaptureAction>,
    private val params: CardCapturePrivateParams,
    private val cardBrandRepository: BinLookupRepository
) : ViewModel() {

    /**
     * Each assignment cancels the previous sync job and starts collecting the new controller's
     * state, so only the latest controller drives the dialog actions; assigning null stops
     * syncing.
     */
    var cardCaptureStateController: ViewStateController<CardCaptureFlowState>? = null
        set(value) {
            controllerSyncJob?.cancel()
            controllerSyncJob = viewModelScope.launch { syncCardCaptureStateController(value, this@CardCaptureNativeViewModel) }
            field = value
        }

    private var controllerSyncJob: Job? = null

    lateinit var stringProvider: ICCStringProvider
    /**
     * Lateinit fields set by init; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gppToken: Token
    private lateinit var drasaZoApi: DrasaZo

    val viewState = store.state
    /**
     * One-shot event, so an observer that re-subscribes does not start 3-D Secure twice for one
     * success.
     */
    private val _startThreedsEvent = SingleLiveEvent<StartThreedsParams>()
    val startThreedsEvent: LiveData<StartThreedsParams> get() = _startThreedsEvent

    /**
     * Receives any submission failure that is not mapped to a specific field error.
     */
    val saveActionFailure = MutableLiveData<Any?>()

    val nameError = MutableStateFlow<String?>(null)
    val cardNumberError = MutableStateFlow<String?>(null)
    /**
     * Unlike the other error flows, the expiry errors use an empty string rather than null for "no
     * error".
     */
    val expiryMonthError = MutableStateFlow("")
    val expiryYearError = MutableStateFlow("")
    val cvvError = MutableStateFlow<String?>(null)
    val isLoading = MutableLiveData<Boolean>().apply { postValue(false) }

    val isLocalBrandSelected = MutableLiveData(false)
    val isDefaultBrandSelected = MutableLiveData(false)
    var consentUIVisible = true
    var consentSwitchVisible = true

    val name = MutableLiveData<String>()
    val cardNumber = MutableStateFlow("")
    val expiryMonth = MutableLiveData("")
    val expiryYear = MutableLiveData("")
    val cvv = MutableLiveData<String>()
    val consentGiven = MutableStateFlow(false)

    val cardBrand = MutableStateFlow<LocalCardBrand?>(null)

    val canSave = MutableLiveData(false)

    /**
     * Stores the last BIN that was looked up, so repeated emissions with the same first digits do
     * not trigger another lookup.
     */
    private var prevCardBin = ""

    init {
        // Runs a lookup only after the card number has been unchanged for
        // BIN_LOOKUP_DEBOUNCE_DELAY ms. The initial "" is handled by the short-input branch, which
        // does not touch the lateinit fields.
        viewModelScope.launch {
            cardNumber
                .debounce(BIN_LOOKUP_DEBOUNCE_DELAY)
                .onEach { performBinLookup(it) }
                .collect()
        }
    }

    /**
     * Sets the lateinit dependencies and the consent UI flags; call this once before any
     * validation or confirm. consentOverriddenValue becomes the consent switch's starting state.
     */
    internal fun init(
        stringProvider: ICCStringProvider,
        consentUiActive: Boolean,
        consentOverriddenValue: Boolean,
        consentToggleShown: Boolean,
        gppToken: Token,
        drasaZoApi: DrasaZo
    ) {
        this.stringProvider = stringProvider
        this.gppToken = gppToken
        this.drasaZoApi = drasaZoApi

        consentUIVisible = consentUiActive
        consentGiven.value = consentOverriddenValue
        consentSwitchVisible = consentToggleShown
    }

    /**
     * Refills the form from the values saved by dispatchSaveInputValues. The CVV is cleared rather
     * than restored, because CardCaptureFormFields carries no CVV.
     */
    fun restoreInputValues() {
        cardCaptureStateController?.state?.value?.formInputValues?.let { values ->
            name.value = values.fullName
            cardNumber.value = values.creditCardNumber
            expiryMonth.value = values.expiryMonth
            expiryYear.value = values.expiryYear
            cvv.value = ""
            consentGiven.value = values.consentGiven
        }
    }

    private fun areInputsValid(): Boolean {
        // Every field is validated so that all errors are shown at once
        val validateName = validateName()
        val validateCardNumber = validateCardNumber()
        val validateExpiryDate = validateExpiryDate()
        val validateCVV = validateCVV()
        return validateName && validateCardNumber && validateExpiryDate && validateCVV
    }

    /**
     * Checks run in order, and the first match gives the error: empty, then non-digit, then fewer
     * than 3 digits. For example "12a" reports only numbers allowed, and "12" reports too short
     * with placeholder 3.
     */
    private fun validateCVV(): Boolean {
        val cvvErrorText = when {
            cvv.value.isNullOrEmpty() -> stringProvider.errorsEmpty
            cvv.value?.all { it.isDigit() } == false -> stringProvider.errorOnlyNumbersAllowed
            cvv.value?.length!!.toInt() < 3 -> stringProvider.errorsTooShort.replace(
                stringProvider.placeholderTooShort,
                "3"
            )
            else -> null
        }
        cvvError.value = cvvErrorText
        return cvvErrorText == null
    }

    private fun validateName(): Boolean {
        val nameErrorText = when {
            name.value.isNullOrEmpty() -> stringProvider.errorsEmpty
            else -> null
        }
        nameError.value = nameErrorText
        return nameErrorText == null
    }

    /**
     * Here "" means "no error". The year must be exactly 4 characters and numeric; the month must
     * parse to 1..12. For example, month "13" gives errorMonthMustBeInRange.
     */
    private fun validateExpiryDate(): Boolean {
        var yearErrorText = when {
            expiryYear.value.isNullOrEmpty() -> stringProvider.errorsEmpty
            expiryYear.value?.length?.toInt() != 4 -> stringProvider.errorsTooShort.replace(
                stringProvider.placeholderTooShort,
                "4"
            )
            else -> {
                try {
                    expiryYear.value?.toInt()
                    ""
                } catch (e: NumberFormatException) {
                    stringProvider.errorOnlyNumbersAllowed
                }
            }
        }

        var monthErrorText = when {
            expiryMonth.value.isNullOrEmpty() -> stringProvider.errorsEmpty
            else -> {
                try {
                    val expiryMonthInt = expiryMonth.value?.toInt()
                    if (expiryMonthInt!! in  1..12)
                        ""
                    else
                        stringProvider.errorMonthMustBeInRange
                } catch (e: NumberFormatException) {
                    stringProvider.errorOnlyNumbersAllowed
                }
            }
        }

        // Compares months since year zero, and runs only when both fields are individually valid.
        // For example, expiry 2023/05 gives 2023*12+5=24281; a current date of 2024/01 gives
        // 24289; the difference is -8, so both fields get errorDateInThePast. The current month
        // itself gives a difference of 0 and is accepted.
        if (monthErrorText.isNullOrEmpty() && yearErrorText.isNullOrEmpty()) {
            val someDateInMonths =
                Calendar.getInstance().get(Calendar.YEAR)*12 + (Calendar.getInstance().get(Calendar.MONTH) + 1)
            val maxCardDay = expiryYear.value!!.toInt()*12 + expiryMonth.value!!.toInt()
            if (maxCardDay-someDateInMonths <= -1) {
                yearErrorText = stringProvider.errorDateInThePast
                monthErrorText = stringProvider.errorDateInThePast
            }
        }

        expiryYearError.value = yearErrorText ?: ""
        expiryMonthError.value = monthErrorText ?: ""

        return yearErrorText.isNullOrEmpty() && monthErrorText.isNullOrEmpty()
    }

    /**
     * Spaces are stripped before the digit and length checks. For example "4111 1111 1" has 9
     * digits and fails with too short (10).
     */
    private fun validateCardNumber(): Boolean {
        val cardNumberErrorText = when {
            cardNumber.value.isNullOrEmpty() -> stringProvider.errorsEmpty
            cardNumber.value?.replace(" ", "")?.all { it.isDigit() } == false -> stringProvider.errorOnlyNumbersAllowed
            cardNumber.value?.replace(" ", "")?.length!!.toInt() < 10 -> stringProvider.errorsTooShort.replace(
                stringProvider.placeholderTooShort,
                "10"
            )
            else -> null
        }
        cardNumberError.value = cardNumberErrorText

        return cardNumberErrorText == null
    }

    /**
     * Validates every field first, then consent if the configuration requires it. Only then does
     * it build the Card and start the asynchronous asset creation.
     */
    fun onConfirmClick(context: Context, baseUri: BaseUri) {
        if (!areInputsValid()) return

        if (params.creditCardConfigurationParams.requireConsent && !consentGiven.value) {
            dispatchShowRequireConsentDialogError()
            return
        }

        val card = Card(
            name.value!!,
            cardNumber.value,
            cvv.value!!,
            expiryMonth.value!!.toInt(),
            expiryYear.value!!.toInt(),
            useLocalBrand()
        )

        // The CVV is cleared once copied into the Card, so it is not kept in the form state while
        // the request runs.
        cvv.value = ""
        isLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            val locale = params.locale

            val cardInputParams = CardInputParams(
                gppToken = gppToken.value,
                card = card,
                consentGiven = consentGiven.value,
                locale = locale,
                serviceId = params.serviceId,
                merchantId = params.merchantId
            )

            val callback = object : CardInputCallback {
                // A remote error with a payload is mapped entry by entry to field errors where the
                // type is recognised. Unrecognised types, and errors without a payload, go to
                // saveActionFailure. The loading flag is reset only on this failure path.
                override fun onFailure(error: Any?) {
                    if (error is MpayError.Remote && error.payload.isNotEmpty()) {
                        error.payload.forEach { errorPayload ->
                            DrasaZoLogManager.log(
                                this@CardCaptureNativeViewModel.javaClass.simpleName,
                                "MpayError: ${errorPayload.id} | ${errorPayload.type} | ${errorPayload.message}"
                            )
                            when (errorPayload.type) {
                                "InvalidRequestData" -> if (errorPayload.message == "Invalid attribute: holder" || errorPayload.message?.contains(
                                        "holder"
                                    ) == true
                                ) nameError.value =
                                    stringProvider.errorWrongFormat
                                else saveActionFailure.postValue(error)
                                "CardPanLengthInvalid", "CardPanInvalid", "NotFound" -> cardNumberError.value =
                                    stringProvider.errorsPanInvalid
                                "CardSecurityCodeInvalid" -> cvvError.value =
                                    stringProvider.errorsCVCInvalid
                                "CardExpirationDatesInvalid" -> {
                                    expiryMonthError.value =
                                        stringProvider.errorsExpirationDatesInvalid
                                    expiryYearError.value =
                                        stringProvider.errorsExpirationDatesInvalid
                                }
                                else -> saveActionFailure.postValue(error)
                            }
                        }
                    } else saveActionFailure.postValue(error)

                    isLoading.postValue(false)
                }

                // Persists the form values (without CVV) to the flow state so they can be restored
                // later, then fires the 3-D Secure start event.
                override fun onSuccess(startThreedsParams: StartThreedsParams) {
                    dispatchSaveInputValues()
                    _startThreedsEvent.postValue(startThreedsParams)
                }
            }
            drasaZoApi.cardInputController().createAsset(
                context, viewModelScope, cardInputParams, callback, baseUri
            )
        }
    }

    /**
     * Flips consent; this is the only consent change apart from init and restore.
     */
    fun onConsentBoxClicked() {
        consentGiven.value = !consentGiven.value
    }

    /**
     * Reports the token failure to the store as a non-user-actionable generic error, after logging
     * a warning.
     */
    fun dispatchInvalidToken() {
        DrasaZoLogManager.log(javaClass.simpleName, "Invalid CIAM token", DrasaZoLogLevel.WARNING)
        viewModelScope.launch {
            store.dispatch(
                CardCaptureAction.TokenReturnedError(
                    MpayError.Generic(
                        "Invalid CIAM token",
                        ErrorCategory.NON_USER_ACTIONABLE_ERROR
                    )
                )
            )
        }
    }

    fun dispatchSaveInputValues() {
        viewModelScope.launch(Dispatchers.IO) {
            cardCaptureStateController?.apply {
                setState(
                    state.value.copy(
                        formInputValues = CardCaptureFormFields(
                            name.value ?: "",
                            cardNumber.value,
                            expiryMonth.value ?: "",
                            expiryYear.value ?: "",
                            consentGiven.value
                        )
                    )
                )
            }
        }
    }

    /**
     * Uses the first BIN_LENGTH digits of the space-stripped number. Shorter input clears the
     * brand and the local-brand selection. A BIN equal to prevCardBin is skipped, and a new BIN
     * clears the card number error before the lookup starts.
     */
    internal fun performBinLookup(bin: String) {
        val binCode = bin.replace(" ", "")
        if (binCode.length < BIN_LENGTH) {
            cardBrand.value = null
            prevCardBin = bin
            isLocalBrandSelected.postValue(false)
            return
        }
        if (binCode.substring(0, BIN_LENGTH) == prevCardBin) return
        cardNumberError.value = null
        prevCardBin = binCode.substring(0, BIN_LENGTH)

        viewModelScope.launch {
            when (val result = cardBrandRepository.getLocalCardBrand(prevCardBin)) {
                is Response.Success -> {
                    // Allowed brands come from a comma-separated list in the verified token. A
                    // null list means no brand is allowed, so the card is rejected below.
                    val allowedBrands = gppToken.verifyAndGetToken().allowedCardBrands?.split(",")?.toSet()

                    val schemeName = result.payload.scheme?.let { CardBrand.getRawBrandName(it) }
                    val localName = result.payload.localBrand?.let { CardBrand.getRawBrandName(it) }

                    // Null names drop out of the intersection because the allowed set holds only
                    // strings. If the scheme and local names are equal, the set collapses to one
                    // entry.
                    val joined = arrayOf(schemeName, localName).toSet()
                    val brandIntersection = joined.intersect(allowedBrands ?: emptySet())

                    val containsTargetBrand = allowedBrands != null && allowedBrands.contains(schemeName)
                    // Decides whether the card is accepted. With a local brand: both names
                    // allowed, accepted; exactly one allowed, accepted only if that one is the
                    // scheme. Without a local brand, the scheme must be allowed. For example,
                    // allowed {A,B} with scheme A and local C gives an intersection of {A}, so the
                    // card is accepted.
                    val binIsCoBranded = if (result.payload.localBrand != null) {
                        when (brandIntersection.size) {
                            1 -> containsTargetBrand
                            2 -> true
                            else -> false
                        }
                    } else {
                        containsTargetBrand
                    }

                    if (binIsCoBranded) {
                        // cardBrand is set only when both brands are allowed, which is the case
                        // where the user can choose. An accepted card with a single brand leaves
                        // it null.
                        cardBrand.value = if (brandIntersection.size == 2) result.payload else null
                    } else {
                        cardBrand.value = null
                        cardNumberError.value = stringProvider.errorsInvalidPAN
                    }
                }

                is Response.Error -> cardBrand.value = null
            }
        }
    }

    private fun dispatchShowRequireConsentDialogError() {
        viewModelScope.launch { store.dispatch(CardCaptureAction.ShowRequireConsentErrorDialog) }
    }

    fun dispatchRequireConsentErrorDialogShown() {
        viewModelScope.launch { store.dispatch(CardCaptureAction.RequireConsentErrorDialogShown) }
    }

    fun dispatchDialogErrorShown() {
        // Clears dialogToShow in the flow state. The sync collector then sees the change and
        // dispatches DialogErrorShown to the store.
        viewModelScope.launch(Dispatchers.IO) {
            cardCaptureStateController?.apply {
                setState(state.value.copy(dialogToShow = false))
            }
        }
    }

    /**
     * Returns true or false only when a brand choice exists, meaning cardBrand is non-null, and
     * the matching selection flag is set. The local flag is checked first. Otherwise it returns
     * null.
     */
    private fun useLocalBrand(): Boolean? {
        if (isLocalBrandSelected.value!! && cardBrand.value != null) {
            return true
        }

        if (isDefaultBrandSelected.value!! && cardBrand.value != null) {
            return false
        }

        return null
    }

    /**
     * For the JP country only, the name must be made of characters from the listed Unicode ranges:
     * printable ASCII and Latin letter blocks. Other locales skip this check.
     */
    fun onCardHolderNameChanged(nameInput: String, locale: Locale) {
        val isValidForJapan = if (locale.country != "JP")
            true
        else
            """^[\u0020-\u007E\u00A0-\u024F\u1E00-\u1EFF]+$""".toRegex().matches(nameInput)
        name.value = nameInput

        nameError.value = if (isValidForJapan) {
            null
        } else {
            stringProvider.cardHolderNameFormatError
        }

        var canSave = isValidForJapan

        // A blank name passes the character check but still blocks saving. For example, "  " under
        // JP matches the regex, then gets errorsEmpty and canSave false.
        if (isValidForJapan && nameInput.isBlank()) {
            nameError.value = stringProvider.errorsEmpty
            canSave = false
        }

        this.canSave.postValue(canSave)
    }



    /**
     * Follows the card capture flow's state while [controller] is the form's: a recoverable error
     * that sent the user back to the form is shown in the form's error dialog.
     */
    private suspend fun syncCardCaptureStateController(
        controller: ViewStateController<CardCaptureFlowState>?,
        viewModel: CardCaptureNativeViewModel,
    ) {
        // The collection suspends until the sync job is cancelled by the setter or the scope ends;
        // a null controller returns at once. Every emitted state dispatches one of the two dialog
        // actions.
        controller?.state?.collect { flowState ->
            viewModel.store.dispatch(
                if (flowState.dialogToShow) CardCaptureAction.ShowDialogError else CardCaptureAction.DialogErrorShown,
            )
        }
    }

    companion object {

        /**
         * Number of leading digits used as the BIN key.
         */
        private const val BIN_LENGTH = 8
        private const val BIN_LOOKUP_DEBOUNCE_DELAY = 1000L

        fun getFactory(
            store: Store<CardCaptureViewState, CardCaptureAction>,
            params: CardCapturePrivateParams,
            cardBrandRepository: BinLookupRepository
        ): ViewModelProvider.Factory {
            // Supplies the constructor dependencies, since ViewModelProvider cannot construct this
            // ViewModel with its default factory.
            return viewModelFactory {
                initializer {
                    CardCaptureNativeViewModel(store, params, cardBrandRepository)
                }
            }
        }
    }
}
