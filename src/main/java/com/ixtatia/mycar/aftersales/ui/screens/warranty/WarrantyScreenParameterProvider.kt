/*
 * Provides sample WarrantyState values for Compose previews, so a preview that takes this provider
 * renders once per value. The first value is a full Content state with placeholder text, one
 * contact-partner primary CTA, no secondary CTA, an ACTIVE status and two detail sections. The
 * other two are the Loading and Error states, which cover the screen's remaining branches.
 */
package com.ixtatia.mycar.aftersales.ui.screens.warranty

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.ui.screens.common.DetailsSectionData

/**
 * Internal, so the sample data is visible only inside this module.
 */
internal class WarrantyScreenParameterProvider : PreviewParameterProvider<WarrantyState> {
    /**
     * Previews appear in sequence order: Content first, then Loading, then Error.
     */
    override val values: Sequence<WarrantyState> = sequenceOf(
        WarrantyState.Content(
            statusTitle = "status title",
            statusDescription = "status description",
            topCardTitle = "card title",
            topCardContent = "card content",
            isEligibleForExtension = false,
            primaryCta = WarrantyCta(
                text = "Contact service partner",
                ctaType = WarrantyCtaType.CONTACT_PARTNER_DEALER,
            ),
            secondaryCta = null,
            status = ServiceContractStatus.ACTIVE,
            callbackUrl = "https://www.someurl.com",
            detailsSectionList = listOf(
                DetailsSectionData(
                    icon = R.drawable.ic_warranty_my_service,
                    title = R.string.mystar_leafpage_mobilo_whatItIs_title,
                    description = R.string.mystar_leafpage_mobilo_whatItIs_description,
                ),
                DetailsSectionData(
                    icon = R.drawable.ic_renew,
                    title = R.string.mystar_leafpage_mobilo_howToRenew_title,
                    description = R.string.mystar_leafpage_mobilo_howToRenew_description,
                ),
            )
        ),
        WarrantyState.Loading,
        WarrantyState.Error
    )
}
