/*
 * Builds the checkout price-detail state from a cart total and the product entries, picking one of
 * four variants: with or without a price breakdown, each in gross or net form. Shared label
 * getters sit on the base interface, while Subtotal and NetPrice add their own rows. TaxBreakdown
 * inherits both and changes the net price color. The label and color getters are composable, so
 * they can only be read during composition. The companion invoke gathers credit rows first and
 * then maps the cart amounts onto the chosen variant's fields.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.models.cart.CartTotal
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductUiState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

internal sealed interface PriceUiState {
    val isRecurring: Boolean
    val credits: List<Credit>?
    val totalPriceFormatted: String
    val totalTaxRate: String?

    val headerText: String
        /**
         * The title depends only on isRecurring: monthly text for recurring prices, one-off text
         * otherwise.
         */
        @Composable get() = if (isRecurring)
            localizedText("checkout_priceDetail_title_monthly").value
        else
            localizedText("checkout_priceDetail_title_oneOff").value

    /**
     * This stays null when credits is null. Otherwise it returns one localized row per credit and
     * keeps each formatted value.
     */
    val localizedCredits: List<Credit>?
        @Composable get() = credits?.map {
            if (it.label == null) {
                Credit(localizedText("checkout_priceDetail_credit").value, it.formattedValue)
            } else {
                // A label, such as a product name, is added after the localized credit text in
                // parentheses, for example "<credit text> (Router)".
                Credit(localizedText("checkout_priceDetail_credit").value + " (${it.label})", it.formattedValue)
            }
        }

    val totalText: String
        /**
         * A null tax rate is passed as an empty string, so the total label is still built.
         */
        @Composable get() = localizedText("checkout_priceDetail_totalWithTax", totalTaxRate.orEmpty()).value

    /**
     * This is false for every variant without a breakdown. For the two breakdown variants it is
     * true when the rate or the tax amount is absent.
     */
    val isBreakdownTaxMissing: Boolean
        get() = this is TaxBreakdown && isTaxMissing

    data class GrossTaxIncluded(
        override val isRecurring: Boolean,
        override val credits: List<Credit>? = null,
        override val totalPriceFormatted: String,
        override val totalTaxRate: String?,
        override val subTotalPriceFormatted: String?
    ) : Subtotal

    data class NetTaxIncluded(
        override val isRecurring: Boolean,
        override val credits: List<Credit>? = null,
        override val totalPriceFormatted: String,
        override val totalTaxRate: String?,
        override val netPriceFormatted: String?
    ) : NetPrice

    data class GrossTaxBreakdown(
        override val isRecurring: Boolean,
        override val credits: List<Credit>? = null,
        override val totalPriceFormatted: String,
        override val totalTaxRate: String?,
        override val subTotalPriceFormatted: String?,
        override val netPriceFormatted: String?,
        override val totalTaxFormatted: String?
    ) : TaxBreakdown

    data class NetTaxBreakdown(
        override val isRecurring: Boolean,
        override val credits: List<Credit>? = null,
        override val totalPriceFormatted: String,
        override val totalTaxRate: String?,
        override val subTotalPriceFormatted: String?,
        override val netPriceFormatted: String?,
        override val totalTaxFormatted: String?
    ) : TaxBreakdown

    sealed interface Subtotal : PriceUiState {
        val subTotalPriceFormatted: String?

        val subtotalText: String
            @Composable get() = localizedText("checkout_priceDetail_subtotalWithTax").value
    }

    sealed interface NetPrice : PriceUiState {
        val netPriceFormatted: String?

        val netPriceText: String
            @Composable get() = localizedText("checkout_priceDetail_netPrice").value

        val netPriceTextColor: Color
            @Composable get() = EcomThemeProvider.colorScheme.textPrimary
    }

    sealed interface TaxBreakdown : Subtotal, NetPrice {
        val totalTaxFormatted: String?

        override val netPriceTextColor: Color
            @Composable get() = EcomThemeProvider.colorScheme.grey2_Alpha

        val taxText: String
            @Composable get() = localizedText("checkout_priceDetail_tax", totalTaxRate.orEmpty()).value

        /**
         * Either null value counts as missing, because both the tax label and the tax amount are
         * needed for the tax row.
         */
        val isTaxMissing: Boolean
            get() = totalTaxRate == null || totalTaxFormatted == null
    }

    companion object {
        operator fun invoke(
            isRecurring: Boolean = false,
            isGross: Boolean,
            cartTotal: CartTotal,
            productEntries: List<CheckoutProductUiState>
        ): PriceUiState {
            // With more than one product, each product that has a credit gets a row labelled with
            // its name, and the others are skipped. This can produce an empty list rather than
            // null. With one or no products, a single unlabelled row comes from the cart total
            // credit, or null if it gives no non-zero value.
            val creditInfo = if (productEntries.size > 1) {
                productEntries.mapNotNull { prod -> prod.totalCreditFormatted?.let { Credit(prod.name, it) } }
            } else {
                cartTotal.totalCredit?.formattedNonZeroValue?.let {
                    listOf(Credit(label = null, formattedValue = it))
                }
            }

            return if (cartTotal.hasPriceBreakdown) {
                // Prefers the net amount before credit and falls back to the net total when that
                // is null. Both breakdown variants use this for their net price row.
                val priceBeforeCredit =
                    (cartTotal.totalNetBeforeCredit ?: cartTotal.totalNet)

                if (isGross) {
                    GrossTaxBreakdown(
                        isRecurring = isRecurring,
                        credits = creditInfo,
                        totalPriceFormatted = cartTotal.totalGross.formattedNonZeroValue ?: "",
                        totalTaxRate = cartTotal.taxRate,
                        subTotalPriceFormatted = cartTotal.totalGrossBeforeCredit?.formattedValue,
                        netPriceFormatted = priceBeforeCredit?.formattedNonZeroValue,
                        totalTaxFormatted = cartTotal.totalTax?.formattedValue
                    )
                } else {
                    // Unlike the gross breakdown, the subtotal here is the net total rather than
                    // the gross amount before credit.
                    NetTaxBreakdown(
                        isRecurring = isRecurring,
                        credits = creditInfo,
                        totalPriceFormatted = cartTotal.totalGross.formattedNonZeroValue ?: "",
                        totalTaxRate = cartTotal.taxRate,
                        subTotalPriceFormatted = cartTotal.totalNet?.formattedValue,
                        netPriceFormatted = priceBeforeCredit?.formattedNonZeroValue,
                        totalTaxFormatted = cartTotal.totalTax?.formattedValue
                    )
                }
            } else {
                if (isGross) {
                    GrossTaxIncluded(
                        isRecurring = isRecurring,
                        credits = creditInfo,
                        totalPriceFormatted = cartTotal.totalGross.formattedNonZeroValue ?: "",
                        totalTaxRate = cartTotal.taxRate,
                        subTotalPriceFormatted = cartTotal.totalGrossBeforeCredit?.formattedValue
                    )
                } else {
                    // The net price here comes straight from the net amount before credit, with no
                    // fallback to the net total. It uses formattedValue, not the non-zero form.
                    NetTaxIncluded(
                        isRecurring = isRecurring,
                        credits = creditInfo,
                        totalPriceFormatted = cartTotal.totalGross.formattedNonZeroValue ?: "",
                        totalTaxRate = cartTotal.taxRate,
                        netPriceFormatted = cartTotal.totalNetBeforeCredit?.formattedValue
                    )
                }
            }
        }
    }
}
