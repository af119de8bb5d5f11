/*
 * Shows a recommendation block for the product detail page: a localized heading above a single
 * product tile, drawn on the theme's surface background. The tile's data and click handler both
 * come from the passed ProductTileUiState, so the section keeps no state of its own; a preview
 * renders it with sample data.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.recommendationsection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.components.producttile.ProductTile
import com.ixtatia.sdk.ecommerce.ui.components.producttile.ProductTileUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.previewProductDataUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.price.previewProductPriceUiStates
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.ProductStatusUiState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview

@Composable
internal fun RecommendationSection(modifier: Modifier = Modifier, productTileUiState: ProductTileUiState) {
  // The caller's modifier goes on the Surface only, while the Column starts from a fresh Modifier.
  Surface(modifier = modifier, color = EcomThemeProvider.colorScheme.surfaceBackground) {
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .padding(
                    horizontal = EcomThemeProvider.dimensions.globalPadding,
                    vertical = 40.dp,
                ),
    ) {
      // The heading text is looked up by its localization key and read through value.
      DesignKitText(
          text = localizedText("ppp_title_recommended").value,
          modifier = Modifier.padding(bottom = 16.dp),
      )

      // Arguments are passed by position, so their order must match ProductTile's parameters.
      ProductTile(productTileUiState, Modifier, true, productTileUiState.onClick)
    }
  }
}

@Preview
@Composable
fun RecommendationSectionPreview() {
  EcomPreview {
    // Sample tile uses the last preview price state and NotAcquired status.
    RecommendationSection(
        productTileUiState =
            ProductTileUiState(
                productDataUiState = previewProductDataUiState(previewProductPriceUiStates.last()),
                productStatusUiState = ProductStatusUiState.NotAcquired,
            )
    )
  }
}
