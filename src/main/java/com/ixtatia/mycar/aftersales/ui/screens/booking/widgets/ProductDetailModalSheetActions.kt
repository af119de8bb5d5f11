package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductOptionalActions

/**
 * Hides the sheet, then hands on the product with the ids of its ticked optional actions, in list
 * order (an empty list when none is ticked).
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetState.selectService(
    onServiceSelected: (String, List<String>) -> Unit,
    productId: String,
    optionalActions: State<List<ProductOptionalActions>>,
) {
    hide()
    onServiceSelected(productId, optionalActions.value.filter { it.selected }.map { it.id })
}

/**
 * Hides the sheet, then cancels.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetState.hideSheetThenCancel(onCancel: () -> Unit) {
    hide()
    onCancel()
}

/**
 * Hides the given sheet, then cancels.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheetAndCancel(sheetState: SheetState, onCancel: () -> Unit) = sheetState.hideSheetThenCancel(onCancel)

/**
 * Flips the selection of the optional action with this id; a new list, so the change recomposes.
 */
internal fun MutableState<List<ProductOptionalActions>>.toggleOptionalAction(id: String) {
    value = value.map { if (it.id == id) it.copy(selected = !it.selected) else it }
}
