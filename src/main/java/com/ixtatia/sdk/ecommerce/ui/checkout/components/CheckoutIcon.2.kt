package com.ixtatia.sdk.ecommerce.ui.checkout.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.drasazo.android.data.model.Asset

/**
 * Uses the mock payment selection's asset, so the preview needs no real payment data.
 */
@Preview
@Composable
fun CheckoutIconPreview() {
    CheckoutIcon(
        icon = Asset.getIcon(PaymentAssetSelection.MOCK_SELECTION.asset),
        iconContentDescription = "",
        iconSize = 36.dp,
        iconBackgroundSize = 6.dp
    )
}
