/*
 * Renders the wash station payment screen: a centred title and an inset divider, then a body that
 * depends on two flags in the view state. WashStationPaymentProcessContent picks the body:
 * PaymentProcessingContent shows a spinner with status text, and PaymentErrorContent shows an
 * icon, the error text and a full-width button. The cancel callback reaches only that button, so
 * it has no effect while processing. When both flags are false, only the header appears. The
 * preview builds an error state so the error branch can be viewed.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentprocess.WashStationPaymentViewState

@Composable
fun WashStationPaymentProcessContent(
    viewState: WashStationPaymentViewState,
    onCancelClicked: () -> Unit,
) {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box aligns its content to the top start by default, but the title's own
            // align(Alignment.Center) overrides that, so the title sits centred across the full
            // width.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Padding comes after wrapContentSize and align, so the 20 dp top and default
                // bottom gap are added around the centred text without changing its horizontal
                // centring.
                Subtitle1(
                    text = viewState.leafPageTitle,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center)
                        .padding(
                            top = 20.dp,
                            bottom = AppTheme.dimensions.paddingDefault
                        ),
                )
            }

            // The divider is inset by the default padding on both sides, so it does not span the
            // full screen width.
            val dividerColor = AppTheme.colors.grey3
            HorizontalDivider(
                modifier = Modifier.padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault
                ),
                color = dividerColor
            )

            // Processing is checked first, so if both flags are true the spinner shows and the
            // error is hidden. If neither flag is set, nothing is drawn below the divider.
            if (viewState.isPaymentProcessing) {
                PaymentProcessingContent(viewState)
            } else if (viewState.hasPaymentError) {
                PaymentErrorContent(viewState, onCancelClicked)
            }
        }
    }
}

@Composable
fun PaymentProcessingContent(viewState: WashStationPaymentViewState) {
    // The Box fills the space it is given and centres the Column of spinner and text inside it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyStarLoadingSpinner(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            // The status text is turned into a string with toString, so the field is shown in its
            // string form whatever its type.
            Body1(
                text = viewState.processingStateText.toString(),
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally)
                    .padding(AppTheme.dimensions.paddingDefault),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun PaymentErrorContent(
    viewState: WashStationPaymentViewState,
    onCancelClicked: () -> Unit,
) {
    // The button label is read once here and passed to the button further down.
    val buttonText = viewState.btnBackToCheckoutText

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weighted Box takes the height left after the button column is measured, which keeps
        // the button at the bottom.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Using fillMaxWidth, then wrapContentSize, then align centres the icon and message
            // block inside the weighted area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The error icon is tinted with the theme's grey2_5 colour, whatever colours the
                // drawable itself uses.
                Image(
                    painter = painterResource(R.drawable.ic_error_vector),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally)
                        .padding(AppTheme.dimensions.paddingMedium),
                    alignment = Alignment.Center,
                    colorFilter = ColorFilter.tint(color = AppTheme.colors.grey2_5)
                )

                Body2(
                    text = viewState.errorText.toString(),
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally)
                        .padding(AppTheme.dimensions.paddingDefault),
                    textAlign = TextAlign.Center,
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping the button calls onCancelClicked and passes nothing to it.
            MyStarPrimaryButton(
                text = buttonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimensions.paddingDefault),
                onClick = { onCancelClicked() },
            )
        }
    }
}

@MyStarPreview
@Composable
fun WashStationPaymentProcessContentPreview() {
    // Because isPaymentProcessing is false and hasPaymentError is true, the preview shows the
    // error panel. The processingStateText value is set but does not appear in this state.
    val viewState = WashStationPaymentViewState(
        leafPageTitle = "Your order",
        isPaymentProcessing = false,
        processingStateText = "Processing",
        hasPaymentError = true,
        errorText = "The payment was refused by your provider. Please make sure to have sufficient funds in your balance. ",
        btnBackToCheckoutText = "Back to checkout",
    )

    WashStationPaymentProcessContent(
        viewState = viewState,
        onCancelClicked = {}
    )
}
