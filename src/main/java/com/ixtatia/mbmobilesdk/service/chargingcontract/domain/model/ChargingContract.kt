/*
 * Holds a charging contract snapshot in which status and reason must be given. Packages and RFID
 * cards default to empty lists, and every other field defaults to null.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model

import java.util.Date

data class ChargingContract(
    val status: ContractStatus,
    val reason: ContractReason,
    val contractPackages: List<ContractPackage> = emptyList(),
    val rfidCards: List<RfidCard> = emptyList(),
    val contractId: String? = null,
    val contractEndDate: Date? = null,
    val merchantId: String? = null,
    val paymentId: String? = null,
    val disclaimer: String? = null,
    val bannerUrl: String? = null,
    val darkModeBannerUrl: String? = null,
)
