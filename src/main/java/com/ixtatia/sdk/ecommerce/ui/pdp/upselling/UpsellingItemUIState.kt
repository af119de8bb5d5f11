/*
 * Holds one service row of the upselling list and turns its dates into localized term texts during
 * composition. The create function maps a service master, its license information and an optional
 * license removal to a row. A removal's end date becomes the old term and the predicted end date
 * the new term. Only an ACTIVE license status marks the row purchased.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.models.product.Media
import com.ixtatia.sdk.ecommerce.models.product.ServiceMaster
import com.ixtatia.sdk.ecommerce.models.product.availability.LicenseRemoval
import com.ixtatia.sdk.ecommerce.models.product.status.LicenseInformation
import com.ixtatia.sdk.ecommerce.models.product.status.LicenseStatus

internal data class UpsellingItemUIState(
    val serviceName: String,
    val serviceIcon: Media?,
    val oldTerm: String?,
    val newTerm: String?,
    val purchased: Boolean
) {

    val hasOldTerm: Boolean
        get() = oldTerm != null

    /**
     * With a date, the expiring-date text gets that date as its argument; without one, the
     * permanent activation text is shown.
     */
    val newTermText: String
        @Composable
        get() = if (newTerm != null) {
            localizedText(
                "upselling_leafpage_licenses_term_expiring_date_text",
                newTerm
            ).value
        } else {
            localizedText(
                "upselling_leafpage_licenses_term_permanent_activation_text",
            ).value
        }

    /**
     * Three cases: an old end date gives the expiring text, a purchased service without one gives
     * the permanent text, and anything else gives an empty string.
     */
    val oldTermText: String
        @Composable
        get() = if (hasOldTerm) {
            localizedText(
                "upselling_leafpage_licenses_term_expiring_date_text",
                oldTerm.orEmpty()
            ).value
        } else if (purchased) {
            localizedText(
                "upselling_leafpage_licenses_term_permanent_activation_text",
            ).value
        } else {
            ""
        }


    companion object {
        fun create(
            serviceMaster: ServiceMaster?,
            licenseInformation: LicenseInformation?,
            licenseRemoval: LicenseRemoval?,
            newEndDate: String,
        ): UpsellingItemUIState {

            return UpsellingItemUIState(
                serviceName = serviceMaster?.name.orEmpty(),
                serviceIcon = serviceMaster?.mediaInformation?.icon,
                oldTerm = licenseRemoval?.endDate,
                newTerm = newEndDate,
                purchased = licenseInformation?.status == LicenseStatus.ACTIVE,
            )
        }

        /**
         * Fixed sample row with both terms set and marked purchased, so both texts take their date
         * branch.
         */
        val mock = UpsellingItemUIState(
            serviceName = "Parked vehicle locator",
            serviceIcon = Media.mockIcon(
                "https://api.example/cpas/v1/dcpmedia/ico-in-car-office.svg?assortment=CONNECT&locale=pt_PT"
            ),
            oldTerm = "06.04.2025",
            newTerm = "11.05.2026",
            purchased = true
        )
    }
}
