package com.ixtatia.sdk.ecommerce.ui.components.producttile

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/** The product tile's previews: one tile per price state, then one per status state. */
internal class ProductTilePreviewParameterProvider : PreviewParameterProvider<ProductTileUiState> {
    override val values = previewProductTileUiStates
}
