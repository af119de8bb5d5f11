/*
 * Supplies sample legal inspection states for the screen's preview: one filled Content state, then
 * Loading and Error.
 */
package com.ixtatia.mycar.aftersales.ui.screens.legalinspection

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.screen.shared.components.SectionData
import com.ixtatia.mycar.screen.shared.components.SectionItem
import com.ixtatia.mycar.screen.shared.components.SectionItemPrefix

/**
 * Internal, so it is visible only within this module for the preview annotation on the screen.
 */
internal class LegalInspectionScreenParameterProvider : PreviewParameterProvider<LegalInspectionState> {

    /**
     * The order here sets the order of the preview renders. The Content sample mixes bullet-point
     * and checkmark Text items with Info items across two sections. It also carries a booking CTA,
     * so the content view shows its button.
     */
    override val values: Sequence<LegalInspectionState> = sequenceOf(
        LegalInspectionState.Content(
            statusTitle = "No information",
            statusDescription = "Please contact your preferred partner.",
            serviceInformation = listOf(
                SectionData(
                    header = "Section 1",
                    listOf(
                        SectionItem.Text(
                            "Item 1",
                            prefix = SectionItemPrefix.BULLET_POINT,
                        ),
                        SectionItem.Info("Item 2"),
                    ),
                ),
                SectionData(
                    header = "Section 2",
                    listOf(
                        SectionItem.Text(
                            "Item 3",
                            prefix = SectionItemPrefix.CHECKMARK,
                        ),
                        SectionItem.Text(
                            "Item 4",
                            prefix = SectionItemPrefix.CHECKMARK,
                        ),
                        SectionItem.Info("Item 5"),
                    ),
                ),
            ),
            cta = LegalInspectionCTA(CtaContactSupport.BOOKING_APPOINTMENT, text = "Book an appointment"),
        ),
        LegalInspectionState.Loading,
        LegalInspectionState.Error,
    )
}
