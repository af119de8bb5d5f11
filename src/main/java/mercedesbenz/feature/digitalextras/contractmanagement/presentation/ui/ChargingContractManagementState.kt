/*
 * Holds one immutable snapshot of the charging contract management screen: the vehicle identifier,
 * contract and subtitle, credit card and payment info, charging card, RFID input with its validity
 * and activation flags, the cancellation action, and initialization, loading and error status.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui

import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ChargingCardData
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ContractCancellationActionState
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ContractData
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model.CreditCardData

/**
 * Every field has a default, so a no-argument instance is the empty starting state, with
 * cancellation Disabled and initialized false; as a data class, updates can use copy with only the
 * changed fields.
 */
data class ChargingContractManagementState(
    val finOrVin: String? = null,
    val contractData: ContractData? = null,
    val contractSubtitle: String? = null,
    val creditCardData: CreditCardData? = null,
    val paymentInfo: String? = null,
    val chargingCardData: ChargingCardData? = null,
    val creditCardLoading: Boolean = false,
    val rfidCardNumberUserInput: String? = null,
    val rfidCardNumberInvalid: Boolean = false,
    val canActivateRfidCard: Boolean = false,
    val contractCancellationActionState: ContractCancellationActionState =
        ContractCancellationActionState.Disabled,
    val initialized: Boolean = false,
    val generalLoading: Boolean = false,
    val generalErrorMessage: String? = null
)
