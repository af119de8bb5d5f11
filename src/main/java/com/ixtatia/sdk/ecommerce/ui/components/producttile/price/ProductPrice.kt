/*
 * Builds one price row from a ProductPriceUiState: an optional struck-through earlier price, kept
 * 8 dp from the main price text that always follows it.
 */
package com.ixtatia.sdk.ecommerce.ui.components.producttile.price

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

/**
 * A product tile's price: the displayed price with its runtime, and the price before the discount struck through
 * where the discount shows.
 */
@Composable
fun ProductPrice(
    state: ProductPriceUiState,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        // Both checks are needed, so a discount flag without an earlier price, or an earlier price
        // with the flag off, draws only the main text.
        if (state.showDiscount && state.priceBeforeDiscount != null) {
            DesignKitText(
                text = state.priceBeforeDiscount,
                style = MBTextStyle.BODY,
                color = EcomThemeProvider.colorScheme.textSecondary,
                decoration = TextDecoration.LineThrough,
                modifier = Modifier.padding(end = 8.dp),
            )
        }
        // Null parts drop out before joining: "7,99 €" with "1 month" reads "7,99 € / 1 month",
        // and a null runtime leaves "199,00 €" with no separator.
        DesignKitText(
            text = listOfNotNull(state.displayedPrice, state.runtime).joinToString(" / "),
            style = MBTextStyle.BODY,
        )
    }
}
