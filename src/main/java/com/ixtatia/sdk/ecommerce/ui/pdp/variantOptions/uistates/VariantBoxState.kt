/*
 * Builds the state of one variant box from a product container and its box parameters, checking
 * three outcomes in a fixed order. No selected variant gives Empty, and a product in activation
 * without a cancellation in progress gives AcquiredNotActivated. Anything else gives a
 * VariantOption. For that, the order button state is built first because the cart button depends
 * on it, then the text state, the base product text and the border flag are added. showBaseProduct
 * reads the finished state back.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.models.product.VariantItem

internal sealed class VariantBoxState {
    /**
     * borderActive and digitalExtras are nullable with defaults, yet create always supplies both.
     */
    class VariantOption internal constructor(
        val index: Int,
        val borderActive: Boolean? = true,
        val digitalExtras: Int? = null,
        val textState: VariantBoxTextState,
        val baseProductTextState: VariantBoxBaseProductTextState? = null,
        val orderButtonState: VariantBoxOrderButtonState,
        val cartButtonState: VariantBoxCartButtonState
    ) : VariantBoxState()

    data object AcquiredNotActivated : VariantBoxState()

    data object Empty : VariantBoxState()

    companion object {
        fun create(
            productContainer: ProductContainer,
            variantBoxParameters: VariantBoxParameters
        ): VariantBoxState {
            val productDataItem = productContainer.productDataItem

            // Without a selected variant nothing else is computed, not even the activation check.
            variantBoxParameters.selectedVariantItem
                ?: return Empty

            // A null cancellationInProgress counts as no cancellation, so only an explicit true
            // lets a product in activation reach the button and text states.
            if (
                productDataItem.status.getInActivation() &&
                productDataItem.status.cancellationInProgress != true
            ) {
                return AcquiredNotActivated
            }

            val orderButtonState = VariantBoxOrderButtonState.create(
                productContainer = productContainer,
                variantBoxParameters = variantBoxParameters
            )

            // The cart button is requested only when the parameters allow it and the order state
            // is Order, so the order state must be built first.
            val cartButtonState = VariantBoxCartButtonState.create(
                showCartButton = variantBoxParameters.showCartButton &&
                    orderButtonState is VariantBoxOrderButtonState.Order,
                variantBoxParameters = variantBoxParameters
            )

            val textState = VariantBoxTextState.create(
                productContainer = productContainer,
                variantItem = variantBoxParameters.selectedVariantItem,
                expiresOn = productDataItem.status.expiresOn,
                variantBoxParameters = variantBoxParameters
            )

            // Base product text exists only for addon products, and a non-null value here is what
            // makes showBaseProduct true.
            val baseProductTextState = if (productContainer is ProductContainer.AddonProduct) {
                variantBoxParameters.selectedVariantItem?.let { selectedVariantItem ->
                    VariantBoxBaseProductTextState.createAddOnTextState(
                        productContainer = productContainer,
                        baseProductVariantItem = selectedVariantItem,
                        baseVariant = variantBoxParameters.selectedBaseVariant,
                        variantBoxParameters = variantBoxParameters
                    )
                }
            } else null

            // The border is active unless the variant can no longer be bought and another one was already purchased
            val selectedDataItem = productContainer.productDataItem
            val selectedVariantItem = variantBoxParameters.selectedVariantItem
            // Ex-factory variants always get an active border, as does VariantData flagged as
            // ex-factory subscription or unlimited, while any other item type gets false. Example:
            // a VariantData that is not purchasable, with purchasedVariantCode "A", is active only
            // if its own code is "A", so code "B" gets an inactive border.
            val borderActive = when (selectedVariantItem) {
                is VariantItem.ExFactoryLimited,
                is VariantItem.ExFactorySubscription,
                is VariantItem.ExFactoryUnlimited -> true
                is VariantItem.VariantData -> {
                    if (selectedVariantItem.isExFactorySubscription || selectedVariantItem.isExFactoryUnlimited) {
                        true
                    } else {
                        // A missing availability is treated the same as the variant not being
                        // purchasable.
                        val availability = selectedDataItem.availabilityOrNull
                        if (
                            (availability == null ||
                                !availability.isVariantPurchasable(variantBoxParameters.selectedVariantItemCode)) &&
                            (selectedDataItem.status.purchasedVariantCode != null ||
                                selectedDataItem.status.acquired)
                        ) {
                            selectedDataItem.status.purchasedVariantCode == selectedVariantItem.code
                        } else {
                            true
                        }
                    }
                }
                else -> false
            }

            return VariantOption(
                index = variantBoxParameters.variantIndex,
                borderActive = borderActive,
                digitalExtras = productDataItem.product.serviceMasters.size,
                textState = textState,
                baseProductTextState = baseProductTextState,
                orderButtonState = orderButtonState,
                cartButtonState = cartButtonState
            )
        }
    }

    /**
     * True only for a VariantOption that carries base product text.
     */
    val showBaseProduct: Boolean
        get() = when (this) {
            is VariantOption -> baseProductTextState != null
            is Empty, is AcquiredNotActivated -> false
        }
}
