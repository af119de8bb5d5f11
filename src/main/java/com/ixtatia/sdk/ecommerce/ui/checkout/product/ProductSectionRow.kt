/*
 * Draws one cart product of the checkout: a full-width column holding a row of text and icon, then
 * an optional divider.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.ServiceIcon
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * A product of the checkout's cart: its name, the selected variant's price and its icon, with a
 * divider below unless [isDividerVisible] is false (the last product).
 */
@Composable
internal fun ProductSectionRow(
    productItem: CheckoutProductUiState,
    modifier: Modifier = Modifier,
    isDividerVisible: Boolean,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // 16 dp above and below the row, and 8 dp between the text column and the icon.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // weight(1f) gives the text all the width the icon leaves, which keeps the icon at the
            // row's end.
            Column(modifier = Modifier.weight(1f)) {
                DesignKitText(text = productItem.name, style = MBTextStyle.SUBTITLE2)
                // The formatted price comes from the product's price-and-runtime state and is
                // drawn not bold.
                DesignKitText(text = productItem.priceAndRuntimeState.formattedPrice, bold = false)
            }
            // The icon's size and padding are fixed, whatever the height of the text beside it.
            ServiceIcon(media = productItem.imageIcon, size = 30.dp, padding = 5.dp)
        }
        // ProductSection passes false only for the last product.
        if (isDividerVisible) {
            DesignKitDivider()
        }
    }
}
