/*
 * Builds fixed sample PriceSummaryUiState values for previews. It covers gross, net and
 * gross-breakdown prices, each as fixed only, recurring only and both, plus credit variants and
 * one state with no tax rate. The private fixed and recurring price values are created once per
 * kind and shared by the public states. The variants derive from them with copy, so editing a base
 * value changes every state built on it.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceUiState.GrossTaxBreakdown
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceUiState.GrossTaxIncluded
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceUiState.NetTaxIncluded

/**
 * Every public state here keeps isPriceZero false and leaves totalGross and currencyIso null,
 * either spelled out or through the constructor defaults. So only the fixed and recurring parts
 * vary between previews. showPrice is true in all of them, and showDivider is true only in the
 * three combined states.
 */
internal object PriceSummaryUiStateMocks {

    /**
     * Amounts are passed as already formatted strings with a euro sign. Here the subtotal equals
     * the total, so this mock has no gap between the two values.
     */
    private val fixedGross = GrossTaxIncluded(
        isRecurring = false,
        totalPriceFormatted = "13,37 \u20ac",
        totalTaxRate = "7.0",
        subTotalPriceFormatted = "13,37 \u20ac"
    )

    /**
     * The recurring price, unlike the fixed mock, so one preview shows both kinds of price.
     */
    private val recurringGross = GrossTaxIncluded(
        isRecurring = true,
        totalPriceFormatted = "42,69 \u20ac",
        totalTaxRate = "7.0",
        subTotalPriceFormatted = "42,69 \u20ac"
    )

    // Only fixed price, gross
    val FIXED_ONLY_GROSS = PriceSummaryUiState(
        fixedPriceUiState = fixedGross,
        recurringPriceUiState = null,
        isPriceZero = false,
        totalGross = null,
        currencyIso = null,
    )

    // Only recurring price, gross
    val RECURRING_ONLY_GROSS = PriceSummaryUiState(
        fixedPriceUiState = null,
        recurringPriceUiState = recurringGross,
        isPriceZero = false,
        totalGross = null,
        currencyIso = null,
    )

    // Fixed and recurring price, gross
    val FIXED_AND_RECURRING_GROSS = PriceSummaryUiState(
        fixedPriceUiState = fixedGross,
        recurringPriceUiState = recurringGross,
        isPriceZero = false,
        totalGross = null,
        currencyIso = null,
    )

    /**
     * Net counterpart of fixedGross. It has the same total and tax rate, with netPriceFormatted in
     * place of the subtotal, so the gross and net fixed mocks differ only in price kind.
     */
    private val fixedNet = NetTaxIncluded(
        isRecurring = false,
        totalPriceFormatted = "13,37 \u20ac",
        totalTaxRate = "7.0",
        netPriceFormatted = "13,37 \u20ac"
    )

    /**
     * Keeps the 42,69 amount of recurringGross, so fixed and recurring stay distinguishable in the
     * net previews as well.
     */
    private val recurringNet = NetTaxIncluded(
        isRecurring = true,
        totalPriceFormatted = "42,69 \u20ac",
        totalTaxRate = "7.0",
        netPriceFormatted = "42,69 \u20ac"
    )

    // Only fixed price, net
    val FIXED_ONLY_NET = PriceSummaryUiState(
        fixedPriceUiState = fixedNet,
        recurringPriceUiState = null,
        isPriceZero = false,
        totalGross = null,
        currencyIso = null
    )

    // Only recurring price, net
    val RECURRING_ONLY_NET = PriceSummaryUiState(
        fixedPriceUiState = null,
        recurringPriceUiState = recurringNet,
        isPriceZero = false,
        totalGross = null,
        currencyIso = null
    )

    // Fixed and recurring price, net
    val FIXED_AND_RECURRING_NET = PriceSummaryUiState(
        fixedPriceUiState = fixedNet,
        recurringPriceUiState = recurringNet,
        isPriceZero = false,
        totalGross = null,
        currencyIso = null
    )

    /**
     * The breakdown mocks use tax rate "19", unlike "7.0" in the gross and net mocks.
     * UPSELLING_GROSS_BREAKDOWN adds two credits to a copy of this value, and
     * BREAKDOWN_TAX_MISSING copies it with totalTaxRate set to null.
     */
    private val fixedBreakdown = GrossTaxBreakdown(
        isRecurring = false,
        netPriceFormatted = "13,37 \u20ac",
        totalTaxRate = "19",
        subTotalPriceFormatted = "13,37 \u20ac",
        totalPriceFormatted = "88,24 \u20ac",
        totalTaxFormatted = "45, 46 \u20ac"
    )

    /**
     * Shares totalTaxRate and totalTaxFormatted with fixedBreakdown and differs in its net,
     * subtotal and total strings.
     */
    private val recurringBreakdown = GrossTaxBreakdown(
        isRecurring = true,
        netPriceFormatted = "42,69 \u20ac",
        totalTaxRate = "19",
        subTotalPriceFormatted = "42,69 \u20ac",
        totalPriceFormatted = "28,18 \u20ac",
        totalTaxFormatted = "45, 46 \u20ac"
    )

    // One-off price with breakdown only
    val FIXED_ONLY_BREAKDOWN = PriceSummaryUiState(
        fixedPriceUiState = fixedBreakdown,
        recurringPriceUiState = null
    )

    // Recurring price with breakdown only
    val RECURRING_ONLY_BREAKDOWN = PriceSummaryUiState(
        fixedPriceUiState = null,
        recurringPriceUiState = recurringBreakdown
    )

    // One-off and recurring price, both with breakdown
    val ONE_OFF_AND_RECURRING_BREAKDOWN = PriceSummaryUiState(
        fixedPriceUiState = fixedBreakdown,
        recurringPriceUiState = recurringBreakdown
    )

    // Two upselling products
    val UPSELLING_GROSS = PriceSummaryUiState(
        fixedPriceUiState = fixedGross.copy(
            credits = listOf(
                Credit("Credit of product Digital Radio", "13,37 \u20ac"),
                Credit("Credit of product Vitamin B", "6,66 \u20ac")
            )
        )
    )

    // One-off net price and two upselling products
    val UPSELLING_NET = PriceSummaryUiState(
        fixedPriceUiState = fixedNet.copy(
            credits = listOf(
                Credit("Credit of product Digital Radio", "13,37 \u20ac"),
                Credit("Credit of product Vitamin B", "6,66 \u20ac")
            )
        )
    )

    // One-off price with breakdown and two upselling products
    val UPSELLING_GROSS_BREAKDOWN = PriceSummaryUiState(
        fixedPriceUiState = fixedBreakdown.copy(
            credits = listOf(
                Credit("Credit of product Digital Radio", "13,37 \u20ac"),
                Credit("Credit of product Vitamin B", "6,66 \u20ac")
            )
        )
    )

    // Fallback - No Tax Rate
    val BREAKDOWN_TAX_MISSING = PriceSummaryUiState(
        fixedPriceUiState = fixedBreakdown.copy(
            totalTaxRate = null
        )
    )
}
