/*
 * Defines top-level composable lambdas that draw price rows and a missing-tax notice from mock
 * state. The price-details lambda stacks four PriceDetail rows in a top-aligned, start-aligned
 * column, with a 16 dp spacer between rows. Every row reads the same recurring price state and
 * uses the same typography and color, so rows differ only in text length and whether an info
 * action exists.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

internal val priceDetailsPreview: @Composable () -> Unit = {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // All four rows read this one value. If the mock has no recurring state, the safe calls give
    // null text and price.
    val recurringPriceUiState = PriceSummaryUiStateMocks.FIXED_AND_RECURRING_GROSS.recurringPriceUiState
    // Short label with no info action.
    PriceDetail(
      text = recurringPriceUiState?.totalText,
      price = recurringPriceUiState?.totalPriceFormatted,
      onInfoClick = null,
      style = EcomThemeProvider.typography.mbButton2Text,
      color = EcomThemeProvider.colorScheme.textPrimary,
    )
    Spacer(Modifier.height(16.dp))

    // Repeats the total text five times to force an overlong label. With a null state, the
    // template prints the word null five times instead.
    PriceDetail(
      text =
        "${recurringPriceUiState?.totalText}${recurringPriceUiState?.totalText}${recurringPriceUiState?.totalText}${recurringPriceUiState?.totalText}${recurringPriceUiState?.totalText}",
      price = recurringPriceUiState?.totalPriceFormatted,
      onInfoClick = null,
      style = EcomThemeProvider.typography.mbButton2Text,
      color = EcomThemeProvider.colorScheme.textPrimary,
    )
    Spacer(Modifier.height(16.dp))

    // The four calls cross onInfoClick (null or {}) with short or long total text, covering all four
    // pairings.
    PriceDetail(
      text = recurringPriceUiState?.totalText,
      price = recurringPriceUiState?.totalPriceFormatted,
      onInfoClick = {},
      style = EcomThemeProvider.typography.mbButton2Text,
      color = EcomThemeProvider.colorScheme.textPrimary,
    )
    Spacer(Modifier.height(16.dp))

    PriceDetail(
      text =
        "${recurringPriceUiState?.totalText}${recurringPriceUiState?.totalText}${recurringPriceUiState?.totalText}${recurringPriceUiState?.totalText}${recurringPriceUiState?.totalText}",
      price = recurringPriceUiState?.totalPriceFormatted,
      onInfoClick = {},
      style = EcomThemeProvider.typography.mbButton2Text,
      color = EcomThemeProvider.colorScheme.textPrimary,
    )
  }
}

/**
 * Wraps TaxMissing with no arguments so it fits where a composable lambda is expected.
 */
internal val taxMissingNotice: @Composable () -> Unit = {
  TaxMissing()
}
