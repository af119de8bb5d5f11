/*
 * Wraps the optional items card as a lazy-list item, passing the list and the toggle callback
 * through unchanged; the callback takes an optional action id.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductOptionalActions

class OptionalItemsItem(
    private val optionalItems: List<ProductOptionalActions>,
    private val toggleOptionalActionSelection: (optionalActionId: String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            OptionalItemsCard(optionalItems, toggleOptionalActionSelection)
        }
    }
}
