/*
 * Draws one clickable product card from a single ProductTileUiState. The title and badges run down
 * the left, and a service icon sits on the right. Below the title, the card shows either the
 * acquisition status or the price. ProductTile reads the data and status sub-states once, then
 * passes them to the child composables. The preview helpers build sample tile states from the
 * price and status preview lists.
 */
package com.ixtatia.sdk.ecommerce.ui.components.producttile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.BadgeContainer
import com.ixtatia.sdk.ecommerce.ui.components.ServiceIcon
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cards.DesignKitCard
import com.ixtatia.sdk.ecommerce.ui.components.producttile.price.ProductPrice
import com.ixtatia.sdk.ecommerce.ui.components.producttile.price.ProductPriceUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.price.previewProductPriceUiStates
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.ProductStatus
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.ProductStatusUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.previewProductStatusUiStates
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview

/**
 * Clicking the card passes the product's code to onClick. The showBadge flag only reaches the
 * badge container through badgeContainerUiState.
 */
@Composable
internal fun ProductTile(
    productTileUiState: ProductTileUiState,
    modifier: Modifier = Modifier,
    showBadge: Boolean = false,
    onClick: (productCode: String) -> Unit = {}
) {
    val productDataUiState = productTileUiState.productDataUiState
    val productStatusUiState = productTileUiState.productStatusUiState
    // The badge state is derived per call from showBadge, so changing the flag changes what
    // BadgeContainer receives.
    val badgeContainerUiState = productTileUiState.badgeContainerUiState(showBadge)

    DesignKitCard(
        modifier = modifier.fillMaxWidth(),
        onClick = { onClick(productDataUiState.code) }
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column all the width the icon leaves, so long titles wrap
            // instead of pushing the icon out. The column's own CenterVertically alignment
            // overrides the row's Top alignment for it.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProductTileTitle(
                    text = productDataUiState.name,
                    isInActivation = productStatusUiState.isInActivation,
                    modifier = Modifier.padding(bottom = 6.dp)
                )
                // Acquired products show their status in place of a price. A product that is not
                // acquired and has a null price shows nothing between the title and the badges.
                if (productStatusUiState.isAcquired) {
                    ProductStatus(
                        productStatusUiState = productStatusUiState
                    )
                } else {
                    if (productDataUiState.productPriceUiState != null) {
                        ProductPrice(
                            state = productDataUiState.productPriceUiState
                        )
                    }
                }
                BadgeContainer(
                    uiState = badgeContainerUiState,
                    modifier = Modifier.padding(top = 12.dp)
                )
            }

            // The icon is drawn at half opacity while the product is in activation and at full
            // opacity otherwise.
            ServiceIcon(
                modifier = Modifier.padding(start = 16.dp),
                media = productDataUiState.serviceIconImage,
                alpha = if (productStatusUiState.isInActivation) .5f else 1f
            )
        }
    }
}

@PreviewLightDark
@Composable
internal fun ProductTileColumnPreview(
    @PreviewParameter(ProductTilePreviewParameterProvider::class) productTileUiState: ProductTileUiState
) {
    EcomPreview {
        ProductTile(
            productTileUiState,
            modifier = Modifier.padding(EcomThemeProvider.dimensions.globalPadding),
            onClick = {}
        )
    }
}

/**
 * Concatenates two groups. For example, 3 price states and 2 status states give 5 tiles. The first
 * 3 are NotAcquired with each price, and the last 2 reuse the first price state with each status.
 * Reaching the second group calls first(), so previewProductPriceUiStates must not be empty.
 */
internal val previewProductTileUiStates = sequenceOf(
    previewProductPriceUiStates.map {
        ProductTileUiState(
            previewProductDataUiState(it),
            ProductStatusUiState.NotAcquired
        )
    },
    previewProductStatusUiStates.map {
        ProductTileUiState(
            previewProductDataUiState(previewProductPriceUiStates.first()),
            it
        )
    }
).flatten()

/**
 * Builds a fixed sample package product with code "700" and 5 sub-services; only the price state
 * varies between calls.
 */
fun previewProductDataUiState(productPriceUiState: ProductPriceUiState) = ProductDataUiState(
    code = "700",
    name = "Remote Package",
    isPackage = true,
    subServicesCount = 5,
    productPriceUiState = productPriceUiState
)
