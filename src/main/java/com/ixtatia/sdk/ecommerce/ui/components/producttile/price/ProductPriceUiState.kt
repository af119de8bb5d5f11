/*
 * Builds the price label for a product tile from a product container. The factory reads the full
 * product data and finds the variant whose code matches the price's variant code. From that
 * variant it derives the discount, trial and subscription flags, the price strings, the price type
 * and the runtime. getText turns that state into styled text. With a visible discount it appends
 * the variant price in the warning colour plus an optional runtime suffix in the primary text
 * colour; otherwise it appends only the variant price in the accent button style.
 */
package com.ixtatia.sdk.ecommerce.ui.components.producttile.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.PriceType
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

data class ProductPriceUiState(
    val hasDiscount: Boolean,
    val isSubscription: Boolean,
    val hasTrial: Boolean,
    val displayedPrice: String?,
    val priceBeforeDiscount: String?,
    val priceType: PriceType?,
    val runtime: String?
) {
    // A discount is not highlighted while a trial is offered
    val showDiscount = !hasTrial && hasDiscount

    companion object {
        // Returns null unless the container holds full product data
        fun createFromContainer(productContainer: ProductContainer): ProductPriceUiState? {
            if (productContainer.productDataItem !is ProductDataItem.FullData) return null

            return (productContainer.productDataItem as ProductDataItem.FullData).let {

                // If no variant matches, variant stays null, so isSubscription is false, priceType
                // and runtime are null, and the label falls back to the plain displayed price.
                val variant = it.product.variants?.find { variant -> variant.code == it.price.productPrice.variantCode }

                val priceModel = it.price.productPrice
                val breakDown = priceModel.breakdown
                // A discount counts only when a breakdown exists and carries a discounted price,
                // while priceBeforeDiscount can still be null if the breakdown lacks an original
                // price.
                val hasDiscount = breakDown?.discountedPrice != null
                val isSubscription = variant?.type?.isMonthly == true
                // Availability is looked up with the matched variant's code, which is null when no
                // variant matched.
                val hasTrial: Boolean = it.getVariantAvailability(variant?.code)?.trialAvailable == true
                val displayedPrice = priceModel.price.formattedValue
                val priceBeforeDiscount = priceModel.breakdown?.originalPrice?.formattedValue
                val priceType: PriceType? = variant?.type?.let { licenseType -> PriceType.fromLicenseType(licenseType) }
                val runtime: String? = variant?.duration
                ProductPriceUiState(
                    hasDiscount,
                    isSubscription,
                    hasTrial,
                    displayedPrice,
                    priceBeforeDiscount,
                    priceType,
                    runtime
                )
            }
        }
    }

    /**
     * Composable because colours, typography and localized strings come from composition-scoped
     * providers.
     */
    @Composable
    fun getText() = buildAnnotatedString {

        if (showDiscount) {
            appendWithStyle(
                style = SpanStyle(
                    color = EcomThemeProvider.colorScheme.statusWarning
                ),
                text = getTextForVariant()
            )

            getDiscountedRuntime()?.let {
                appendWithStyle(
                    style = SpanStyle(
                        color = EcomThemeProvider.colorScheme.textPrimary
                    ),
                    text = it
                )
            }
        } else {
            appendWithStyle(
                style =
                EcomThemeProvider.typography.mbButton2Text.copy(
                    color = EcomThemeProvider.colorScheme.accentPrimary
                ).toSpanStyle(),
                text = getTextForVariant()
            )
        }
    }

    @Composable
    private fun AnnotatedString.Builder.appendWithStyle(style: SpanStyle, text: String?) {
        withStyle(style) { append(text) }
    }

    @Composable
    fun getTextForVariant(): String? {
        return when (priceType) {
            // Subscription and free-trial types show a per-month text filled with the displayed
            // price (an empty string when it is null), or the free-month trial text when a trial
            // is available.
            PriceType.SUBSCRIPTION, PriceType.FREE_TRIAL -> if (!hasTrial) {
                localizedText(
                    "variantOption_pricePerMonth_text",
                    displayedPrice.orEmpty()
                ).value
            } else localizedText(
                "subscriptions_freeMonthTrial_text"
            ).value
            // These types, and a missing type, show the displayed price unchanged, which may be
            // null.
            PriceType.LIMITED, PriceType.UNLIMITED, null -> displayedPrice
        }
    }

    @Composable
    fun getDiscountedRuntime(): String? {
        return when (priceType) {
            // For example, a runtime of "12 months" yields " · 12 months", which follows the
            // warning-coloured price.
            PriceType.LIMITED -> " · $runtime"
            PriceType.UNLIMITED ->
                " · ${localizedText("variantOption_durationOnDemand_headline").value}"
            else -> null
        }
    }
}
