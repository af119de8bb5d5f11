/*
 * Flips one optional action's selected flag in the state that ConfirmServiceSelection reads.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.runtime.MutableState
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductOptionalActions

class ToggleOptionalAction(
    private val optionalActions: MutableState<List<ProductOptionalActions>>,
    private val optionalActionId: String,
) {
    operator fun invoke() {
        val currentOptionalActions = optionalActions.value
        // Builds a new list with a copy of the matched item instead of changing it in place, so
        // the state receives a new value; toggling a in [a:false, b:true] gives [a:true, b:true],
        // and an unknown id changes nothing.
        val topUpList = currentOptionalActions.map { optionalItem ->
            if (optionalItem.id == optionalActionId) {
                optionalItem.copy(
                    selected = !optionalItem.selected,
                )
            } else {
                optionalItem
            }
        }
        optionalActions.value = topUpList
    }
}
