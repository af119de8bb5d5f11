/*
 * Works out what the order button in a variant box shows and does, from a product container and
 * VariantBoxParameters. create picks the path by container kind. Addon products go through
 * createForCombinedProduct, which may return OpenBaseProduct and otherwise falls back to
 * createForSingleProduct. Base and default products go straight to createForSingleProduct. The
 * subclasses hold only a label, a loading flag and a click handler, and the derived properties
 * below turn each case into values a view can bind to without checking the subtype.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.models.product.VariantItem

sealed class VariantBoxOrderButtonState {

    // open the base product screen
    class OpenBaseProduct(val label: String, val onClick: () -> Unit) : VariantBoxOrderButtonState()

    // order the selected variant
    class Order(val label: String, val isLoading: Boolean, val onClick: () -> Unit) :
        VariantBoxOrderButtonState()

    // button should disappear
    data object Gone : VariantBoxOrderButtonState()

    /**
     * Gone returns a new no-op lambda, so callers can invoke the handler without a null check.
     */
    val activeOnClick: () -> Unit
        get() {
            return when (this) {
                is OpenBaseProduct -> onClick
                is Order -> onClick
                is Gone -> ({})
            }
        }

    val visibleLabel: String
        get() {
            return when (this) {
                is OpenBaseProduct -> label
                is Order -> label
                is Gone -> ""
            }
        }

    /**
     * An Order button is disabled while loading: Order(isLoading = true) gives isEnabled false,
     * while isVisible and isVisibleAndLoading are both true.
     */
    val isEnabled: Boolean
        get() {
            return when (this) {
                is OpenBaseProduct -> true
                is Order -> !isLoading
                is Gone -> false
            }
        }

    val isVisible: Boolean
        get() {
            return when (this) {
                is OpenBaseProduct -> true
                is Order -> true
                is Gone -> false
            }
        }

    /**
     * Only Order carries a loading flag, so OpenBaseProduct and Gone are never reported as
     * loading.
     */
    val isVisibleAndLoading: Boolean
        get() {
            return when (this) {
                is OpenBaseProduct -> false
                is Order -> isLoading
                is Gone -> false
            }
        }

    companion object {
        /**
         * OpenBaseProduct needs three things to hold: the addon is owned, its base product is
         * missing and the selected variant qualifies. baseProductData is read only inside the
         * click lambda, so it is accessed when the button is tapped, not when the state is built.
         */
        fun createForCombinedProduct(
            product: ProductContainer.AddonProduct,
            parameters: VariantBoxParameters,
        ): VariantBoxOrderButtonState {
            // If the user owns the addon and its base product is missing, the button
            // opens the base product instead of ordering, as long as the selected
            // variant is an ex-factory one or the purchased variant.
            val selectedVariantItem = parameters.selectedVariantItem

            // Either an acquired status or any recorded purchased variant code counts as owned.
            // The selection is kept only when the base product is also missing, and otherwise
            // null, which the check below turns into false.
            val missingBaseAndOwned = run {
                val owned = product.productDataItem.status.acquired ||
                        product.productDataItem.status.purchasedVariantCode != null
                if (owned && product.isBaseProductMissing()) {
                    selectedVariantItem
                } else {
                    null
                }
            }

            // The three ex-factory variant kinds always qualify. For VariantData the two
            // ex-factory flags are checked first, and only then the codes are compared: a selected
            // code equal to purchasedVariantCode gives true, and a different code gives false.
            val isPlaceholderProduct = when (missingBaseAndOwned) {
                is VariantItem.ExFactoryUnlimited -> true
                is VariantItem.ExFactoryLimited -> true
                is VariantItem.ExFactorySubscription -> true
                is VariantItem.VariantData -> {
                    if (missingBaseAndOwned.isExFactorySubscription) {
                        true
                    } else if (missingBaseAndOwned.isExFactoryUnlimited) {
                        true
                    } else {
                        missingBaseAndOwned.variant.code == product.productDataItem.status.purchasedVariantCode
                    }
                }

                null -> false
            }

            // The click hands the base product's code to the host, which opens that product
            // instead of ordering the addon.
            if (isPlaceholderProduct) {
                return OpenBaseProduct(
                    label = parameters.localizedTextStorage.get("ppp_variantOption_view_basic_version_button"),
                    onClick = {
                        parameters.variantOptionsHost.showBaseProduct(product.baseProductData.product.code)
                    },
                )
            } else {
                // Every other addon case is treated like a single product, so it can still become
                // Order or Gone.
                return createForSingleProduct(product, parameters)
            }
        }

        fun createForSingleProduct(
            container: ProductContainer,
            parameters: VariantBoxParameters,
        ): VariantBoxOrderButtonState {
            // Archived items return Gone before any availability is checked.
            val item = container.productDataItem
            when (item) {
                is ProductDataItem.Archived -> {
                    // archived products cannot be ordered
                    return Gone
                }

                is ProductDataItem.FullData -> {
                    // When nothing is selected this is the fallback from VariantBoxParameters, so
                    // the availability check still receives a non-null code.
                    val code = parameters.selectedVariantItemCode

                    // The loading flag is copied into the state, so while buttonsLoading is true
                    // the button stays visible but disabled.
                    return if (item.availability.isVariantPurchasable(code)) {
                        Order(
                            label = parameters.localizedTextStorage.get("ppp_variantOption_orderNow_button"),
                            isLoading = parameters.buttonsLoading,
                            onClick = {
                                parameters.variantOptionsHost.onOrderButtonClicked()
                            },
                        )
                    } else {
                        Gone
                    }
                }
            }
        }

        /**
         * The when covers all three container kinds with no else branch, so adding a kind makes
         * this fail to compile until it is handled.
         */
        fun create(
            productContainer: ProductContainer,
            variantBoxParameters: VariantBoxParameters,
        ): VariantBoxOrderButtonState {
            return when (productContainer) {
                is ProductContainer.AddonProduct -> {
                    createForCombinedProduct(
                        productContainer,
                        parameters = variantBoxParameters
                    )
                }

                is ProductContainer.BaseProduct,
                is ProductContainer.Default -> {
                    createForSingleProduct(
                        productContainer,
                        parameters = variantBoxParameters
                    )
                }
            }
        }
    }
}
