/*
 * Builds the display state for one tab of a variant selector. The title comes from localized text
 * chosen by the variant's kind. The icon comes from the product's purchase and activation status,
 * the cart flag and the expiration. The enabled flag is false only for a regular variant while the
 * product is in activation and a different variant was purchased. The class holds these values for
 * rendering, and the factory leaves tint, badge and content at their defaults.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.models.product.Expiration
import com.ixtatia.sdk.ecommerce.models.product.LicenseType
import com.ixtatia.sdk.ecommerce.models.product.VariantItem
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxParameters
import com.ixtatia.sdk.ecommerce.ui.utils.runtimeDurationText

class DesignKitTabItemUIState(
    val title: String,
    val icon: Int? = null,
    val enabled: Boolean = true,
    val iconTint: Color = Color.Unspecified,
    val badgeCount: Int? = null,
    val content: (@Composable () -> Unit)? = null,
) {

    companion object {
        /**
         * Works out the title, icon and enabled flag independently, then combines them into one
         * state.
         */
        fun createForVariantSelector(
            productContainer: ProductContainer,
            variantItem: VariantItem,
            expiresOn: Expiration?,
            variantBoxParameters: VariantBoxParameters,
        ): DesignKitTabItemUIState {
            val localizedTextStorage = variantBoxParameters.localizedTextStorage

            // Ex-factory kinds use fixed headline keys, while a regular variant's title is built
            // from its license type and duration.
            val title = when (variantItem) {
                is VariantItem.ExFactoryLimited -> localizedTextStorage.get("variantOption_customTerm_headline")
                is VariantItem.ExFactorySubscription -> localizedTextStorage.get("variantOption_durationSubscription_headline")
                is VariantItem.ExFactoryUnlimited -> localizedTextStorage.get("variantOption_durationOnDemand_headline")
                is VariantItem.VariantData -> runtimeDurationText(
                    variantItem.variant.type,
                    variantItem.variant.duration,
                    localizedTextStorage,
                )
            }

            // This flag only changes the icon of a regular variant to a cart; it does not affect
            // enabled.
            val disabled = variantBoxParameters.alreadyInCart

            val status = productContainer.productDataItem.status

            // This is the icon for a variant that counts as owned or active: an alert when an
            // addon's base product is missing, otherwise a filled checkmark.
            val successState = if (productContainer is ProductContainer.AddonProduct && productContainer.isBaseProductMissing()) {
                R.drawable.basic_sdk_iconset_alert
            } else {
                R.drawable.basic_sdk_iconset_checkmark_filled
            }

            val isLimited = variantItem is VariantItem.ExFactoryLimited

            val icon = when (variantItem) {
                is VariantItem.ExFactoryLimited -> {
                    // A null expiration counts as not running out, so the success icon is shown.
                    if (expiresOn?.isRunningOut == true) {
                        R.drawable.basic_sdk_iconset_clock
                    } else {
                        successState
                    }
                }
                is VariantItem.VariantData -> {
                    // A regular variant marked as an ex-factory subscription follows the same rule
                    // as the ExFactorySubscription case: cancellation in progress wins over
                    // active, and inactive gives no icon.
                    if (variantItem.isExFactorySubscription) {
                        val active = status.isActive()
                        when {
                            status.cancellationInProgress == true -> R.drawable.basic_sdk_iconset_cancel_filled_4
                            active -> successState
                            else -> null
                        }


                    } else if (variantItem.isExFactoryUnlimited) {
                        successState
                    } else {
                        // Order matters: the cart icon wins over any status, and a status icon
                        // appears only when the product is acquired or archived and the purchased
                        // code equals this variant's code; every other case gives no icon.
                        val productDataItem = productContainer.productDataItem
                        val variant = variantItem.variant
                        when {
                            disabled -> R.drawable.icon_shopping_cart
                            productDataItem.status.acquired || productDataItem.status.archived ->
                                when {
                                    productDataItem.status.purchasedVariantCode == variant.code ->
                                        when {
                                            // While activation is running and no cancellation is
                                            // pending, the reload icon replaces any
                                            // license-specific icon.
                                            productDataItem.status.getInActivation() && productDataItem.status.cancellationInProgress != true -> R.drawable.basic_sdk_iconset_reload
                                            else -> {
                                                when (variant.type) {
                                                    // For a limited license that is active, the clock
                                                    // shows when the expiration is running out;
                                                    // otherwise the success icon shows.
                                                    LicenseType.LIMITED ->
                                                        when {
                                                            productDataItem.status.isActive() ->
                                                                when {
                                                                    expiresOn?.isRunningOut == true -> R.drawable.basic_sdk_iconset_clock
                                                                    else -> successState
                                                                }
                                                            else -> null
                                                        }
                                                    // Subscription and leasing share one rule: a pending
                                                    // cancellation shows the cancel icon even if the
                                                    // license is still active.
                                                    LicenseType.SUBSCRIPTION,
                                                    LicenseType.LEASING -> {
                                                        val active = productDataItem.status.isActive()
                                                        when {
                                                            productDataItem.status.cancellationInProgress == true -> R.drawable.basic_sdk_iconset_cancel_filled_4
                                                            active -> successState
                                                            else -> null
                                                        }
                                                    }
                                                    LicenseType.UNLIMITED ->
                                                        when {
                                                            productDataItem.status.isActive() -> successState
                                                            else -> null
                                                        }
                                                }
                                            }

                                        }
                                    else -> null
                                }
                            else -> null
                        }
                    }
                }
                is VariantItem.ExFactoryUnlimited -> successState
                is VariantItem.ExFactorySubscription -> {
                    val active = status.isActive()
                    when {
                        status.cancellationInProgress == true -> R.drawable.basic_sdk_iconset_cancel_filled_4
                        active -> successState
                        else -> null
                    }
                }
            }

            // Only a regular variant can be disabled; all three ex-factory kinds are always
            // enabled.
            val enabled = when {
                isLimited -> true
                variantItem is VariantItem.ExFactorySubscription -> true
                variantItem is VariantItem.ExFactoryUnlimited -> true
                else -> {
                    val productDataItem = productContainer.productDataItem
                    val sameVariantSelected =
                        productDataItem.status.purchasedVariantCode == (variantItem as VariantItem.VariantData).variant.code

                    when {
                        // Example: with activation in progress and purchased code "A", the tab for
                        // variant "B" is disabled, while the tab for "A" stays enabled.
                        productDataItem.status.getInActivation() && !sameVariantSelected -> false
                        else -> true
                    }
                }
            }

            return DesignKitTabItemUIState(
                title = title,
                icon = icon,
                enabled = enabled,
            )
        }
    }
}
