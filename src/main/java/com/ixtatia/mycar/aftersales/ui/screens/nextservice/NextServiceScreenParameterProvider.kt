/*
 * Supplies sample NextServiceState values for the screen preview, one for each case, so that the
 * content layout, the loading placeholder and the empty error body can all be rendered without a
 * view model.
 */
package com.ixtatia.mycar.aftersales.ui.screens.nextservice

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.screen.shared.components.SectionData
import com.ixtatia.mycar.screen.shared.components.SectionItem
import com.ixtatia.mycar.screen.shared.components.SectionItemPrefix

internal class NextServiceScreenParameterProvider :
    PreviewParameterProvider<NextServiceState> {
    /**
     * The order of this sequence sets the order of the preview variants; the Content sample uses
     * both item prefixes, info rows, a booking CTA and an active reminder, while Loading and Error
     * need no arguments.
     */
    override val values = sequenceOf(
        NextServiceState.Content(
            statusTitle = "Active",
            statusDescription = "Ends on: 31-12-2099",
            serviceInformation = listOf(
                SectionData(
                    header = "Section 1",
                    items = listOf(
                        SectionItem.Text("Item 1", SectionItemPrefix.BULLET_POINT),
                        SectionItem.Info("Item 2")
                    )
                ),
                SectionData(
                    header = "Section 2",
                    items = listOf(
                        SectionItem.Text("Item 3", SectionItemPrefix.CHECKMARK),
                        SectionItem.Text("Item 4", SectionItemPrefix.CHECKMARK),
                        SectionItem.Info("Item 5")
                    )
                )
            ),
            cta = NextServiceCta(
                text = "Book an appointment",
                type = CtaContactSupport.BOOKING_APPOINTMENT
            ),
            isMaintenanceServiceReminderActive = true
        ),
        NextServiceState.Loading,
        NextServiceState.Error
    )
}
