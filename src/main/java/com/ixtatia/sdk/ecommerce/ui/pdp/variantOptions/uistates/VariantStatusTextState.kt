package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedTextPlural
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.models.product.Expiration
import com.ixtatia.sdk.ecommerce.models.product.LicenseType
import com.ixtatia.sdk.ecommerce.models.product.VariantItem
import com.ixtatia.sdk.ecommerce.models.product.availability.NotPurchasableReason
import com.ixtatia.sdk.ecommerce.models.product.status.AcquiredLicenseType
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

/**
 * Represents the different states of a variant status.
 * @property showState indicates whether the current state should be displayed.
 *
 * @property data holds associated data for the state, such as expiration date or days left.
 */
sealed class VariantStatusTextState(
    var showState: Boolean,
    private val inCart: Boolean
) {
    abstract val data: String?

    /**
     * Represents the status of an empty variant, with no specific state.
     * @param inCart indicates whether the variant is currently in the cart.
     */
    class Empty(inCart: Boolean) : VariantStatusTextState(inCart, inCart) {
        override val data: Nothing? = null
    }

    /**
     * Represents the status of an acquired limited variant.
     * @param date the expiration date, if available.
     * @param inCart indicates whether the variant is currently in the cart.
     */
    class AcquiredLimited(date: String?, inCart: Boolean) : VariantStatusTextState(true, inCart) {
        override val data: String? = date
    }

    /**
     *  Represents the status of an acquired unlimited variant.
     *  @param inCart indicates whether the variant is currently in the cart.
     */
    class AcquiredUnlimited(inCart: Boolean) : VariantStatusTextState(true, inCart) {
        override val data: Nothing? = null
    }

    /**
     * Represents the status of an acquired subscription variant.
     * @param inCart indicates whether the variant is currently in the cart.
     */
    class AcquiredSubscription(inCart: Boolean) : VariantStatusTextState(true, inCart) {
        override val data: Nothing? = null
    }

    /**
     * Represents the status of a cancelled subscription variant.
     * @param date the expiration date, if available.
     * @param inCart indicates whether the variant is currently in the cart.
     */
    class CancelledSubscription(date: String?, inCart: Boolean) : VariantStatusTextState(true, inCart) {
        override val data: String? = date
    }

    /**
     * Represents the status of a trial in progress for a subscription variant.
     * @param inCart indicates whether the variant is currently in the cart.
     */
    class TrialInProgress(inCart: Boolean) : VariantStatusTextState(true, inCart) {
        override val data: Nothing? = null
    }

    /**
     * Represents an active state of another option.
     * @param inCart indicates whether the variant is currently in the cart.
     */
    class OtherOptionActive(inCart: Boolean) : VariantStatusTextState(true, inCart) {
        override val data: Nothing? = null
    }

    /**
     * Represents the status when the base product of an add-on is missing.
     */
    data object BaseProductMissing : VariantStatusTextState(true, false) {
        override val data: Nothing? = null
    }

    /**
     * Represents the status when a product is available but not purchasable.
     */
    data object AvailableNotPurchasable : VariantStatusTextState(true, false) {
        override val data: Nothing? = null
    }

    /**
     * Represents the status of an acquired variant that is running out.
     * @param daysLeft The number of days until expiration.
     * @param inCart indicates whether the variant is currently in the cart.
     */
    class RunningOut(daysLeft: String?, inCart: Boolean) : VariantStatusTextState(true, inCart) {
        override val data: String? = daysLeft
    }

    /**
     * Represents the status of a non-purchasable variant due to conflicting subscriptions.
     * @param conflictingIds a list of IDs for conflicting subscriptions.
     */
    class NotPurchasableConflictingSubscriptions(val conflictingIds: List<String>) :
        VariantStatusTextState(true, false) {
        override val data: Nothing? = null
    }

    val text: AnnotatedString
        @Composable get() {
            val textKey: String? = when (this) {
                is AcquiredLimited -> "ppp_variantOption_activeUntilDate_text"
                is AcquiredSubscription, is AcquiredUnlimited, is BaseProductMissing -> {
                    "ppp_variantOption_active_text"
                }
                is AvailableNotPurchasable -> "variantOption_notAvailable_text"
                is CancelledSubscription -> if (!data.isNullOrBlank()) {
                    "ppp_variantOption_cancelledDate_text"
                } else {
                    "ppp_variantOption_cancelled_text"
                }
                is Empty -> ""
                is NotPurchasableConflictingSubscriptions -> "ppp_variantOption_conflictingSubscriptions_text"
                is OtherOptionActive -> "ppp_variantOption_otherOptionActive_text"
                is TrialInProgress -> "ppp_variantOption_trialInProgress_text"
                // the running out text is pluralized by the number of days left
                is RunningOut -> null
            }
            val textValue: String = when {
                // RunningOut has no fixed key. Its days-left text is pluralized by count: data "3"
                // picks the plural form for 3, and a missing or non-numeric value counts as 0. The
                // original string is still passed as the format argument.
                textKey == null -> localizedTextPlural(
                    "ppp_included_renewable_text",
                    data?.toIntOrNull() ?: 0,
                    data.orEmpty()
                ).value
                // Without data the key is resolved with no format argument.
                data == null -> localizedText(textKey).value
                else -> localizedText(textKey, data.orEmpty()).value
            }
            val textValueInCart = localizedText("ppp_variantOption_inCart_text").value
            val textValueMissingBaseProductInCart = localizedText("ppp_variantOption_basic_version_required_text").value

            // With no state text, only the in-cart or missing-base-product text remains. If
            // neither applies, the result is an empty AnnotatedString.
            return if(textValue.isEmpty()) {
               if (inCart) {
                    getSingleStateText(textValueInCart, EcomThemeProvider.colorScheme.accentPrimary)
                } else {
                    if (this is BaseProductMissing) getSingleStateText(textValueMissingBaseProductInCart, EcomThemeProvider.colorScheme.statusWarning)
                    else AnnotatedString.Builder().toAnnotatedString()
                }
            } else {
                if (inCart) {
                    getCombinedStateText(textValue, textValueInCart, EcomThemeProvider.colorScheme.accentPrimary)
                } else if ( this is BaseProductMissing){
                    getCombinedStateText(textValue, textValueMissingBaseProductInCart, EcomThemeProvider.colorScheme.statusWarning)
                } else {
                    getSingleStateText(textValue)
                }
            }
        }

    @Composable
    fun getSingleStateText(text: String, color: Color = getColor()): AnnotatedString {
        val builder = AnnotatedString.Builder()
        builder.withStyle(SpanStyle(color = color)) {
            append(text)
        }
        return builder.toAnnotatedString()
    }

    @Composable
    fun getCombinedStateText(stateText: String, additionalState: String, additionalStateColor: Color): AnnotatedString {
        val builder = AnnotatedString.Builder()
        builder.withStyle(SpanStyle(color = EcomThemeProvider.colorScheme.grey2_Alpha)) {
            append("$stateText · ")
        }
        builder.withStyle(SpanStyle(color = additionalStateColor)) {
            append(additionalState)
        }
        return builder.toAnnotatedString()
    }

    @Composable
    private fun getColor(): Color {
        // Running out uses the medium status color, cancellation the warning color, and active or
        // empty states the success color. Blocked states are grey.
        return when (this) {
            is RunningOut -> EcomThemeProvider.colorScheme.statusMedium
            is CancelledSubscription -> EcomThemeProvider.colorScheme.statusWarning

            is AcquiredLimited,
            is AcquiredUnlimited,
            is AcquiredSubscription,
            is TrialInProgress,
            is Empty -> EcomThemeProvider.colorScheme.statusSuccess

            is AvailableNotPurchasable,
            is NotPurchasableConflictingSubscriptions,
            is OtherOptionActive,
            is BaseProductMissing -> EcomThemeProvider.colorScheme.grey2_Alpha
        }
    }

    companion object {

        /**
         * Cancellation is checked before trial, so a trial whose cancellation is in progress shows
         * as cancelled. A null flag counts as not set.
         */
        private fun getSubscription(expiresOn: Expiration?, status: ProductStatus, inCart: Boolean) =
            if (status.cancellationInProgress == true) {
                CancelledSubscription(expiresOn?.date, inCart)

            } else if (status.trialInProgress == true) {
                TrialInProgress(inCart)

            } else {
                AcquiredSubscription(inCart)
            }

        /**
         * Determines the status of a variant based on its product, the product's relationship to the base product
         * and the expiration details.
         *
         *
         * @param expiresOn The expiration details of the product, including its expiration date and days left.
         * @param alreadyInCart Indicate whether the variantItem is in cart
         * @return A [VariantStatusTextState] representing the variant's status.
         */
        fun create(
            productContainer: ProductContainer,
            variantItem: VariantItem,
            expiresOn: Expiration?,
            alreadyInCart: Boolean,
        ): VariantStatusTextState {
            if (productContainer is ProductContainer.AddonProduct) {
                // For an add-on without its base product, every ex-factory item maps to
                // BaseProductMissing. A regular variant maps to it only when it is ex-factory
                // unlimited or subscription, or is the purchased variant. Any other variant falls
                // through to the normal checks.
                if (productContainer.isBaseProductMissing()) {
                    when (variantItem) {
                        is VariantItem.ExFactoryLimited,
                        is VariantItem.ExFactoryUnlimited,
                        is VariantItem.ExFactorySubscription -> {
                            return BaseProductMissing
                        }

                        is VariantItem.VariantData -> {
                            val purchasedOptionCode =
                                productContainer.productDataItem.status.purchasedVariantCode
                            if (variantItem.isExFactoryUnlimited
                                || variantItem.isExFactorySubscription
                                || purchasedOptionCode == variantItem.variant.code
                            ) {
                                return BaseProductMissing
                            }
                        }
                    }
                }
            }

            when (variantItem) {
                is VariantItem.ExFactoryLimited -> {
                    // An unlimited acquired license takes precedence over any expiration, so no
                    // running-out or date text is shown.
                    if (productContainer.productDataItem.status?.licenseType == AcquiredLicenseType.UNLIMITED) {
                        return AcquiredUnlimited(alreadyInCart)
                    }
                    // RunningOut needs a non-null expiration. Otherwise the limited state carries
                    // the expiration date, which may be null.
                    return if (expiresOn != null && expiresOn.isRunningOut) {
                        RunningOut(
                            expiresOn.daysLeft.toString(),
                            alreadyInCart
                        )
                    } else {
                        AcquiredLimited(expiresOn?.date, alreadyInCart)
                    }
                }

                is VariantItem.ExFactorySubscription -> {
                    return getSubscription(expiresOn, productContainer.productDataItem.status, alreadyInCart)
                }

                is VariantItem.ExFactoryUnlimited -> {
                    return AcquiredUnlimited(alreadyInCart)
                }

                is VariantItem.VariantData -> {
                    if (variantItem.isExFactorySubscription) {
                        // Like the other subscription paths, this call passes alreadyInCart as
                        // the in-cart flag.
                        return getSubscription(expiresOn, productContainer.productDataItem.status, alreadyInCart)
                    } else if (variantItem.isExFactoryUnlimited) {
                        return AcquiredUnlimited(alreadyInCart)
                    }

                    val variant = variantItem.variant
                    val optionCode = variant.code
                    val productDataItem = productContainer.productDataItem

                    val availability = productDataItem.getVariantAvailability(optionCode)
                    val isPurchasable = availability?.purchasable == true

                    // An archived product is treated like an acquired one, so the purchased
                    // variant still shows its license state.
                    if (productDataItem.status.acquired || productDataItem.status.archived) {
                        if (productDataItem.status.purchasedVariantCode == optionCode) {
                            // The purchased variant's state follows its license type. Leasing is
                            // handled the same way as subscription.
                            when (variant.type) {
                                LicenseType.LIMITED -> {
                                    return if (expiresOn != null && expiresOn.isRunningOut) {
                                        RunningOut(expiresOn.daysLeft.toString(), alreadyInCart)
                                    } else {
                                        AcquiredLimited(expiresOn?.date, alreadyInCart)
                                    }

                                }

                                LicenseType.SUBSCRIPTION, LicenseType.LEASING -> {
                                    return getSubscription(
                                        expiresOn,
                                        productDataItem.status,
                                        alreadyInCart
                                    )
                                }

                                LicenseType.UNLIMITED -> {
                                    return AcquiredUnlimited(alreadyInCart)
                                }
                            }
                        } else {
                            // Another option is the purchased one, so this variant reads as Empty
                            // while it can still be bought. Otherwise it is marked as blocked by
                            // the active option.
                            return if (isPurchasable) {
                                Empty(alreadyInCart)
                            } else {
                                OtherOptionActive(alreadyInCart)

                            }
                        }
                    } else if (isPurchasable) {
                        return Empty(alreadyInCart)
                    }

                    // Only a conflicting-subscription reason gets its own state. Missing IDs
                    // become an empty list.
                    if (availability?.notPurchasableReason == NotPurchasableReason.CONFLICTING_SUBSCRIPTION) {
                        return NotPurchasableConflictingSubscriptions(availability.conflictingSubscriptions ?: emptyList())
                    }

                    // Any other non-purchasable case, including missing availability, ends here.
                    return AvailableNotPurchasable
                }
            }
        }
    }
}
