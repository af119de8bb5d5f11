/*
 * Models what the warranty screen can show, as a sealed set of loading, error and content states.
 * Every state exposes statusTitle and statusDescription, so callers can read them without a cast.
 * Only Content fills them with real values.
 */
package com.ixtatia.mycar.aftersales.ui.screens.warranty

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.ui.screens.common.DetailsSectionData

sealed class WarrantyState(
    open val statusTitle: String,
    open val statusDescription: String
) {
    /**
     * Loading and Error carry no status text of their own and pass fixed values to the base
     * constructor.
     */
    data object Loading : WarrantyState("", "")

    data object Error : WarrantyState("", "")

    /**
     * secondaryCta, status and callbackUrl may be null. detailsSectionList defaults to an empty
     * list when omitted.
     */
    data class Content(
        override val statusTitle: String,
        override val statusDescription: String,
        val topCardTitle: String,
        val topCardContent: String,
        val isEligibleForExtension: Boolean,
        val primaryCta: WarrantyCta,
        val secondaryCta: WarrantyCta?,
        val status: ServiceContractStatus?,
        val callbackUrl: String?,
        val detailsSectionList: List<DetailsSectionData> = emptyList()
    ) : WarrantyState(statusTitle, statusDescription)
}
