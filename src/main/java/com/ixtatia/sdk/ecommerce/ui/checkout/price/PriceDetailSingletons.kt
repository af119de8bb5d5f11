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
    // This may be null; every use below goes through ?., so null fields pass straight to
    // PriceDetail.
    val recurringPriceUiState = PriceSummaryUiStateMocks.FIXED_AND_RECURRING_GROSS.recurringPriceUiState
    PriceDetail(
      total = recurringPriceUiState?.getTotalText(),
      totalPrice = recurringPriceUiState?.totalPriceFormatted,
      onClick = null,
      style = EcomThemeProvider.typography.mbButton2Text,
      color = EcomThemeProvider.colorScheme.textPrimary,
    )
    Spacer(Modifier.height(16.dp))

    // Five copies of the total text make an over-long label. If the state is null, each template
    // slot renders the text "null", giving "nullnullnullnullnull".
    PriceDetail(
      total =
        "${recurringPriceUiState?.getTotalText()}${recurringPriceUiState?.getTotalText()}${recurringPriceUiState?.getTotalText()}${recurringPriceUiState?.getTotalText()}${recurringPriceUiState?.getTotalText()}",
      totalPrice = recurringPriceUiState?.totalPriceFormatted,
      onClick = null,
      style = EcomThemeProvider.typography.mbButton2Text,
      color = EcomThemeProvider.colorScheme.textPrimary,
    )
    Spacer(Modifier.height(16.dp))

    // The four calls cross onClick (null or {}) with short or long total text, covering all four
    // pairings.
    PriceDetail(
      total = recurringPriceUiState?.getTotalText(),
      totalPrice = recurringPriceUiState?.totalPriceFormatted,
      onClick = {},
      style = EcomThemeProvider.typography.mbButton2Text,
      color = EcomThemeProvider.colorScheme.textPrimary,
    )
    Spacer(Modifier.height(16.dp))

    PriceDetail(
      total =
        "${recurringPriceUiState?.getTotalText()}${recurringPriceUiState?.getTotalText()}${recurringPriceUiState?.getTotalText()}${recurringPriceUiState?.getTotalText()}${recurringPriceUiState?.getTotalText()}",
      totalPrice = recurringPriceUiState?.totalPriceFormatted,
      onClick = {},
      style = EcomThemeProvider.typography.mbButton2Text,
      color = EcomThemeProvider.colorScheme.textPrimary,
    )
  }
}

internal val taxMissingNotice: @Composable () -> Unit = {
  TaxMissing()
}
