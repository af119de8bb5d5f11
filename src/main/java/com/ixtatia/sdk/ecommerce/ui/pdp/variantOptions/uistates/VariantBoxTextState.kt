/*
 * Assembles the text shown in a variant box: the product name as title, a status text built from
 * the variant, its expiry and whether it is already in the cart, and an optional price and runtime
 * part. The price part exists only when the data item is FullData and the variant is plain
 * VariantData. Ex-factory variants and other data items get null.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.models.product.Expiration
import com.ixtatia.sdk.ecommerce.models.product.VariantItem

internal open class VariantBoxTextState internal constructor(
    val title: String,
    val priceAndRuntimeState: PriceAndRuntimeState?,
    val variantStatusTextState: VariantStatusTextState
) {
    companion object {
        /**
         * Middle dot with a space on each side, kept as a separator constant.
         */
        internal const val MIDDLE_DOT = " ${'\u00B7'} "
        fun create(
            productContainer: ProductContainer,
            variantItem: VariantItem,
            expiresOn: Expiration?,
            variantBoxParameters: VariantBoxParameters
        ): VariantBoxTextState {
            val productDataItem = productContainer.productDataItem

            val variantStatusTextState = VariantStatusTextState.create(
                productContainer = productContainer,
                variantItem = variantItem,
                expiresOn = expiresOn,
                alreadyInCart = variantBoxParameters.alreadyInCart
            )
            val title = productDataItem.product.name.value

            // Only FullData exposes the price list and availability used below.
            val priceState = if (productDataItem is ProductDataItem.FullData) {
                val variantPrices = productDataItem.price.variantPrices
                val availability = productDataItem.availabilityOrNull
                // Ex-factory variants carry no price and runtime information
                when (variantItem) {
                    is VariantItem.ExFactoryLimited,
                    is VariantItem.ExFactorySubscription,
                    is VariantItem.ExFactoryUnlimited -> null
                    is VariantItem.VariantData -> {
                        // Takes the first price whose code matches the variant. With no match the
                        // price is null, but the runtime state is still built with the
                        // availability.
                        val price = variantPrices.firstOrNull {
                            it.code == variantItem.code
                        }
                        PriceAndRuntimeState(
                            productAvailability = availability,
                            variantOption = variantItem.variant,
                            variantPrice = price
                        )
                    }
                }
            } else {
                null
            }

            return VariantBoxTextState(
                title = title,
                priceAndRuntimeState = priceState,
                variantStatusTextState = variantStatusTextState
            )
        }
    }
}
