/*
 * Renders a product's title, price and description as a lazy-list item card, with the price shown
 * as the card subtitle.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ProductInfoItem(
    private val title: String,
    private val price: String,
    private val description: String,
    private val onShowMoreClick: (id: String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            BookingSimpleItemCard(
                modifier = Modifier,
                title = title,
                subtitle = price,
                description = description,
                onAction = onShowMoreClick,
            )
        }
    }
}
