/*
 * Feeds Compose previews with sample ProductListState values from ProductListPreviewUtils; each
 * element of the sequence produces one preview rendering.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.ProductListPreviewUtils

internal class ProductListScreenParameterProvider : PreviewParameterProvider<ProductListState> {

    override val values: Sequence<ProductListState> = ProductListPreviewUtils.productListPreview
}
