/*
 * Carries the values shown for one charging contract; every field is nullable or defaulted, so an
 * empty instance has UNKNOWN status and NO_REASON.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.data

import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ContractReason
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ContractStatus

/**
 * Banner URLs come in light and dark variants, each nullable on its own.
 */
data class ContractData(
    val bannerUrlLight: String? = null,
    val bannerUrlDark: String? = null,
    val statusSubtitle: String? = null,
    val contractStatus: ContractStatus = ContractStatus.UNKNOWN,
    val contractReason: ContractReason = ContractReason.NO_REASON,
    val packageSubtitle: String? = null,
    val packageFlatName: String? = null,
    val packageFooter: String? = null,
    val vehicleModel: String? = null,
    val contractId: String? = null,
    val merchantId: String? = null
)
