/*
 * Holds one charging card's display values; activation status defaults to OK.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.data

data class ChargingCardData(
    val cardId: String? = null,
    val subtitle: String? = null,
    val activationStatus: ActivationStatus = ActivationStatus.OK
)
