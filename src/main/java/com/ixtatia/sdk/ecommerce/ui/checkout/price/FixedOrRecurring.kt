/*
 * Renders the checkout price summary as a header, then price rows chosen by the PriceUiState
 * variant, then a total row. FixedOrRecurring is the entry point and dispatches to NetTotal,
 * SubTotal, Taxes and Credits, which read their rows from the same state. Row order depends on the
 * variant, so callers only pick the state.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
internal fun Credits(state: PriceUiState) {
    // Credit rows appear only when credits is non-null and non-empty, but the rows come from
    // localizedCredits, so a null localizedCredits draws nothing.
    state.credits?.takeIf {
        it.isNotEmpty()
    }?.run {
        state.localizedCredits?.forEach { credit ->
            PriceDetail(
                text = credit.label,
                price = credit.formattedValue,
                color = EcomThemeProvider.colorScheme.textPrimary
            )
        }
    }
}

@Composable
internal fun FixedOrRecurring(
    state: PriceUiState?,
    onOpenTaxDetails: (() -> Unit)? = null
) {
    // A null state draws nothing, not even the header.
    state ?: return
    DesignKitText(
        text = state.headerText,
        modifier = Modifier.padding(bottom = 8.dp),
        style = MBTextStyle.SUBTITLE2,
    )
    // The variant fixes which rows appear and their order: NetTaxBreakdown puts credits before
    // subtotal with taxes last, while GrossTaxBreakdown puts taxes right after the net amount with
    // credits last.
    when (state) {
        is PriceUiState.NetTaxBreakdown -> {
            NetTotal(state)
            Credits(state)
            SubTotal(state)
            Taxes(state)
        }
        is PriceUiState.GrossTaxBreakdown -> {
            NetTotal(state)
            Taxes(state)
            SubTotal(state)
            Credits(state)
        }
        is PriceUiState.GrossTaxIncluded -> {
            SubTotal(state)
            Credits(state)
        }
        is PriceUiState.NetTaxIncluded -> {
            NetTotal(state)
            Credits(state)
        }
    }
    // The total row ends every variant and is the only row carrying the info click.
    PriceDetail(
        text = state.totalText,
        price = state.totalPriceFormatted,
        onInfoClick = onOpenTaxDetails,
        style = EcomThemeProvider.typography.mbButton2Text,
        color = EcomThemeProvider.colorScheme.textPrimary,
    )
}

@Composable
internal fun NetTotal(price: PriceUiState.NetPrice) {
    // Unlike the other rows, its colour comes from the state rather than the theme.
    PriceDetail(
        text = price.netPriceText,
        price = price.netPriceFormatted,
        color = price.netPriceTextColor,
    )
}

@Composable
internal fun SubTotal(subtotal: PriceUiState.Subtotal) {
    PriceDetail(
        text = subtotal.subtotalText,
        price = subtotal.subTotalPriceFormatted,
        color = EcomThemeProvider.colorScheme.textPrimary,
    )
}

@Composable
internal fun Taxes(breakdown: PriceUiState.TaxBreakdown) {
    // When tax is missing, TaxMissing replaces the tax amount row.
    if (breakdown.isTaxMissing) {
        TaxMissing()
    } else {
        PriceDetail(
            text = breakdown.taxText,
            price = breakdown.totalTaxFormatted,
        )
    }
}
