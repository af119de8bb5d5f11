package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.MobilityOptionPreviewUtils

/**
 * Compose preview provider: each value renders as its own preview. Between them they cover every
 * state and every CTA variant of Empty and ErrorNotMandatory.
 */
internal class MobilityOptionsStateParameterProvider : PreviewParameterProvider<MobilityOptionsState> {
    /**
     * Content appears twice, once with nothing selected and Continue disabled, and once with a
     * selection pill, a price and Continue enabled.
     */
    override val values: Sequence<MobilityOptionsState> =
        sequenceOf(
            MobilityOptionsState.Loading,
            MobilityOptionsState.Content(
                mobilityOptions = MobilityOptionPreviewUtils.getMobilityOptionsPreview(),
                primaryCallToAction = MobilityOptionContentCta.Continue(enable = false,
                    ctnTextContinue = "Continue")
            ),
            MobilityOptionsState.Content(
                mobilityOptions = MobilityOptionPreviewUtils.getMobilityOptionsPreview(),
                pillTextSelectedMobilityOption = "1 mobility selected",
                addressInformationPrice = "from 123.00€",
                primaryCallToAction = MobilityOptionContentCta.Continue(enable = true,
                    ctnTextContinue = "Continue")),
            MobilityOptionsState.Empty(
                primaryCallToAction = MobilityOptionEmptyCta.Loading,
            ),
            MobilityOptionsState.Empty(
                primaryCallToAction = MobilityOptionEmptyCta.Continue(ctnTextSelectMobility = "Continue"),
            ),
            MobilityOptionsState.Empty(
                primaryCallToAction = MobilityOptionEmptyCta.ChangeServicePartner(
                    ctnTextChangeServicePartner = "Switch Partner"
                ),
            ),
            MobilityOptionsState.Error,
            MobilityOptionsState.ErrorNotMandatory(
                primaryCallToAction = MobilityOptionErrorNotMandatoryCta.Loading
            ),
            MobilityOptionsState.ErrorNotMandatory(
                primaryCallToAction = MobilityOptionErrorNotMandatoryCta.Continue(ctnTextSelectMobility = "Continue")
            )
        )

}
