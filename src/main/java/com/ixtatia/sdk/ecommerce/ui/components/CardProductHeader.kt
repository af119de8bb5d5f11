/*
 * Renders a product header card, with the product name and badges on the left and its icon on the
 * right. It reads the name, the trial, extension and basic-version flags, and the icon from one
 * ProductHeaderUiState. The preview function feeds it a mock state.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.subscriptions.detail.ProductHeaderUiState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Shows icon, service name and status for a service.
 * @see [ProductHeaderUiState]
 * @see [EcomPreview]
 */
@Composable
internal fun CardProductHeader(
    productHeaderUiState: ProductHeaderUiState,
    modifier: Modifier = Modifier,
) {
    // Top alignment keeps the icon level with the first line of the name even when the left column
    // grows taller.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives this column all width the icon leaves, so a long name wraps instead of
        // pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DesignKitText(
                text = productHeaderUiState.name,
                style = MBTextStyle.BUTTON1,
                color = EcomThemeProvider.colorScheme.textPrimary
            )
            // The badge flags are mapped one-to-one from the header state, and the badges sit
            // 12.dp below the name.
            BadgeContainer(
                uiState = BadgeContainerUiState(
                    isFreeTrial = productHeaderUiState.isTrial,
                    isExtension = productHeaderUiState.isExtension,
                    isBasicVersion = productHeaderUiState.isBasicVersion
                ),
                modifier = Modifier.padding(top = 12.dp)
            )
        }
        ServiceIcon(
            media = productHeaderUiState.icon,
            size = 30.dp,
            padding = 5.dp
        )
    }
}

@Composable
fun CardProductHeaderPreview() {
    // Theme global padding keeps the previewed card off the preview's edges.
    EcomPreview(
        modifier = Modifier.padding(EcomThemeProvider.dimensions.globalPadding)
    ) {
        CardProductHeader(
            productHeaderUiState = ProductHeaderUiState.mock
        )
    }
}
