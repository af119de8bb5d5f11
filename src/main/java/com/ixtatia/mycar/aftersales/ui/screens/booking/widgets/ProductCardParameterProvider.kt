/*
 * Lets Compose previews iterate over the ProductCardPreviewObject samples in
 * BookingItemCardPreviewUtils, rendering one preview per sample.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.BookingItemCardPreviewUtils
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.ProductCardPreviewObject

/**
 * Class providing multiple [ProductCardPreviewObject] objects.
 */
class ProductCardParameterProvider : PreviewParameterProvider<ProductCardPreviewObject> {

    /**
     * Reuses the shared sample sequence, so changes to it also change these previews.
     */
    override val values: Sequence<ProductCardPreviewObject> =
        BookingItemCardPreviewUtils.bookingItemCardPreview
}
