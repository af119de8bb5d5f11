/*
 * Hides a bottom sheet, then reports the product id with the ids of the optional actions marked
 * selected, read from the same state that ToggleOptionalAction rewrites.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductOptionalActions

class ConfirmServiceSelection(
    private val sheetState: SheetState,
    private val onServiceSelected: (
        productId: String,
        optionalItemList: List<String>,
    ) -> Unit,
    private val productId: String,
    private val optionalActions: MutableState<List<ProductOptionalActions>>,
) {
    suspend operator fun invoke() {
        // This suspends until the sheet is hidden, so the callback fires only after the sheet has
        // closed.
        sheetState.hide()
        onServiceSelected(
            productId,
            optionalActions.value.filter { it.selected }.map { it.id },
        )
    }
}
