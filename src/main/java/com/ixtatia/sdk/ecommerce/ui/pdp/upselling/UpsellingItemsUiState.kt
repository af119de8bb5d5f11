/*
 * Holds a list of upselling item states under a headline key. It derives the localized headline
 * from the item count and whether an old term column is needed, and it offers two sample states of
 * three items each.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedTextPlural

internal data class UpsellingItemsUiState(
    val items: List<UpsellingItemUIState>,
    val headLineKey: String,
    val showHeadline: Boolean,
) {
    /**
     * This is a composable getter, so it can only be read inside composition. The item count is
     * passed twice, so three items give the plural lookup 3 and 3.
     */
    val headLine: String
        @Composable get() = localizedTextPlural(headLineKey, items.size, items.size).value

    /**
     * True as soon as one item has an old term, and false for an empty list.
     */
    val showOldTerm: Boolean
        get() = items.any { it.hasOldTerm }

    companion object {
        val mock = UpsellingItemsUiState(
            items = listOf(
                UpsellingItemUIState.mock,
                // keeps the first two fields and clears the third and fourth
                UpsellingItemUIState.mock.let {
                    // The positional copy relies on the constructor order of UpsellingItemUIState,
                    // so reordering its fields changes what these copies keep.
                    it.copy(it.component1(), it.component2(), null, null)
                },
                UpsellingItemUIState.mock,
            ),
            headLineKey = "upselling_leafpage_already_purchased_licenses_title",
            showHeadline = true,
        )
        val mock1 = UpsellingItemsUiState(
            items = listOf(
                // keeps the first two fields, clears the third and drops the old term
                UpsellingItemUIState.mock.let {
                    // The fourth argument is left to its default.
                    it.copy(it.component1(), it.component2(), null)
                },
                UpsellingItemUIState.mock.let {
                    it.copy(it.component1(), it.component2(), null)
                },
                UpsellingItemUIState.mock.let {
                    it.copy(it.component1(), it.component2(), null)
                },
            ),
            headLineKey = "upselling_leafpage_new_with_order_licenses_title",
            showHeadline = true,
        )
    }
}
