/*
 * Draws the product row at one list index. An item counts as last when it equals the final entry
 * of the section state's current product list. That row gets 32 dp of bottom padding and hides its
 * divider, while every other row keeps a plain modifier and shows its divider.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.ProductSectionRow

class ProductItemsDefault4(
        private val items: List<CheckoutProductUiState>,
        private val uiState: State<CheckoutProductSectionUIState>
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope, index: Int) {
        val item = items[index]

        // This compares by equality, not by position, so any earlier item equal to the final one
        // is also treated as last.
        val isLastItem = item == uiState.value.checkoutProductUiStates.last()

        ProductSectionRow(
                productItem = item,
                modifier =
                if (isLastItem) {
                    Modifier.padding(bottom = 32.dp)
                } else {
                    Modifier
                },
                isDividerVisible = !isLastItem
        )
    }
}
