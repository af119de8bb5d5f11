package com.ixtatia.sdk.ecommerce.ui.subscriptions.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.PaymentCardItemUiState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Default entry point: delegates to the public overload with a 20 dp top padding and no test tag.
 */
@Composable
internal fun CardPaymentItem(paymentCardItemUiState: PaymentCardItemUiState) =
    CardPaymentItem(
        paymentCardItemUiState = paymentCardItemUiState,
        modifier = Modifier
            .padding(top = 20.dp)
    )

/**
 * Uses the same 20 dp top padding as the default overload, then passes testTag to addIdForUiTests;
 * the padding comes before the id modifier in the chain.
 */
@Composable
internal fun CardPaymentItem(
    paymentCardItemUiState: PaymentCardItemUiState,
    testTag: String
) {
    CardPaymentItem(
        paymentCardItemUiState = paymentCardItemUiState,
        modifier = Modifier
            .padding(top = 20.dp)
            .addIdForUiTests(testTag)
    )
}

/**
 * Lays out a localized label on the left and the payment text plus an optional card icon on the
 * right; callers who pass their own modifier get no default padding.
 */
@Composable
fun CardPaymentItem(paymentCardItemUiState: PaymentCardItemUiState, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label key is resolved through property delegation, so labelText reads the delegate's
        // current value each time it is accessed.
        val labelText by paymentCardItemUiState.labelTextKey.localizedText()
        DesignKitText(
            text = labelText,
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterVertically),
            style = MBTextStyle.BODY,
            color = EcomThemeProvider.colorScheme.grey2_Alpha
        )
        // Fills the width left over after the label, and the End arrangement pushes the payment
        // text and icon to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Gets 8 dp end padding only when the icon follows it, so otherwise it sits flush
            // right; a failed payment dims it to half alpha.
            DesignKitText(
                text = paymentCardItemUiState.paymentInfoText,
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically)
                    .padding(end = if (paymentCardItemUiState.isAssetResolved) 8.dp else 0.dp)
                    .alpha(
                        if (paymentCardItemUiState.hasPaymentFailed) 0.5f else 1f
                    ),
                style = MBTextStyle.BODY,
                color = if (paymentCardItemUiState.hasPaymentFailed) {
                    // Failure is checked first, so a failed payment with a resolved asset still
                    // uses the warning color: failed=true and resolved=true give warning text, 8
                    // dp padding and an icon at 0.5 alpha.
                    EcomThemeProvider.colorScheme.textStatusWarning
                } else if (paymentCardItemUiState.isAssetResolved) {
                    EcomThemeProvider.colorScheme.textPrimary
                } else {
                    // When the payment is neither failed nor resolved, the text takes the same
                    // muted color as the label.
                    EcomThemeProvider.colorScheme.grey2_Alpha
                },
                textAlign = TextAlign.End
            )
            // icon is passed to painterResource only inside this branch, so it must be a valid
            // drawable id whenever isAssetResolved is true.
            if (paymentCardItemUiState.isAssetResolved) {
                // Fixed 30 dp height while the width wraps the painted content; dimmed together
                // with the text when the payment has failed.
                Image(
                    painter = painterResource(id = paymentCardItemUiState.icon),
                    contentDescription = "",
                    modifier = Modifier
                        .height(30.dp)
                        .wrapContentWidth()
                        .alpha(
                            if (paymentCardItemUiState.hasPaymentFailed) 0.5f else 1f
                        )
                )
            }
        }
    }
}
