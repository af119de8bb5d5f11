/*
 * Supplies Compose previews with the MobilityCardPreviewObject samples from
 * MobilityOptionAddressPreviewUtils, so a preview using this provider renders once per sample.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.MobilityCardPreviewObject
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.MobilityOptionAddressPreviewUtils

/**
 * Class which provide multiple [MobilityCardPreviewObject] objects .
 */
internal class MobilityOptionAddressParameterProvider : PreviewParameterProvider<MobilityCardPreviewObject> {

    /**
     * Exposes the shared sample sequence directly, so a sample added there becomes a preview here.
     */
    override val values: Sequence<MobilityCardPreviewObject> =
        MobilityOptionAddressPreviewUtils.mobilityOptionAddressPreview
}
