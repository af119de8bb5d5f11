/*
 * Loads a vehicle's charging contract into a Compose state for a contract management screen, and
 * handles the screen's actions: choosing a payment card, activating an RFID card, cancelling the
 * contract and dismissing errors. The init block starts loadContractData, and each contract
 * fetched here goes through contractDataLoaded, which fills the state and then looks up the stored
 * credit card. Each action launches a coroutine on viewModelScope with ioDispatcher, raises a
 * loading flag, calls ChargingContractInteractor and, after success, reloads the contract. Every
 * change builds a copy of _state.value, and the UI only reads state. The payment picker opens
 * through openAssetPickerEvent, and the chosen asset returns through paymentAssetReceived.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailureContinue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractInteractor
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ChargingContract
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ContractReason
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.RfidCardStatus
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.shared.onSuccessContinue
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.payment.MBPaymentProvider
import mercedesbenz.feature.common.payment.model.MBPaymentParams
import mercedesbenz.feature.common.payment.model.PaymentAsset
import mercedesbenz.feature.common.payment.model.PaymentMethod
import mercedesbenz.feature.common.utils.DispatcherProvider
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ActivationStatus
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ChargingCardData
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ContractCancellationActionState
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ContractData
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model.CreditCardData

/**
 * preSelectedFinOrVin, when non-null, takes priority over the vehicle selection. A null
 * mbPaymentProvider turns credit card prefilling into a no-op. ioDispatcher can be swapped out,
 * because every coroutine here is launched on it.
 */
class ChargingContractManagementViewModel(
    private val preSelectedFinOrVin: String?,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    private val chargingContractInteractor: ChargingContractInteractor,
    private val mbPaymentProvider: MBPaymentProvider?,
    val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    private val ioDispatcher: CoroutineDispatcher = DispatcherProvider.dispatchersIO()
) : ViewModel() {

    /**
     * Only this class writes here. Each update reads the current value and replaces it with a
     * modified copy, so fields that an update does not name keep their previous values.
     */
    private val _state: MutableState<ChargingContractManagementState> = mutableStateOf(ChargingContractManagementState())
    internal val state: State<ChargingContractManagementState> = _state

    /**
     * One-shot event whose payload carries the token, merchant and preselected card id the payment
     * picker needs.
     */
    val openAssetPickerEvent = MutableLiveEvent<MBPaymentParams>()

    init {
        // Loading begins as soon as the ViewModel is constructed, so the screen needs no explicit
        // load call.
        viewModelScope.launch(ioDispatcher) {
            loadContractData()
        }
    }

    private suspend fun loadContractData() {
        _state.value = _state.value.copy(generalLoading = true)
        // The vehicle id comes from the constructor argument first and from the current vehicle
        // selection otherwise.
        val finOrVin = preSelectedFinOrVin ?: vehicleSelectionInteractor.getSelectedVehicleId().value

        if (finOrVin == null) {
            noContractAvailable()
        } else {
            // Only the first emission of the vehicle flow is used. If it is missing or has no
            // data, the screen falls back to the no-contract state. If the result chain yields
            // null, the screen falls back to it as well.
            vehicleInfoInteractor.getVehicle(finOrVin).firstOrNull()?.data?.let { vehicleInfo ->
                val result = chargingContractInteractor.getChargingContract(finOrVin)
                result.onSuccessContinue {
                    contractDataLoaded(this, vehicleInfo)
                }.onFailure {
                    _state.value = _state.value.copy(
                        generalErrorMessage = errorMessage ?: errorMessageProvider.generalError()
                    )
                } ?: noContractAvailable()
            } ?: noContractAvailable()
        }
        // Cleared after every branch, including the no-vehicle and failure paths, so the spinner
        // cannot stay visible.
        _state.value = _state.value.copy(generalLoading = false)
    }

    /**
     * Maps a fetched contract and vehicle onto the state. Only the first contract package and the
     * first RFID card are read. The existing contractData and chargingCardData are copied rather
     * than replaced, so any of their fields not set here survive a reload.
     */
    private suspend fun contractDataLoaded(
        chargingContract: ChargingContract,
        vehicleInfo: VehicleInfo
    ) {
        // Null when the contract has no packages, which leaves the package footer, subtitle and
        // flat name null.
        val contractPackage = chargingContract.contractPackages.firstOrNull()
        val contractListData = _state.value.contractData ?: ContractData()

        _state.value = _state.value.copy(
            finOrVin = vehicleInfo.finOrVin,
            contractData = contractListData.copy(
                bannerUrlLight = chargingContract.bannerUrl,
                bannerUrlDark = chargingContract.darkModeBannerUrl,
                statusSubtitle = formatEndDate(chargingContract.contractEndDate),
                contractStatus = chargingContract.status,
                contractReason = chargingContract.reason,
                packageFooter = formatEndDate(contractPackage?.validTo),
                packageSubtitle = contractPackage?.name,
                packageFlatName = contractPackage?.description,
                vehicleModel = vehicleInfo.model?.takeIf { it.isNotBlank() } ?: vehicleInfo.finOrVin,
                contractId = chargingContract.contractId,
                merchantId = chargingContract.merchantId
            ),
            contractSubtitle = chargingContract.disclaimer,
            paymentInfo = processPaymentInfo(chargingContract),
            chargingCardData = (_state.value.chargingCardData ?: ChargingCardData()).copy(
                cardId = chargingContract.rfidCards.firstOrNull()?.cardNumber,
                subtitle = chargingContract.rfidCards.firstOrNull()?.cardNumber,
                activationStatus = when {
                    // Order matters: a missing card number is checked before the lock status. For
                    // example, no card gives ACTIVATION_REQUIRED, a LOCKED card gives
                    // ACTION_REQUIRED, and any other card gives OK.
                    chargingContract.rfidCards.firstOrNull()?.cardNumber == null -> ActivationStatus.ACTIVATION_REQUIRED
                    chargingContract.rfidCards.firstOrNull()?.status == RfidCardStatus.LOCKED -> ActivationStatus.ACTION_REQUIRED
                    else -> ActivationStatus.OK
                }
            ),
            contractCancellationActionState = processContractCancellation(chargingContract),
            initialized = true,
            generalLoading = false
        )

        // Fetch initial payment method
        chargingContract.paymentId?.let {
            // The contract's paymentId is matched against the payment provider's credit card ids
            // to show the current card.
            prefillCreditCardData(chargingContract.merchantId, it)
        }
    }

    /**
     * Clears the contract-related sections and shows "-" as the subtitle. finOrVin and initialized
     * are not touched, so they keep whatever an earlier load set.
     */
    private fun noContractAvailable() {
        _state.value = _state.value.copy(
            contractData = null,
            contractSubtitle = "-",
            paymentInfo = null,
            chargingCardData = null
        )
    }

    /**
     * Load payment data and prefill UI with actual credit card details
     */
    private suspend fun prefillCreditCardData(merchantId: String?, assetId: String) {
        // Without a payment provider nothing happens, and creditCardLoading is never raised.
        mbPaymentProvider?.let {
            MBIngressKit.getAuthorizedTokenAwait().onSuccessContinue { tokenModel ->
                MBLoggerKit.d("Loading credit card data...")
                // The card spinner turns on only after a token has been obtained, so a token
                // failure never shows it.
                _state.value = _state.value.copy(creditCardLoading = true)

                val mbPaymentParams = MBPaymentParams(
                    authToken = tokenModel,
                    merchantId = merchantId,
                    paymentMethod = PaymentMethod.CREDIT_CARD
                )

                (it.loadAssets(mbPaymentParams)?.firstOrNull { asset ->
                    asset is PaymentAsset.CreditCard && asset.cardId == assetId
                } as? PaymentAsset.CreditCard)?.let { paymentAsset ->
                    MBLoggerKit.d("Matching PaymentAsset received.")
                    // Replaces the whole credit card entry with the matching asset's details and
                    // ends loading in the same copy.
                    _state.value = _state.value.copy(
                        creditCardData = CreditCardData(
                            cardId = paymentAsset.cardId,
                            title = paymentAsset.title,
                            subtitle = paymentAsset.subtitle,
                            lightIcon = paymentAsset.lightIcon,
                            darkIcon = paymentAsset.darkIcon,
                            false
                        ),
                        creditCardLoading = false
                    )
                    // Leaves the lambda early, so the no-match branch below does not run after a
                    // match.
                    return@onSuccessContinue
                }

                // Reached when loadAssets returns null, returns an empty list, or has no credit
                // card with the contract's payment id. Any earlier creditCardData stays as it was.
                MBLoggerKit.d("No matching PaymentAsset received.")
                _state.value = _state.value.copy(creditCardLoading = false)
            }.onFailure {
                MBLoggerKit.e("Could not get Authorized token! $it")
                _state.value = _state.value.copy(creditCardLoading = false)
            }
        }
    }

    /**
     * Fetches a fresh token, then emits picker parameters that preselect the card currently shown.
     * If the token cannot be obtained, the general error dialog is shown instead and no event is
     * sent.
     */
    fun openMPayAssetPicker() {
        viewModelScope.launch(ioDispatcher) {
            MBIngressKit.getAuthorizedTokenAwait().onSuccessContinue { tokenModel ->
                MBLoggerKit.d("Open MPay asset picker...")
                val contractData = state.value.contractData

                openAssetPickerEvent.sendEvent(
                    MBPaymentParams(
                        authToken = tokenModel,
                        merchantId = contractData?.merchantId,
                        paymentMethod = PaymentMethod.CREDIT_CARD,
                        preselectedAssetId = _state.value.creditCardData?.cardId
                    )
                )
            }.onFailure {
                MBLoggerKit.e("Could not get Authorized token! $it")
                _state.value = _state.value.copy(
                    generalErrorMessage = errorMessageProvider.generalError()
                )
            }
        }
    }

    /**
     * Update credit card data in UI and charging contract
     */
    fun paymentAssetReceived(paymentAsset: PaymentAsset) {
        // Handles the asset returned by the picker. The backend contract is updated first, and the
        // UI card changes only after that succeeds.
        MBLoggerKit.d("Received payment asset details: $paymentAsset")
        viewModelScope.launch(ioDispatcher) {
            // finOrVin is set only by contractDataLoaded, so an asset that arrives before any
            // contract has loaded is dropped.
            val finOrVin = state.value.finOrVin
            if (finOrVin == null) {
                MBLoggerKit.wtf("Payment Asset received but no finOrVin present!")
                return@launch
            }

            // Only credit card assets can be stored on the contract. Other asset types are logged
            // and ignored.
            if (paymentAsset !is PaymentAsset.CreditCard) {
                MBLoggerKit.wtf("Payment Asset received but no finOrVin present!")
                return@launch
            }

            _state.value = _state.value.copy(
                creditCardLoading = true
            )
            // The card id is sent to the backend before the state changes, so a rejected update
            // leaves the previous card shown along with an error.
            chargingContractInteractor.updateChargingContract(finOrVin, paymentAsset.cardId).onSuccess {
                _state.value = _state.value.copy(
                    creditCardData = CreditCardData(
                        cardId = paymentAsset.cardId,
                        title = paymentAsset.title,
                        subtitle = paymentAsset.subtitle,
                        lightIcon = paymentAsset.lightIcon,
                        darkIcon = paymentAsset.darkIcon
                    )
                )
            }.onFailure {
                _state.value = _state.value.copy(
                    generalErrorMessage = errorMessage ?: errorMessageProvider.generalError()
                )
            }
            // Cleared whether the update succeeded or failed.
            _state.value = _state.value.copy(
                creditCardLoading = false
            )
        }
    }

    /**
     * Any edit clears the invalid-number flag. Activation is allowed only for non-blank input, so
     * "  " gives canActivateRfidCard false and "123" gives true.
     */
    fun onRfidCardNumberUserInputChanged(value: String) {
        _state.value = _state.value.copy(
            rfidCardNumberUserInput = value,
            rfidCardNumberInvalid = false,
            canActivateRfidCard = value.isNotBlank()
        )
    }

    fun activateRfidCard() {
        viewModelScope.launch(ioDispatcher) {
            // Returns without showing a spinner when no vehicle id or card input is present.
            val finOrVin = state.value.finOrVin ?: return@launch
            val rfidCardNumber = state.value.rfidCardNumberUserInput ?: return@launch
            _state.value = _state.value.copy(
                generalLoading = true
            )
            chargingContractInteractor.activateRfidCard(finOrVin, rfidCardNumber)
                .onSuccessContinue {
                    // After a successful activation the contract is fetched again, so
                    // activationStatus and the card number are recomputed from the backend.
                    vehicleInfoInteractor.getVehicle(finOrVin).firstOrNull()?.data?.let { vehicleInfo ->
                        val result = chargingContractInteractor.getChargingContract(finOrVin)
                        result.onSuccessContinue {
                            contractDataLoaded(this, vehicleInfo)
                        }
                    }
                }.onFailureContinue {
                    // Failures without an HTTP status map to code 0. A 4xx code such as 404 marks
                    // the entered number as invalid, while 500 or code 0 shows the default error
                    // message.
                    val httpError = ResponseError.httpErrorFromRequestError(it.requestError)
                    val statusCode = httpError?.code ?: 0
                    when (statusCode) {
                        in 400..499 -> _state.value = _state.value.copy(
                            rfidCardNumberInvalid = true
                        )
                        else -> _state.value = _state.value.copy(
                            generalErrorMessage = errorMessageProvider.defaultErrorMessage(it)
                        )
                    }
                }
            // Runs after both the success and the failure chains, ending the spinner either way.
            _state.value = _state.value.copy(
                generalLoading = false
            )
        }
    }

    /**
     * Revokes the contract and then reloads it, so the cancellation action and status reflect the
     * backend's new state.
     */
    fun cancelContract() {
        viewModelScope.launch(ioDispatcher) {
            val finOrVin = _state.value.finOrVin ?: return@launch
            _state.value = _state.value.copy(
                generalLoading = true
            )

            chargingContractInteractor.revokeChargingContract(finOrVin).onSuccessContinue {
                // The spinner ends as soon as the revoke succeeds, before the reload.
                // contractDataLoaded later writes generalLoading = false again when its data
                // arrives.
                _state.value = _state.value.copy(
                    generalLoading = false
                )
                vehicleInfoInteractor.getVehicle(finOrVin).firstOrNull()?.data?.let { vehicleInfo ->
                    chargingContractInteractor.getChargingContract(finOrVin).onSuccessContinue {
                        contractDataLoaded(this, vehicleInfo)
                    }
                }
            }.onFailure {
                // The failure path ends loading and sets the error in a single copy.
                _state.value = _state.value.copy(
                    generalLoading = false,
                    generalErrorMessage = errorMessage ?: errorMessageProvider.generalError()
                )
            }
        }
    }

    /**
     * Clearing the message closes the error dialog, which is also how errors from every other
     * action are dismissed.
     */
    fun dismissErrorDialog() {
        _state.value = _state.value.copy(
            generalErrorMessage = null
        )
    }

    /**
     * Formats the date in the default locale's medium style and inserts it into the end-date
     * resource string. A null date yields null, so the matching label stays empty.
     */
    private fun formatEndDate(contractEndDate: Date?): String? {
        return contractEndDate?.let {
            DateFormat.getDateInstance(DateFormat.MEDIUM).format(it.time).let { endDate ->
                stringProvider.getString(R.string.charging_contract_management_end_date, endDate)
            }
        }
    }

    /**
     * Maps the contract reason to the cancel action. NO_REASON enables it without dialog text.
     * Payment and admin or lock reasons enable it with a reason-specific dialog message.
     * CONTRACT_IN_TERMINATE disables it, and every other reason hides it.
     */
    private fun processContractCancellation(chargingContract: ChargingContract): ContractCancellationActionState {
        return when (chargingContract.reason) {
            ContractReason.NO_REASON -> ContractCancellationActionState.Enabled()
            ContractReason.MISSING_PAYMENT -> ContractCancellationActionState.Enabled(
                title = stringProvider.getString(R.string.charging_contract_management_contract_cancellation_dialog_title),
                message = stringProvider.getString(R.string.charging_contract_management_missing_payment_method_dialog_message)
            )
            ContractReason.EXPIRED_PAYMENT -> ContractCancellationActionState.Enabled(
                title = stringProvider.getString(R.string.charging_contract_management_contract_cancellation_dialog_title),
                message = stringProvider.getString(R.string.charging_contract_management_expired_payment_method_dialog_message)
            )
            ContractReason.OUTSTANDING_PAYMENT -> ContractCancellationActionState.Enabled(
                title = stringProvider.getString(R.string.charging_contract_management_contract_cancellation_dialog_title),
                message = stringProvider.getString(R.string.charging_contract_management_outstanding_payments_dialog_message)
            )
            ContractReason.CONTRACT_IN_TERMINATE -> ContractCancellationActionState.Disabled
            ContractReason.ADMIN_LOCKED,
            ContractReason.CONTACT_ADMIN,
            ContractReason.ACCOUNT_LOCKED -> ContractCancellationActionState.Enabled(
                title = stringProvider.getString(R.string.charging_contract_management_contract_cancellation_dialog_title),
                message = stringProvider.getString(R.string.charging_contract_management_contact_customer_support_dialog_message)
            )
            else -> ContractCancellationActionState.Hidden
        }
    }

    /**
     * Only the three payment-related reasons produce a payment notice. Every other reason gives
     * null, which clears any earlier notice on reload.
     */
    private fun processPaymentInfo(chargingContract: ChargingContract): String? {
        return when (chargingContract.reason) {
            ContractReason.MISSING_PAYMENT -> stringProvider.getString(R.string.charging_contract_management_payment_method_missing)
            ContractReason.EXPIRED_PAYMENT -> stringProvider.getString(R.string.charging_contract_management_payment_method_expired)
            ContractReason.OUTSTANDING_PAYMENT -> stringProvider.getString(R.string.charging_contract_management_payment_outstanding)
            else -> null
        }
    }
}
