/*
 * Renders the wash-and-pay order summary screen from a single WashStationOrderSummaryViewState: a
 * fixed title, then a scrollable column of payment, legal, wash station and wash program rows,
 * followed by price totals and a confirm button. WashStationOrderContent is the entry point. It
 * passes the same view state down to each section and forwards only two callbacks upward: a tap on
 * the payment row and the button click. Scroll position is shared state that an effect watches to
 * toggle a gradient shadow, which is drawn after the main column. PaymentContent picks one of
 * three row layouts from the payment method state, and small private helpers supply the grey icon
 * box and dividers sized by the constants at the end.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.mystarview.Headline3Serif
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.PaymentMethodState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.WashStationOrderSummaryViewState

/**
 * Entry composable. viewState is only read here, so every change to texts, loading flags or the
 * selected payment must arrive as a new state from the caller. Legal link taps do not go through
 * these lambdas; they use a callback carried inside the state.
 */
@Composable
internal fun WashStationOrderContent(
    viewState: WashStationOrderSummaryViewState,
    onPaymentMethodSelected: () -> Unit,
    onConfirmAndPayClicked: () -> Unit
) {
    AppTheme {
        val scrollState = rememberScrollState()
        // Remembered so the flag survives recomposition. It is the only state this screen owns,
        // and only the effect below writes it.
        val showShoadow = remember { mutableStateOf(false) }

        // Shows the shadow below the title once the content is scrolled
        LaunchedEffect(key1 = Unit) {
            // Keyed on Unit, so the collector starts once when the screen enters composition and
            // is cancelled when it leaves. snapshotFlow emits when the scroll offset changes: 0
            // hides the shadow, and any positive value such as 1 shows it.
            snapshotFlow { scrollState.value }
                .collect { showShoadow.value = it > 0 }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The title sits outside the scrolling column, so it stays fixed while the sections
            // below move.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Subtitle1(
                    text = viewState.yourOrderText,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center)
                        .padding(top = 20.dp, bottom = AppTheme.dimensions.paddingDefault)
                )
            }

            // weight(1f) gives this column the height left after the title, and verticalScroll
            // lets its content exceed that height. scrollState is the same object the effect above
            // observes, so scrolling here is what toggles the shadow.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState)
            ) {
                Column {
                    OrderDivider()
                    // The whole payment row is the tap target, whichever branch PaymentContent
                    // renders, including the loading row.
                    Box(
                        modifier = Modifier.clickable(onClick = onPaymentMethodSelected),
                        contentAlignment = Alignment.TopStart
                    ) {
                        PaymentContent(viewState)
                    }
                    OrderDivider()
                    LegalContent(viewState)
                    OrderDivider()
                    WashStationContent(viewState)
                    OrderDivider()
                    WashProgramOrderContent(viewState)
                }

                Spacer(modifier = Modifier.weight(1f))

                OrderDivider()

                // The totals and the pay button sit inside the scrolling column, so they scroll
                // with the sections rather than being pinned to the bottom.
                BottomActionContent(viewState, onConfirmAndPayClicked)
            }
        }

        // Drawn after the column, so it is composed on top of the content; its vertical offset
        // comes from shadowTopPadding.
        if (showShoadow.value) {
            ShadowBelowTitle()
        }

        // While assetLoading is true, the spinner is shown in a Popup, which opens its own window
        // above the screen; PopupProperties() is used with its default values.
        if (viewState.assetLoading) {
            Popup(
                properties = PopupProperties()
            ) {
                MyStarLoadingSpinner()
            }
        }
    }
}

/**
 * Price breakdown and pay button. In each row, both children get weight(1f), so the title takes
 * the left half (start-aligned) and the amount takes the right half (end-aligned).
 */
@Composable
internal fun BottomActionContent(
    viewState: WashStationOrderSummaryViewState,
    onConfirmAndPayClicked: () -> Unit
) {
    Column(
        Modifier.padding(
            start = AppTheme.dimensions.paddingDefault,
            top = AppTheme.dimensions.paddingMedium,
            end = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingDefault
        )
    ) {
        Row(
            modifier = Modifier
        ) {
            Body1(
                viewState.netPriceTitle,
                Modifier.weight(1f),
                textAlign = TextAlign.Start
            )
            Subtitle1(
                text = viewState.netPriceAmountText,
                Modifier.weight(1f),
                textAlign = TextAlign.End
            )
        }

        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))

        Row(
            modifier = Modifier
        ) {
            Body1(
                viewState.vatTitle,
                Modifier.weight(1f),
                textAlign = TextAlign.Start
            )
            Subtitle1(
                text = viewState.vatAmountText,
                Modifier.weight(1f),
                textAlign = TextAlign.End
            )
        }

        // Passing a modifier replaces OrderDivider's default start and end padding. This divider
        // therefore spans the full width of this already padded column and only gains top spacing.
        OrderDivider(
            Modifier
                .padding(
                    top = AppTheme.dimensions.paddingMedium
                )
        )

        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))

        Row(
            modifier = Modifier
        ) {
            // Both children of this row are centred vertically, because the serif headline amount
            // is taller than the title text.
            Subtitle2(
                viewState.totalPriceTitle,
                Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Start
            )
            Headline3Serif(
                text = viewState.totalPriceAmountText,
                Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.End
            )
        }

        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))

        // Disabled while a payment is in progress (buttonLoading) or while the payment method is
        // still loading. With a NotSelectedPaymentMethod and buttonLoading false, the button stays
        // enabled, so onConfirmAndPayClicked also receives that case.
        MyStarPrimaryButton(
            text = viewState.buttonText,
            modifier = Modifier.fillMaxWidth(),
            isEnabled = !viewState.buttonLoading && viewState.selectedPaymentMethod !is PaymentMethodState.Loading,
            loading = viewState.buttonLoading,
            onClick = { onConfirmAndPayClicked() }
        )
    }
}

@Composable
internal fun PaymentContent(viewState: WashStationOrderSummaryViewState) {
    // The when covers the three payment states. Loading is matched by equality rather than by type
    // check, and each branch delegates to its own row composable.
    when (val paymentMethod = viewState.selectedPaymentMethod) {
        is PaymentMethodState.NotSelectedPaymentMethod -> {
            NoSelectedPaymentRowContent(paymentMethod)
        }

        is PaymentMethodState.SelectedPaymentMethod -> {
            SelectedPaymentRowContent(paymentMethod)
        }

        PaymentMethodState.Loading -> LoadingPaymentRowContent()
    }
}

@Composable
internal fun WashStationContent(viewState: WashStationOrderSummaryViewState) {
    Row(
        Modifier
            .padding(AppTheme.dimensions.paddingDefault)
            .fillMaxWidth()
    ) {
        BoxGrey {
            // The station icon is always the same drawable resource, whatever the view state
            // holds; only the name and address come from the state.
            Image(
                painter = painterResource(id = R.drawable.brand_mc),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center)
            )
        }

        Column(
            Modifier
                .align(Alignment.CenterVertically)
                .padding(start = AppTheme.dimensions.paddingDefault)
        ) {
            Subtitle2(text = viewState.washStationName)
            Caption(text = viewState.washStationAddressFormatted)
        }
    }
}

@Composable
private fun WashProgramOrderContent(state: WashStationOrderSummaryViewState) {
    Row(
        Modifier
            .padding(AppTheme.dimensions.paddingDefault)
            .fillMaxWidth()
    ) {
        Column(
            Modifier
                .align(Alignment.CenterVertically)
        ) {
            Subtitle2(text = state.washProgramName)

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The description list is joined into one comma-separated line, e.g. ["A", "B"] is
                // shown as "A, B". A single element is shown unchanged, and an empty list gives
                // empty text.
                Body2(
                    text = state.washProgramDescription.joinToString(", "),
                    color = AppTheme.colors.textSecondary
                )
            }

            Row(
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall)
            ) {
                // weight(1f) on the title pushes the quantity amount to the end of the row.
                Body1(state.washProgramQuantityTitle, Modifier.weight(1f))
                Subtitle2(text = state.washProgramQuantityAmountText)
            }
        }
    }
}

@Composable
private fun LegalContent(state: WashStationOrderSummaryViewState) {
    Row(
        modifier = Modifier
            .padding(AppTheme.dimensions.paddingDefault)
            .fillMaxWidth()
    ) {
        BoxGrey {
            Image(
                painter = painterResource(id = R.drawable.ic_info_payment),
                contentDescription = "",
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = AppTheme.dimensions.paddingDefault)
        ) {
            Subtitle2(text = state.legalTitle)
            // onClick receives the character offset of the tap. getStringAnnotations with start
            // and end both equal to that offset returns the "Link"-tagged spans covering that
            // character, and the first one's item string is passed on. A tap outside any such
            // span, or a null onLegalDescriptionClicked, does nothing.
            ClickableText(
                text = state.legalText,
                style = AppTheme.typography.caption.merge(TextStyle(color = AppTheme.colors.textPrimary)),
                onClick = { offset ->
                    val annotation =
                        state.legalText.getStringAnnotations("Link", offset, offset)
                            .firstOrNull()
                    if (annotation != null) {
                        state.onLegalDescriptionClicked?.invoke(annotation.item)
                    }
                }
            )
        }
    }
}

@Composable
private fun OrderDivider(
    modifier: Modifier = Modifier.padding(
        start = AppTheme.dimensions.paddingDefault,
        end = AppTheme.dimensions.paddingDefault
    )
) {
    HorizontalDivider(
        modifier = modifier,
        color = AppTheme.colors.grey3
    )
}

@Composable
private fun NoSelectedPaymentRowContent(
    paymentMethod: PaymentMethodState.NotSelectedPaymentMethod
) {
    Row(
        modifier = Modifier
            .padding(AppTheme.dimensions.paddingDefault)
            .fillMaxWidth()
    ) {
        // outerBoxSize (52dp) is 4dp larger than BoxGrey's 48dp. This gives the info icon,
        // anchored at BottomEnd and lifted by elevation2, room to sit over the grey box's
        // lower-right corner.
        Box(
            modifier = Modifier.size(outerBoxSize),
            contentAlignment = Alignment.TopStart
        ) {
            BoxGrey {}
            // The icon tint and the label colour both come from selectPaymentColor, so the state
            // alone decides how this prompt is highlighted.
            Icon(
                painter = painterResource(id = R.drawable.ic_info_payment),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = AppTheme.dimensions.elevation2),
                tint = paymentMethod.selectPaymentColor
            )
        }

        Subtitle2(
            text = paymentMethod.text,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = AppTheme.dimensions.paddingMedium)
                .weight(1f),
            color = paymentMethod.selectPaymentColor
        )

        // The chevron uses a fixed theme tint, unlike the icon and label above, so it keeps the
        // same colour whatever selectPaymentColor holds.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contrast
        )
    }
}

@Composable
private fun SelectedPaymentRowContent(
    paymentMethod: PaymentMethodState.SelectedPaymentMethod
) {
    Row(
        modifier = Modifier
            .padding(AppTheme.dimensions.paddingDefault)
            .fillMaxWidth()
    ) {
        BoxGrey {
            // The brand drawable is supplied by the state, and paddingTiny keeps it inset from the
            // 48dp box's rounded edges.
            Image(
                painter = painterResource(id = paymentMethod.brandDrawableRes),
                contentDescription = "",
                modifier = Modifier
                    .padding(AppTheme.dimensions.paddingTiny)
                    .align(Alignment.Center)
            )
        }

        // weight(1f) lets the brand name and digits take all free width, keeping the chevron at
        // the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = AppTheme.dimensions.paddingDefault)
                .align(Alignment.CenterVertically)
        ) {
            Subtitle2(
                text = paymentMethod.brand,
                modifier = Modifier
            )
            Body2(text = paymentMethod.digits)
        }

        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contrast
        )
    }
}

@Composable
internal fun LoadingPaymentRowContent() {
    Row(
        modifier = Modifier
            .padding(AppTheme.dimensions.paddingDefault)
            .fillMaxWidth()
    ) {
        // Uses the same 52dp outer box as the not-selected row, so the leading area keeps its size
        // when the state switches between loading and not selected.
        Box(
            modifier = Modifier.size(outerBoxSize),
            contentAlignment = Alignment.TopStart
        ) {
            BoxGrey {}
        }
        // The spinner is sized by the paddingLarge dimension and centred vertically beside the
        // empty grey box.
        MyStarLoadingSpinner(
            Modifier
                .padding(start = AppTheme.dimensions.paddingSmall)
                .align(Alignment.CenterVertically)
                .size(AppTheme.dimensions.paddingLarge)
        )
    }
}

@Composable
private fun BoxGrey(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .background(
                color = AppTheme.colors.surfaceBackground,
                shape = AppTheme.shapes.roundedCornerMediumRadius
            )
            .size(roundedBoxSize),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
private fun ShadowBelowTitle() {
    // The outer padding places the gradient shadowTopPadding (52dp) below the top of its parent.
    // The inner box is shadowHeight (11dp) tall and fills the width, painting the three listed
    // colours from top to bottom.
    Box(
        modifier = Modifier
            .padding(top = shadowTopPadding),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(shadowHeight)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0x32000000),
                            Color(0x14000000),
                            Color(0x00DDDDDD)
                        )
                    )
                )
        )
    }
}

@MyStarPreview
@Composable
internal fun WashStationOrderContentPreview() {
    val selectedPaymentMethod = PaymentMethodState.SelectedPaymentMethod(
        digits = "**** 122323",
        brand = "Mastercard",
        brandDrawableRes = R.drawable.brand_mc
    )
    val legalText = AnnotatedString.Builder().apply {
        append("Es gelten die Allgemeinen Geschäftsbedingungen der ryd GmbH.")
    }.toAnnotatedString()

    val preview = WashStationOrderSummaryViewState(
        selectedPaymentMethod = selectedPaymentMethod,
        yourOrderText = "Your order",
        legalTitle = "Legal Notice",
        legalText = legalText,
        washStationName = "Aral Wäsche",
        washStationAddressFormatted = "PanStraße 4, Berlin 04589",
        washProgramName = "Special Wäsche",
        washProgramDescription = listOf("Felgenwäsche, Aktivschaum, LKW-Waschen"),
        washProgramQuantityTitle = "Quantity",
        washProgramQuantityAmountText = "1",
        netPriceTitle = "Zwischensumme",
        netPriceAmountText = "20€",
        vatTitle = "MwST.",
        vatAmountText = "19%",
        totalPriceTitle = "Total incl. VAT",
        totalPriceAmountText = "300€",
        buttonText = "Confirm and pay"
    )
    WashStationOrderContent(
        preview, {}, {}
    )
}

/**
 * Side length of every BoxGrey, used for payment, legal and station icons alike.
 */
private val roundedBoxSize = 48.dp
/**
 * Outer container for rows whose icon must extend past the grey box; 4dp larger than
 * roundedBoxSize.
 */
private val outerBoxSize = 52.dp
/**
 * Top offset of the shadow; the shadow is only drawn while scrollState.value is above 0.
 */
private val shadowTopPadding = 52.dp
/**
 * Height of the gradient strip drawn by ShadowBelowTitle.
 */
private val shadowHeight = 11.dp
