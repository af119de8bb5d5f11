/*
 * Builds the tab selector for choosing among a product's variants and exposes it through the
 * DesignKitInlineTabsUIState properties. create reads the variant items from the product and its
 * status. It returns Empty when there are fewer than two items or the product is archived.
 * Otherwise it maps each item to a tab and sends the chosen tab back to the host as a variant
 * code. Empty reports disabled, hidden, no tabs and a no-op select handler, so consumers never
 * branch on the subtype.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.models.product.VariantItem
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitInlineTabsUIState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitTabItemUIState

sealed class VariantBoxSelectorState : DesignKitInlineTabsUIState {

    // no selector (fewer than 2 variants or an archived product)
    data object Empty : VariantBoxSelectorState()

    // the selector for the multiple variants
    class Variants(
        val items: ArrayList<DesignKitTabItemUIState>,
        val enabled: Boolean = true,
        val onSelect: (Int) -> Unit,
    ) : VariantBoxSelectorState()

    override val isEnabled: Boolean
        get() = when (this) {
            is Empty -> false
            is Variants -> enabled
        }

    /**
     * Visibility checks the tab count again, so a Variants built directly with a single item stays
     * hidden even though create never builds one.
     */
    override val isVisible: Boolean
        get() = when (this) {
            is Empty -> false
            is Variants -> tabItems.size > 1
        }
    override val tabItems: ArrayList<DesignKitTabItemUIState>
        get() = when (this) {
            is Empty -> arrayListOf()
            is Variants -> items
        }
    override val onTabSelect: (Int) -> Unit
        get() = when (this) {
            is Empty -> {
                {}
            }

            is Variants -> onSelect
        }

    companion object {
        fun create(
            productContainer: ProductContainer,
            variantBoxParameters: VariantBoxParameters,
        ): VariantBoxSelectorState {
            val productDataItem = productContainer.productDataItem

            val items = productDataItem.product.getVariantItems(productDataItem.status)

            // Two items on an archived product still give Empty, while two items on a live product
            // give two tabs.
            return if (items.size < 2 || productDataItem.status.archived) {
                Empty
            } else {
                // Tabs are disabled while buttons are loading, in line with the disabled Order
                // button. onSelect maps the tab index back to a code in the same items list the
                // tabs were built from, so indexes match only while that list order is kept.
                Variants(
                    items = ArrayList(items.map {
                        DesignKitTabItemUIState.createForVariantSelector(
                            productContainer,
                            it,
                            productDataItem.status.expiresOn,
                            variantBoxParameters,
                        )
                    }),
                    enabled = !variantBoxParameters.buttonsLoading,
                    onSelect = { index ->
                        variantBoxParameters.variantOptionsHost.onSelectVariant(items[index].code)
                    },
                )
            }
        }
    }
}
