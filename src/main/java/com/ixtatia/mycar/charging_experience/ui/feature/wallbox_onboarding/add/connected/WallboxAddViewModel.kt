/*
 * Drives the add-wallbox form screen. It keeps a Compose view state plus a separate registration
 * state holding field values and validity, and copies every registration change into the view
 * state while recomputing whether the add button is enabled. Screen input arrives through onEvent:
 * text changes are validated and stored, and validate events re-check the stored value. Submitting
 * loads the cached user and then asks the wallbox backend to add the station, ending in a dialog
 * event and a flow-finish event, or in an error dialog. Navigation and flow events leave through a
 * channel exposed as a flow.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.domain.helper.WbErrorCodes
import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationError
import com.ixtatia.mycar.charging_experience.domain.model.validations.ValidationResult
import com.ixtatia.mycar.charging_experience.domain.model.validations.WallboxFormValidator
import com.ixtatia.mycar.charging_experience.domain.usecases.ProcessPriceUseCase
import com.ixtatia.mycar.charging_experience.domain.usecases.helper.FormFieldName
import com.ixtatia.mycar.charging_experience.ui.common.helpers.PriceInputProcessor
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxOnboardingAddStep
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxOnboardingAddViewState
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.WallboxRegistrationState
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.getFieldValue
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state.updateField
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.contract.dialogevent.DialogEvent
import com.ixtatia.mycar.core.contract.dialogevent.DialogEventService
import com.ixtatia.mycar.core.contract.qrscanner.Header
import com.ixtatia.mycar.core.contract.qrscanner.QrScannerConfig
import com.ixtatia.mycar.core.contract.qrscanner.TopMessage
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.wallbox.domain.wallbox.WallboxManager
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingPriceDetails
import com.ixtatia.mycar.wallbox.domain.wallbox.model.ChargingStationActivationBodyRequest
import com.ixtatia.mycar.wallbox.domain.wallbox.model.GetModelDetails
import com.ixtatia.mycar.wallbox.domain.wallbox.model.SecurityProfile
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.ris.enterprise.shared.qrscanner.ChargingStationDetailsFromQrCode
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.UserCurrencyProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Field visibility comes from modelDetails. Field checks use wallboxFormValidator, except the
 * price, which uses processPriceUseCase. Backend calls go through ingressRepository and then
 * wallboxRepository, in that order.
 */
class WallboxAddViewModel(
    private val modelDetails: GetModelDetails,
    private val wallboxFormValidator: WallboxFormValidator,
    private val processPriceUseCase: ProcessPriceUseCase,
    private val userCurrencyProvider: UserCurrencyProvider,
    private val wallboxRepository: WallboxManager,
    private val ingressRepository: IngressRepository,
    private val uiEventChannel: Channel<UIEvent>,
    private val dialogEventService: DialogEventService,
) : ViewModel() {

    /**
     * Observable state read by the screen and written only inside this class. It starts with two
     * steps, connect and settings, and every change replaces it with a copy.
     */
    var state by mutableStateOf(
        WallboxOnboardingAddViewState(
            steps = listOf(
                WallboxOnboardingAddStep(R.string.mystar_leafpage_global_wallbox_add_button_connect),
                WallboxOnboardingAddStep(R.string.mystar_leafpage_global_wallbox_leafpage_tile_settings),
            ),
        ),
    )
        private set

    /**
     * Holds the entered form values and their validity flags. Change it only through
     * setRegistrationState so the view state and the add-button flag stay in step.
     */
    private var registrationState = WallboxRegistrationState()
    /**
     * Assigning the field alone is not enough, because updateUiState is what pushes the new value
     * into state and re-runs the form validity check.
     */
    private fun setRegistrationState(value: WallboxRegistrationState) {
        registrationState = value
        updateUiState()
    }

    /**
     * receiveAsFlow hands each event to a single collector, so an event is consumed once, not
     * broadcast.
     */
    val uiEvent: Flow<UIEvent> = uiEventChannel.receiveAsFlow()

    /**
     * initCurrencySymbol only launches a coroutine, so initializeUiState runs first and the
     * currency fields are filled in later.
     */
    init {
        initCurrencySymbol()
        initializeUiState(modelDetails)
    }

    /**
     * When the scanned text cannot be parsed, the let block is skipped and the current ID and
     * security code stay as they were.
     */
    fun updateViewWithQRCode(scannedQrCode: String) {
        ChargingStationDetailsFromQrCode.createFromQrCode(scannedQrCode)?.let {
            setRegistrationState(
                registrationState.copy(
                    chargingStationId = it.id,
                    securityCode = it.securityCode,
                ),
            )
        }
        // Both fields are validated even if parsing failed, so their flags reflect whatever values
        // are now stored.
        onFieldValidate(FormFieldName.CHARGING_STATION_ID)
        onFieldValidate(FormFieldName.SECURITY_CODE)
        initializeUiState(modelDetails)
    }

    /**
     * Waits for fetchUserCurrency, then reads the cached value. If none is present it uses
     * FALLBACK_CURRENCY, so the symbol and code are always set once this coroutine finishes.
     */
    private fun initCurrencySymbol() {
        viewModelScope.launch {
            userCurrencyProvider.fetchUserCurrency()
            val userCurrency = userCurrencyProvider.userCurrency.value
                ?: UserCurrencyProvider.FALLBACK_CURRENCY
            setRegistrationState(
                registrationState.copy(
                    currencySymbol = userCurrency.getSymbol(Locale.getDefault()),
                    currencyCode = userCurrency.currencyCode,
                ),
            )
        }
    }

    /**
     * Derives which inputs to show. Example: PROFILE_2, not pre-imported, validationParameter
     * "Serial Number/Identity" gives the QR button, charging station ID and security code, and
     * hides the serial number and auth code. PROFILE_3, not pre-imported, with "serial number"
     * gives only the auth code field. A pre-imported PROFILE_2 model shows only the serial number.
     */
    private fun initializeUiState(modelDetails: GetModelDetails) {
        val isRfidSupported = modelDetails.securityProfile == SecurityProfile.PROFILE_2
        val isAuthCodeSupported = modelDetails.securityProfile == SecurityProfile.PROFILE_3
        val isPreImported = modelDetails.preImported

        // Lowercasing makes the substring checks below ignore case, so "Serial Number" matches
        // serialNumberParam.
        val validationParams = modelDetails.validationParameter.lowercase()
        val identityParam = "identity"
        val serialNumberParam = "serial number"

        // Only modelDetails and the visibility flags are replaced. Registration data, dialogs and
        // processing flags are kept.
        state = state.copy(
            modelDetails = modelDetails,

            showQrButton = isRfidSupported && !isPreImported,

            showSerialNumber = isRfidSupported && modelDetails.preImported,
            shouldShowAuthCodeField = isAuthCodeSupported && !isPreImported && validationParams.contains(
                serialNumberParam,
            ),

            shouldShowChargingStationIdField = isRfidSupported && validationParams.contains(
                serialNumberParam,
            ) && !isPreImported,
            shouldShowSecurityCodeField = isRfidSupported && validationParams.contains(
                identityParam,
            ) && !isPreImported,
        )
    }

    /**
     * Change events validate the new text at once. Validate events re-check the value already
     * stored, for example when a field loses focus.
     */
    fun onEvent(event: WallboxAddViewEvent) {
        when (event) {
            is WallboxAddViewEvent.OnAutomaticSoftwareUpdateToggle -> {
                // This writes only the view state and does not re-run the form check. The toggle
                // is read when the request body is built.
                state = state.copy(
                    isAutomaticUpdatesEnabled = event.isChecked,
                )
            }

            is WallboxAddViewEvent.OnNameValueChanged -> onFieldChanged(
                FormFieldName.NAME,
                event.name,
            )

            is WallboxAddViewEvent.OnPriceValueChanged -> onFieldChanged(
                FormFieldName.PRICE,
                event.price,
            )

            is WallboxAddViewEvent.OnChargingStationIdChanged -> onFieldChanged(
                FormFieldName.CHARGING_STATION_ID,
                event.chargingStationId,
            )

            is WallboxAddViewEvent.OnSecurityCodeChanged -> onFieldChanged(
                FormFieldName.SECURITY_CODE,
                event.securityCode,
            )

            is WallboxAddViewEvent.OnSerialNumberChanged -> onFieldChanged(
                FormFieldName.SERIAL_NUMBER,
                event.serialNumber,
            )

            is WallboxAddViewEvent.OnIdentityChanged -> onFieldChanged(
                FormFieldName.IDENTITY,
                event.identity,
            )

            is WallboxAddViewEvent.OnPasswordChanged -> onFieldChanged(
                FormFieldName.PASSWORD,
                event.password,
            )

            is WallboxAddViewEvent.OnConfirmPasswordChanged -> onFieldChanged(
                FormFieldName.CONFIRM_PASSWORD,
                event.confirmPassword,
            )

            is WallboxAddViewEvent.OnScanQrClicked -> {
                // Sends a forward navigation to the QR scanner, passing a bundle with the
                // sub-leaf-page flag and a scanner config that holds the title and the message
                // texts.
                viewModelScope.launch {
                    sendUiEvent(
                        UIEvent.NavigateForward(
                            NavigationParams(
                                destination = NavigationDestination.QR_SCANNER_FRAGMENT.destinationString,
                                arguments = Bundle().apply {
                                    putBoolean("isSubLeafPage", false)
                                    putParcelable(
                                        "qrScannerConfig",
                                        QrScannerConfig(
                                            header = Header(
                                                titleTextResId = com.ixtatia.mycar.core.ui.contract.R.string.mystar_leafpage_global_wallbox_add_title,
                                                true,
                                            ),
                                            topMessage = TopMessage(
                                                bodyTextResId = com.ixtatia.mycar.core.ui.contract.R.string.mystar_leafpage_global_wallbox_add_qr_message,
                                                captionTextResId = com.ixtatia.mycar.core.ui.contract.R.string.mystar_leafpage_global_wallbox_add_qr_where_to_find,
                                            ),
                                        ),
                                    )
                                },
                            ),
                        ),
                    )
                }
            }

            is WallboxAddViewEvent.OnChargingStationIdValidate -> onFieldValidate(FormFieldName.CHARGING_STATION_ID)
            is WallboxAddViewEvent.OnIdentityValidate -> onFieldValidate(FormFieldName.IDENTITY)
            is WallboxAddViewEvent.OnNameValidate -> onFieldValidate(FormFieldName.NAME)
            is WallboxAddViewEvent.OnPriceValidate -> onFieldValidate(FormFieldName.PRICE)
            is WallboxAddViewEvent.OnSecurityCodeValidate -> onFieldValidate(FormFieldName.SECURITY_CODE)
            is WallboxAddViewEvent.OnSerialNumberValidate -> onFieldValidate(FormFieldName.SERIAL_NUMBER)
            is WallboxAddViewEvent.OnPasswordValidate -> onFieldValidate(FormFieldName.PASSWORD)
            is WallboxAddViewEvent.OnConfirmPasswordValidate -> onFieldValidate(FormFieldName.CONFIRM_PASSWORD)

            is WallboxAddViewEvent.OnAddWallboxClicked -> getCiamId()
            is WallboxAddViewEvent.OnPrimaryButtonClicked -> {}
            is WallboxAddViewEvent.OnSecondaryButtonClicked -> {}
            is WallboxAddViewEvent.OnPrimaryButtonErrorClicked -> hideErrorDialogAndNavigate()
            is WallboxAddViewEvent.OnSecondaryButtonErrorClicked -> toggleErrorDialog(false)
        }
    }

    /**
     * Despite its name, this shows no dialog. It publishes a "wallboxAdded" dialog event carrying
     * the new station ID and RFID flag, then asks the screen to finish the flow.
     */
    private fun hideSuccessDialogAndNavigate(createdChargingStationId: String, isRfidSupported: Boolean) {
        val bundle = Bundle().apply {
            putString("wallboxId", createdChargingStationId)
            putBoolean("wallboxRfidSupported", isRfidSupported)
        }
        dialogEventService.sendEvent(DialogEvent("wallboxAdded", bundle))
        sendUiEvent(UIEvent.FinishFlow)
    }

    /**
     * Every case closes the dialog. Only CONNECTION_FAILED also opens support, and that is the
     * status activateChargingStation sets on every backend error.
     */
    private fun hideErrorDialogAndNavigate() {
        toggleErrorDialog(false)
        when (state.errorStatus) {
            WbErrorCodes.CONNECTION_FAILED -> sendUiEvent(UIEvent.NavigateToSupport)
            else -> { /* do nothing */
            }
        }
    }

    /**
     * The price is first normalised by PriceInputProcessor and then checked by the price use case.
     * All other fields go through the form validator.
     */
    private fun onFieldChanged(fieldName: FormFieldName, value: String) {
        when (fieldName) {
            FormFieldName.PRICE -> handlePriceField(PriceInputProcessor.process(value))
            else -> handleGenericFieldChange(fieldName, value)
        }
    }

    /**
     * Re-validates the stored value. A null value is checked as an empty string, so an untouched
     * field can be marked invalid.
     */
    private fun onFieldValidate(fieldName: FormFieldName) {
        val currentValue = registrationState.getFieldValue(fieldName)
        handleGenericFieldChange(fieldName, currentValue.orEmpty())
    }

    /**
     * Validation comes first so the value and its validity are stored together in one registration
     * update.
     */
    private fun handleGenericFieldChange(fieldName: FormFieldName, value: String) {
        val validationResult = validateField(fieldName, value)
        updateRegistrationState(fieldName, value, validationResult)
    }

    /**
     * The confirm password cannot be checked alone; it needs the current password to compare
     * against.
     */
    private fun validateField(fieldName: FormFieldName, value: String): ValidationResult {
        return when (fieldName) {
            FormFieldName.CONFIRM_PASSWORD -> validateConfirmPassword(value)
            else -> wallboxFormValidator.validate(fieldName, value)
        }
    }

    /**
     * Reads the password from registrationState, so the result depends on what has already been
     * stored for PASSWORD.
     */
    private fun validateConfirmPassword(value: String): ValidationResult {
        return wallboxFormValidator.validate(
            fieldName = FormFieldName.CONFIRM_PASSWORD,
            value = value,
            passwordToCompare = registrationState.password,
        )
    }

    /**
     * The processed text is stored even when it is invalid, so the field keeps showing what the
     * user typed while priceValid stays false.
     */
    private fun handlePriceField(currentValue: String) {
        val result = processPriceUseCase.execute(currentValue)
        setRegistrationState(
            registrationState.copy(
                rawPrice = currentValue,
                priceValid = result.isValid,
            ),
        )
    }

    private fun updateRegistrationState(
        fieldName: FormFieldName,
        value: String,
        validationResult: ValidationResult,
    ) {
        // Any result other than Success counts as invalid, whatever the error.
        val isValid = validationResult is ValidationResult.Success
        setRegistrationState(registrationState.updateField(fieldName, value, isValid))

        // Editing either password re-checks the confirmation. Changing the password after the
        // confirmation was typed then updates the match flag too.
        if (fieldName == FormFieldName.PASSWORD || fieldName == FormFieldName.CONFIRM_PASSWORD) {
            updatePasswordConfirmationState()
        }
    }

    /**
     * Sets two flags from one check. passwordsEqual is false only for the not-match error. Any
     * other confirmation error keeps passwordsEqual true while confirmPasswordValid is false.
     */
    private fun updatePasswordConfirmationState() {
        val confirmPasswordValid = validateConfirmPassword(registrationState.confirmPassword)
        val isConfirmPasswordValid = confirmPasswordValid is ValidationResult.Success
        val isPasswordMatch = confirmPasswordValid != ValidationResult.Error(ValidationError.PASSWORD_NOT_MATCH)

        setRegistrationState(
            registrationState.copy(
                passwordsEqual = isPasswordMatch,
                confirmPasswordValid = isConfirmPasswordValid,
            ),
        )
    }

    /**
     * Runs after every registration change. The validator gets the previous view state and the new
     * registrationState, and both the flag and the registration copy are written in one state
     * update.
     */
    private fun updateUiState() {
        state = state.copy(
            isAddButtonEnabled = wallboxFormValidator.isRegistrationFormValid(
                state,
                registrationState,
            ),
            registrationState = registrationState,
        )
    }

    /**
     * The processing flag is set before the coroutine starts so the screen reacts at once. If
     * loading the user fails, the flag is cleared and the error is logged, and no error dialog is
     * shown.
     */
    private fun getCiamId() {
        toggleIsBackendProcessing(true)
        viewModelScope.launch {
            when (val result = ingressRepository.loadCachedUserAsync()) {
                is MBResult.Success -> activateChargingStation(result.data.ciamId)
                is MBResult.Error -> {
                    toggleIsBackendProcessing(false)
                    MyStarLogger.e(
                        message = "Loading cached user failed ",
                        tag = TAG,
                        throwable = result.exception,
                    )
                }
            }
        }
    }

    /**
     * The processing flag set in getCiamId stays true until one of the branches below clears it.
     */
    private fun activateChargingStation(ciamId: String) {
        viewModelScope.launch {
            val requestBody = prepareBodyRequest()
            when (val result = wallboxRepository.addChargingStation(ciamId, requestBody)) {
                is MBResult.Success -> {
                    // On success the flags are cleared and the RFID capability is recorded before
                    // the events that end the flow.
                    toggleIsBackendProcessing(false)
                    toggleErrorDialog(false)
                    toggleIsStationRfidSupported(result.data.hasRfidCapability)
                    hideSuccessDialogAndNavigate(
                        result.data.cscsId,
                        result.data.hasRfidCapability,
                    )
                }

                is MBResult.Error -> {
                    toggleIsBackendProcessing(false)
                    toggleIsStationRfidSupported(false)
                    MyStarLogger.e(
                        message = "activateChargingStation failed ",
                        tag = TAG,
                        throwable = result.exception,
                    )
                    // Whatever the error, the else branch maps it to CONNECTION_FAILED and opens
                    // the error dialog, whose primary button then leads to support.
                    when (result.exception as WallboxBackendGenericError) {
                        else -> {
                            state = state.copy(
                                errorStatus = WbErrorCodes.CONNECTION_FAILED,
                            )
                            toggleErrorDialog(true)
                        }
                    }
                }
            }
        }
    }

    private fun toggleIsStationRfidSupported(isSupported: Boolean) {
        state = state.copy(
            isStationRfidSupported = isSupported,
        )
    }

    private fun toggleErrorDialog(show: Boolean) {
        state = state.copy(showErrorDialog = show)
    }

    private fun toggleIsBackendProcessing(isProcessing: Boolean) {
        state = state.copy(isBackendProcessing = isProcessing)
    }

    /**
     * Builds the backend body from both states. An empty charging station ID falls back to the
     * model ID, and then to an empty string.
     */
    private fun prepareBodyRequest(): ChargingStationActivationBodyRequest {
        val chargingStationId = registrationState.chargingStationId.ifEmpty {
            state.modelDetails?.id ?: ""
        }
        return ChargingStationActivationBodyRequest(
            wallboxId = chargingStationId,
            chargingStationName = registrationState.name,
            securityCode = registrationState.securityCode,
            chargingPrices = ChargingPriceDetails(
                currency = registrationState.currencyCode,
                pricePerKiloWattHour = registrationState.rawPrice.replace(',', '.').toFloat(),
            ),
            password = registrationState.password,
            modelId = state.modelDetails?.id ?: "",
            allowUpdateFirmwareAutomatically = state.isAutomaticUpdatesEnabled,
        )
    }

    /**
     * Each event is sent in its own coroutine, so callers never suspend even if the channel has to
     * wait for a collector.
     */
    private fun sendUiEvent(uiEvent: UIEvent) {
        viewModelScope.launch { uiEventChannel.send(uiEvent) }
    }

    companion object {
        /**
         * Log tag passed to MyStarLogger for both failure paths.
         */
        const val TAG = "WallboxOnboardingAddViewModel"
        const val IDENTITY_KEY = "identity"
        const val SERIAL_NUMBER_KEY = "serial number"
    }
}
