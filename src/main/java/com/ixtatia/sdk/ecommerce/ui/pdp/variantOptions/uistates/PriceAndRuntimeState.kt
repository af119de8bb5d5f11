/*
 * Holds the price line of a variant option and renders it as styled text. Both public constructors
 * feed the private one. One takes a variant with its price and availability, the other a cart
 * entry. The private constructor derives duration and price type. At composition time,
 * getPlainText builds the localized line for the price type. The text getter then inserts a
 * struck-through pre-discount price before the current price.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.models.cart.Entry
import com.ixtatia.sdk.ecommerce.models.price.VariantPrice
import com.ixtatia.sdk.ecommerce.models.product.Variant
import com.ixtatia.sdk.ecommerce.models.product.availability.ProductAvailability
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

internal data class PriceAndRuntimeState(
    val formattedPrice: String,
    val formattedPriceBeforeDiscount: String? = null,
    val duration: String,
    val priceType: PriceType,
) {
    /**
     * A missing variant duration becomes an empty string. A free trial forces FREE_TRIAL, whatever
     * the variant's license type.
     */
    private constructor(
        formattedPrice: String,
        formattedPriceBeforeDiscount: String?,
        variant: Variant,
        isFreeTrial: Boolean
    ) : this(
        formattedPrice = formattedPrice,
        formattedPriceBeforeDiscount = formattedPriceBeforeDiscount,
        duration = variant.duration ?: "",
        priceType = if (isFreeTrial) {
            PriceType.FREE_TRIAL
        } else PriceType.fromLicenseType(
            variant.type
        )
    )

    constructor(
        variantOption: Variant,
        variantPrice: VariantPrice?,
        productAvailability: ProductAvailability?
    ) : this(
        formattedPrice = variantPrice?.price?.formattedValue ?: "",
        formattedPriceBeforeDiscount = variantPrice?.breakdown?.let {
            if (it.discountedPrice != null) {
                it.originalPrice.formattedValue
            } else null
        },
        variant = variantOption,
        isFreeTrial = productAvailability?.hasVariantFreeTrial(variantOption.code) == true
    )

    /**
     * Prefers the price before credit over the plain price, using an empty string if both are
     * missing. The pre-discount price is kept only while the entry reports a discount.
     */
    constructor(
        entry: Entry,
        variantOption: Variant,
    ) : this(
        formattedPrice = (entry.priceBeforeCredit ?: entry.price)?.formattedValue ?: "",
        formattedPriceBeforeDiscount = if (entry.hasDiscount) {
            entry.priceBeforeDiscount?.formattedValue
        } else null,
        variant = variantOption,
        isFreeTrial = entry.isSubscriptionTrial
    )

    @Composable
    fun getPlainText(): String {
        // FREE_TRIAL joins two localized texts with a middle dot and passes formattedPrice to the
        // second.
        val plainText = when (priceType) {
            PriceType.FREE_TRIAL -> {
                val free = localizedText(key = "variantOption_priceFreeSubscription_text").value
                val priceAfterTrial = localizedText(
                    key = "variantOption_priceAfterTrial_text",
                    formattedPrice
                ).value
                "$free · $priceAfterTrial"
            }

            PriceType.SUBSCRIPTION -> {
                localizedText(
                    key = "variantOption_pricePerMonth_text",
                    formattedPrice
                ).value
            }

            // Needs no lookup. With the mock values this gives "140.90€ · 12 months".
            PriceType.LIMITED -> "$formattedPrice · $duration"
            PriceType.UNLIMITED -> "$formattedPrice · ${
                localizedText(key = "variantOption_durationOnDemand_headline").value
            }"
        }
        return plainText
    }

    /**
     * The getter rebuilds the string on each read during composition rather than caching it.
     */
    val text: AnnotatedString
        @Composable
        get() = getAnnotatedString()

    // Strikes through the price before discount and places it in front of the current price
    @Composable
    private inline fun getAnnotatedString(): AnnotatedString {
        val plainText = getPlainText()
        return if (formattedPriceBeforeDiscount == null) {
            plainText.toAnnotatedString()
        } else {
            // The first occurrence of the current price decides where the old price goes. An empty
            // formattedPrice matches at index 0. If the line does not contain the price, it is
            // returned without a strike-through.
            val priceStringIndex = plainText.indexOf(formattedPrice)
            if (priceStringIndex == -1) {
                plainText.toAnnotatedString()
            } else {
                // For mockDiscount this yields a struck "140.90€", then a space widened by 2.sp
                // letter spacing, then "99.99€ · 12 months".
                if (priceStringIndex == 0) {
                    buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = EcomThemeProvider.colorScheme.grey2_Alpha,
                                textDecoration = TextDecoration.LineThrough
                            )
                        ) {
                            append(formattedPriceBeforeDiscount)
                        }

                        withStyle(
                            style = SpanStyle(letterSpacing = 2.sp)
                        ) {
                            append(" ")
                        }
                        append(plainText)
                    }
                } else {
                    // When the price sits inside the line, as after the free text in FREE_TRIAL,
                    // the prefix is kept. The struck old price and a plain space are inserted
                    // before the rest.
                    buildAnnotatedString {
                        append(plainText.substring(0, priceStringIndex))
                        withStyle(
                            SpanStyle(
                                color = EcomThemeProvider.colorScheme.grey2_Alpha,
                                textDecoration = TextDecoration.LineThrough
                            )
                        ) {
                            append(formattedPriceBeforeDiscount)
                        }

                        append(" ")
                        append(plainText.substring(priceStringIndex, plainText.length))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Sample values: mock has no discount and takes the plain branch, while mockDiscount
         * reaches the strike-through branch.
         */
        internal val mock = PriceAndRuntimeState(
            formattedPrice = "140.90€",
            formattedPriceBeforeDiscount = null,
            duration = "12 months",
            priceType = PriceType.LIMITED
        )

        internal val mockDiscount = PriceAndRuntimeState(
            formattedPrice = "99.99€",
            formattedPriceBeforeDiscount = "140.90€",
            duration = "12 months",
            priceType = PriceType.LIMITED
        )
    }
}
