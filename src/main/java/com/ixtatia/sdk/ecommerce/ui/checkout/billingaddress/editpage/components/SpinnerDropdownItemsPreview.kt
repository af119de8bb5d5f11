/*
 * Renders DropdownItems on its own with a closed, error-free state, four sample options keyed by
 * string ids and callbacks that do nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun SpinnerDropdownItemsPreview() {
    // remember keeps the same state object across recompositions, so any write to it would survive
    // a recomposition.
    val state: MutableState<SpinnerState> = remember { mutableStateOf(SpinnerState.ClosedNoError) }
    val items: Map<String, String> = mapOf(
        "1" to "Option 1",
        "2" to "Option 2",
        "3" to "Option 3",
        "4" to "Option 4"
    )
    val onOpenSpinner: (Int) -> Unit = remember { {} }
    val onSelectItem: (Int) -> Unit = remember { {} }

    DropdownItems(state, items, onOpenSpinner, onSelectItem)
}
