/*
 * Supplies a fixed sequence of MobilityOptionsState values for Compose previews, so the mobility
 * options screen can be previewed in each of its nine variants: loading, content with Continue
 * disabled and enabled, three empty states, a plain error and two non-mandatory errors. Each value
 * becomes its own preview when a composable takes a preview parameter of this provider type.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.MobilityOptionPreviewUtils

internal class MobilityOptionsStateParameterProvider : PreviewParameterProvider<MobilityOptionsState> {
    /**
     * The two Content entries differ in whether Continue is enabled and whether selection and
     * price texts are set, so the summary row can be compared against its absence. The empty and
     * non-mandatory error entries cover a loading button and each text button.
     */
    override val values: Sequence<MobilityOptionsState> =
        sequenceOf(
            MobilityOptionsState.Loading,
            MobilityOptionsState.Content(
                items = MobilityOptionPreviewUtils.mobilityOptionsPreview,
                cta = MobilityOptionContentCta.Continue(enabled = false,
                    text = "Continue")
            ),
            MobilityOptionsState.Content(
                items = MobilityOptionPreviewUtils.mobilityOptionsPreview,
                countSelectionText = "1 mobility selected",
                totalPriceWithUnit = "from 123.00€",
                cta = MobilityOptionContentCta.Continue(enabled = true,
                    text = "Continue")),
            MobilityOptionsState.Empty(
                cta = MobilityOptionEmptyCta.Loading,
            ),
            MobilityOptionsState.Empty(
                cta = MobilityOptionEmptyCta.Continue(text = "Continue"),
            ),
            MobilityOptionsState.Empty(
                cta = MobilityOptionEmptyCta.ChangeServicePartner(
                    text = "Switch Partner"
                ),
            ),
            MobilityOptionsState.Error,
            MobilityOptionsState.ErrorNotMandatory(
                cta = MobilityOptionErrorNotMandatoryCta.Loading
            ),
            MobilityOptionsState.ErrorNotMandatory(
                cta = MobilityOptionErrorNotMandatoryCta.Continue(text = "Continue")
            )
        )

}
