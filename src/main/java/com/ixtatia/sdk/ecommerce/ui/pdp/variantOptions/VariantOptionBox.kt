/*
 * Renders the variant options box on a product detail page from a nullable VariantBoxState.
 * VariantOptionsBox picks what to draw from that state. A VariantOption goes through an animated
 * wrapper that slides between options according to their index. An acquired-but-not-activated
 * state shows an info box, and Empty or null draw nothing. Each option shown by the animation
 * becomes a card that stacks optional base-product text, badges and total price, then the option's
 * own text, then the order and cart buttons.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.animation.ContentChangeStateHandler
import com.ixtatia.sdk.ecommerce.ui.animation.getVariantContentTransform
import com.ixtatia.sdk.ecommerce.ui.components.BadgeContainer
import com.ixtatia.sdk.ecommerce.ui.components.BadgeContainerUiState
import com.ixtatia.sdk.ecommerce.ui.components.InfoBox
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxCartButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxOrderButtonState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxTextState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.PriceAndRuntimeState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantStatusTextState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.getHorizontalDeltaInPx

@Composable
internal fun VariantOptionsBox(
    state: VariantBoxState?,
    modifier: Modifier = Modifier
) {
    // The when covers every case. Empty and null both emit no UI, so the caller's modifier is
    // never applied and the box takes no space.
    when (state) {
        is VariantBoxState.VariantOption -> {
            AnimatedVariantBoxContent(state, modifier)
        }

        is VariantBoxState.AcquiredNotActivated -> {
            VariantBoxAcquiredNotActivated(modifier = modifier)
        }

        is VariantBoxState.Empty -> {
        }

        null -> {

        }
    }
}

@Composable
private fun AnimatedVariantBoxContent(
    state: VariantBoxState.VariantOption,
    modifier: Modifier,
) {
    // The handler exposes the two values read below: currentAnimationState drives the animation,
    // and skippedAnimationState, when set, is drawn instead.
    ContentChangeStateHandler(variantBoxState = state) { contentChangeHandler ->
        val translation = getHorizontalDeltaInPx(40)
        val transition: AnimatedContentTransitionScope<VariantBoxState.VariantOption?>.() -> ContentTransform =
            remember(translation) {
                {
                    // A null initial or target state counts as index 0. For example, moving from
                    // no state to the option at index 2 reaches getVariantContentTransform as a
                    // move from 0 to 2.
                    val initialIndex = this.initialState?.index ?: 0
                    val targetIndex = this.targetState?.index ?: 0
                    getVariantContentTransform(initialIndex, targetIndex, translation, this)
                }
            }
        // AnimatedContent keys on currentAnimationState. Each time it changes, the transition
        // lambda computes the ContentTransform from the old and new indices.
        AnimatedContent(
            targetState = contentChangeHandler.currentAnimationState,
            transitionSpec = transition,
            label = ""
        ) { state ->
            if (state == null) return@AnimatedContent
            // If the handler holds a skippedAnimationState, that option is rendered in place of
            // the state this content slot was created for.
            val box = contentChangeHandler.skippedAnimationState ?: state
            VariantBoxCard(box, modifier)
        }
    }
}

@Composable
private fun VariantBoxCard(
    option: VariantBoxState.VariantOption,
    modifier: Modifier,
) {
    // The caller's modifier, extended to full width and wrapped height, goes only to the outer
    // card. option.borderActive is passed through to OptionsCard.
    OptionsCard(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        option.borderActive
    ) {
        // A fresh Modifier is passed here so the caller's modifier is not applied a second time to
        // the inner content.
        CardContent(option, modifier = Modifier.padding(EcomThemeProvider.dimensions.globalPadding))
    }
}

@Composable
private fun CardContent(
    option: VariantBoxState.VariantOption,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The base-product block appears only when baseProductTextState is non-null. Its badges
        // use the base product's digital extras with isBasicVersion set to true, and the block
        // ends with a divider.
        option.baseProductTextState?.let { baseProduct ->
            val infoHeader1 = baseProduct
            TextSection(variantBoxTextState = infoHeader1)
            BadgeContainer(
                modifier = Modifier.padding(top = 12.dp),
                uiState = BadgeContainerUiState(
                    baseProduct.baseProductDigitalExtras,
                    isBasicVersion = true,
                )
            )
            VariantDivider(Modifier.padding(top = 12.dp))
        }
        // The main text gets 8.dp of top padding only when it follows the base-product divider.
        // Otherwise it starts flush at 0.dp.
        TextSection(
            modifier = Modifier.padding(top = if (option.baseProductTextState != null) 8.dp else 0.dp),
            variantBoxTextState = option.textState
        )
        // The null check is repeated so that the option's own badges and the total price sit below
        // the main text, and appear only when a base product exists.
        option.baseProductTextState?.let { baseProduct ->
            BadgeContainer(
                modifier = Modifier.padding(top = 12.dp),
                uiState = BadgeContainerUiState(
                    digitalExtras = option.digitalExtras,
                )
            )
            TotalPrice(
                modifier = Modifier.padding(top = 32.dp),
                subTitle = baseProduct.totalPriceLabel,
                value = baseProduct.totalPriceValue
            )
        }
        // The top gap is 20.dp when showBaseProduct or the status text's showState is true,
        // otherwise 32.dp. showBaseProduct is a separate flag from the baseProductTextState null
        // checks above.
        ButtonSection(
            modifier = Modifier.padding(
                top = if (option.showBaseProduct || option.textState.variantStatusTextState.showState) 20.dp else 32.dp
            ),
            orderButtonState = option.orderButtonState,
            cartButtonState = option.cartButtonState
        )
    }
}

@Composable
@Preview
private fun OptionsBoxEPPPreview() {
    EcomPreview {
    }
}

@Composable
@Preview
private fun OptionsBoxNotAcquiredPreviewLight() {
    EcomPreview {
        // Sample option at index 0 with a running-out status of 21 days, an order button and a
        // cart button set to Gone, so only the order button shows.
        VariantOptionsBox(
            VariantBoxState.VariantOption(
                0,
                textState = VariantBoxTextState(
                    "Connectivity Package", PriceAndRuntimeState.mock,
                    VariantStatusTextState.RunningOut(daysLeft = "21", inCart = false)
                ),
                orderButtonState = VariantBoxOrderButtonState.Order(
                    label = "Order now",
                    isLoading = false,
                    onClick = {}
                ),
                cartButtonState = VariantBoxCartButtonState.Gone
            )
        )
    }
}

@Composable
@Preview
private fun OptionsBoxNotAcquiredNotInCart() {
    EcomPreview {
        // Same sample state, but the cart button is Visible with the add_to_cart icon, so both
        // buttons render side by side.
        VariantOptionsBox(
            VariantBoxState.VariantOption(
                0,
                textState = VariantBoxTextState(
                    "Connectivity Package", PriceAndRuntimeState.mock,
                    VariantStatusTextState.RunningOut(daysLeft = "21", inCart = false)
                ),
                orderButtonState = VariantBoxOrderButtonState.Order(
                    label = "Order now",
                    isLoading = false,
                    onClick = {}
                ),
                cartButtonState = VariantBoxCartButtonState.Visible(
                    icon = R.drawable.add_to_cart,
                    isLoading = false,
                    onClick = {}
                )
            )
        )
    }
}

@Composable
private fun VariantBoxAcquiredNotActivated(modifier: Modifier) {
    // The caller's modifier sizes this Box, and the acquired-not-activated info box is pinned to
    // the top start corner.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        InfoBox(infoBoxState = InfoBoxState.PdpVariantAcquiredNotActivated)
    }
}

@Composable
private fun TotalPrice(subTitle: String?, value: String?, modifier: Modifier = Modifier) {
    // The label takes all remaining width through weight(1f), while the value keeps its natural
    // width at the end. Both align by their last baseline, so the 14.sp label and the larger
    // headline value share one text line. A null label or value is shown as empty text.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.End
    ) {
        Text(
            text = subTitle?.orEmpty().orEmpty(),
            fontSize = 14.sp,
            style = EcomThemeProvider.typography.mbButton2Text,
            modifier = Modifier
                .weight(1f)
                .alignBy(LastBaseline)
        )
        Text(
            text = value?.orEmpty().orEmpty(),
            style = EcomThemeProvider.typography.mbHeadline5Text,
            modifier = Modifier
                .wrapContentWidth()
                .alignBy(LastBaseline)
        )
    }
}
