/*
 * Lays out the text of a variant option box as a ConstraintLayout column: a title, a
 * price-and-runtime line below it, and a status line below that. TextSection creates three
 * constraint references and passes them, with the layout scope, to private composables that each
 * constrain their own content relative to the others. The status part records the measured height
 * of its text and animates the box height down to zero when the status is hidden.
 * AnimatedVisibility runs enter and exit transitions built from the offset returned by
 * getVerticalDeltaInPx(8).
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.ixtatia.sdk.ecommerce.ui.animation.animatedContentSizeEnterSpec
import com.ixtatia.sdk.ecommerce.ui.animation.animatedContentSizeExitSpec
import com.ixtatia.sdk.ecommerce.ui.animation.getStatusEnterTransition
import com.ixtatia.sdk.ecommerce.ui.animation.getStatusExitTransition
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.orEmpty
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.PriceAndRuntimeState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxTextState
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantStatusTextState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.getVerticalDeltaInPx

@Composable
internal fun TextSection(
    variantBoxTextState: VariantBoxTextState,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // All three children share these references. PriceAndRuntime links to the bottom of title,
        // and State links to the bottom of priceAnRuntime, so the column order comes from the
        // constraints rather than from the order of the calls below.
        val (title, priceAnRuntime, status) = createRefs()

        Title(variantBoxTextState.title, this, title)

        State(variantBoxTextState, this, priceAnRuntime, status)

        PriceAndRuntime(variantBoxTextState.priceAndRuntimeState, this, title, priceAnRuntime)
    }
}

/**
 * Renders once for each status state that VariantStatusTextPreviewParameterProvider supplies.
 */
@Preview(showBackground = true)
@Composable
private fun TextSectionPreview(
    @PreviewParameter(VariantStatusTextPreviewParameterProvider::class) variantStatusTextState: VariantStatusTextState
) {
    EcomPreview(
        Modifier.padding(EcomThemeProvider.dimensions.globalPadding)
    ) {
        TextSection(
            variantBoxTextState = VariantBoxTextState(
                title = "Connectivity Package",
                priceAndRuntimeState = PriceAndRuntimeState.mock,
                variantStatusTextState = variantStatusTextState
            )
        )
    }
}

@Composable
private fun Title(
    text: String,
    scope: ConstraintLayoutScope,
    title: ConstrainedLayoutReference,
) {
    Text(
        text,
        modifier = with(scope) {
            Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Filling the width between the start and end links makes long titles wrap inside
                // the parent instead of measuring wider than it.
                width = Dimension.fillToConstraints
            }
        }.addIdForUiTests("pdp_variant_options_box_title"),
        style = EcomThemeProvider.typography.mbSubtitle2Text
    )
}

@Composable
private fun PriceAndRuntime(
    state: PriceAndRuntimeState?,
    scope: ConstraintLayoutScope,
    title: ConstrainedLayoutReference,
    createRef: ConstrainedLayoutReference,
) {
    Text(
        modifier = with(scope) {
            Modifier
                .constrainAs(createRef) {
                    top.linkTo(title.bottom, 6.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    // A null state marks the reference Gone, so it takes no space and the status
                    // box linked to its bottom moves up under the title.
                    visibility = if (state == null) Visibility.Gone else Visibility.Visible
                }
        }
            .addIdForUiTests("pdp_variant_options_box_price_and_runtime"),
        style = EcomThemeProvider.typography.mbButton2Text,
        text = state?.text.orEmpty(),
    )
}

@Composable
private fun State(
    state: VariantBoxTextState,
    scope: ConstraintLayoutScope,
    priceAndRuntime: ConstrainedLayoutReference,
    status: ConstrainedLayoutReference,
) {
    // Height of the status text in pixels, kept across recompositions. It stays 0 until the text
    // has been laid out once.
    var stateTextHeight by remember { mutableStateOf(0f) }
    // When shown, the target is the measured height in dp, for example 48px at density 2 gives
    // 24.dp; when hidden, the target is 0.dp.
    val targetStateHeight = if (state.variantStatusTextState.showState) {
        with(LocalDensity.current) {
            stateTextHeight.toDp() // Using Zero as animation source if stateTextHeight is not set yet.
        }
    } else 0.dp
    // This animated height is used only while the status is hidden, so it drives the collapse, for
    // example from 24.dp down to 0.dp, using the exit spec.
    val animatedStateHeight by animateDpAsState(
        targetValue = targetStateHeight,
        animationSpec = animatedContentSizeExitSpec,
        label = "",
    )
    val offset = getVerticalDeltaInPx(8)
    Box(
        with(scope) {
            Modifier
                .constrainAs(status) {
                    top.linkTo(priceAndRuntime.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    // While showing, the box wraps its content and animateContentSize handles the
                    // growth. While hiding, it takes the shrinking animated value, so the box
                    // closes even though the hidden text no longer sets its size.
                    height = if (state.variantStatusTextState.showState) {
                        Dimension.wrapContent
                    } else {
                        Dimension.value(animatedStateHeight)
                    }
                }
        }
            .animateContentSize(animationSpec = animatedContentSizeEnterSpec),
        contentAlignment = Alignment.TopStart
    ) {
        // AnimatedVisibility keeps the text composed during its exit transition, so the text stays
        // visible while the box height collapses around it.
        AnimatedVisibility(
            visible = state.variantStatusTextState.showState,
            enter = getStatusEnterTransition(offset),
            exit = getStatusExitTransition(offset),
        ) {
            // onGloballyPositioned comes before padding in the chain, so the recorded height
            // includes the top padding: 4.dp without a price line, 12.dp with one.
            StateText(
                annotatedString = state.variantStatusTextState.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Remember the measured height of the state text
                        stateTextHeight = it.size.height.toFloat()
                    }
                    .padding(top = if (state.priceAndRuntimeState == null) 4.dp else 12.dp)
                    .addIdForUiTests("pdp_variant_options_box_state")
            )
        }
    }
}

/**
 * Previews the layout with no price state, so the price line is Gone and the status text uses the
 * 4.dp top padding.
 */
@Preview(showBackground = true)
@Composable
fun NoPricePreview() {
    EcomPreview(
        Modifier.padding(EcomThemeProvider.dimensions.globalPadding)
    ) {
        TextSection(
            variantBoxTextState = VariantBoxTextState(
                title = "Connectivity Package",
                priceAndRuntimeState = null,
                variantStatusTextState = VariantStatusTextState.AvailableNotPurchasable
            )
        )
    }
}

/**
 * Previews the layout with a price whose formattedPriceBeforeDiscount is null, together with the
 * AvailableNotPurchasable status.
 */
@Preview(showBackground = true)
@Composable
fun NoStatusPreview() {
    EcomPreview(
        Modifier.padding(EcomThemeProvider.dimensions.globalPadding)
    ) {
        TextSection(
            variantBoxTextState = VariantBoxTextState(
                title = "Connectivity Package",
                priceAndRuntimeState = PriceAndRuntimeState.mock.copy(
                    formattedPriceBeforeDiscount = null
                ),
                variantStatusTextState = VariantStatusTextState.AvailableNotPurchasable
            )
        )
    }
}
