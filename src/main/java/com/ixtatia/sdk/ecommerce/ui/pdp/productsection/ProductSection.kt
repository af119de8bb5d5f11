/*
 * Builds the top of a product detail page in Jetpack Compose. It shows a teaser image that is
 * given the list's scroll state, then a panel on the surface colour holding an info box, the
 * product name with badges and a service icon, a short summary, and a full description that
 * animates in. The only local state is showDescription. The summary's callback is the only thing
 * that writes it, and it only ever sets it to true, so the description stays open once it has been
 * opened.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.productsection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.ui.components.BadgeContainer
import com.ixtatia.sdk.ecommerce.ui.components.BadgeContainerUiState
import com.ixtatia.sdk.ecommerce.ui.components.InfoBox
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.components.ServiceIcon
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.pdp.description.ProductDescription
import com.ixtatia.sdk.ecommerce.ui.pdp.detailpage.TeaserImage
import com.ixtatia.sdk.ecommerce.ui.pdp.summary.ProductShortSummarySection
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Emits the teaser image and the panel Box as two siblings, so the calling layout decides how they
 * stack. The showDescription flag lives in this composable's remembered state.
 */
@Composable
internal fun ProductSection(
    productSectionUiState: ProductSectionUiState,
    lazyListState: LazyListState,
    infoBoxState: InfoBoxState,
    trackingCallback: (TrackingLink) -> Unit,
) {
    // Whether the full product description is shown below the short summary
    var showDescription by remember { mutableStateOf(false) }

    TeaserImage(productSectionUiState.teaserImage, state = lazyListState)
    Box(
        Modifier
            .fillMaxWidth()
            .background(EcomThemeProvider.colorScheme.surface0)
    ) {
        // Only start padding is applied here. Right-edge spacing comes from each child instead:
        // 16dp on the name text and 4dp on the summary.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = EcomThemeProvider.dimensions.globalPadding, bottom = 12.dp)
        ) {
            InfoBox(
                infoBoxState,
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
            ProductNameWithServiceIcon(productSectionUiState)
            // The summary receives the current flag so it can react once expanded. Its lambda is
            // the only place that sets the flag, and only to true.
            ProductShortSummarySection(
                productSectionUiState.shortDescription,
                showDescription,
                trackingCallback,
                { showDescription = true },
                Modifier.padding(top = 20.dp, end = 4.dp)
            )
            // Uses the custom enter transition; the exit transition is left at its default.
            AnimatedVisibility(showDescription, enter = rememberEnterTransition()) {
                ProductDescription(
                    productSectionUiState.descriptionUiState,
                    Modifier.padding(top = 20.dp)
                )
            }
        }
    }
}

@Composable
internal fun ProductNameWithServiceIcon(
    productSectionUiState: ProductSectionUiState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // weight(1f) gives this column all the width left after the service icon and the 4dp gap,
        // so long names wrap instead of pushing the icon away.
        Column(
            Modifier
                .padding(top = 24.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null name is shown as empty text, so the badge row keeps its place under it.
            DesignKitText(
                productSectionUiState.name ?: "",
                Modifier
                    .padding(end = 16.dp)
                    .addIdForUiTests("pdp_product_name"),
                MBTextStyle.HEADLINE4SERIF
            )
            BadgeContainer(
                BadgeContainerUiState(
                    digitalExtras = productSectionUiState.subServicesCount,
                    isBasicVersion = productSectionUiState.isBasicVersion,
                    isExtension = productSectionUiState.isExtension,
                    isOnDemandProduct = productSectionUiState.isOnDemandProduct,
                ),
                Modifier.addIdForUiTests("pdp_badge")
            )
        }
        // Padded 28dp from the top, 4dp lower than the text column's 24dp.
        ServiceIcon(
            Modifier
                .padding(top = 28.dp)
                .addIdForUiTests("pdp_service_icon"),
            productSectionUiState.serviceIcon
        )
    }
}

/**
 * Combines a fade, a downward slide and a vertical expand from the top edge into one transition,
 * which is then remembered.
 */
@Composable
fun rememberEnterTransition(): EnterTransition {
    // Worked timing: the fade and the slide wait 100ms, then run for 200ms and end at 300ms. The
    // expand starts at once and ends at 250ms, so the space opens before the content has fully
    // appeared.
    val enterDelay = 100
    val sharedItemEnterDuration = 200
    val expandEnterDuration = 250
    val alpha = fadeIn(
        tween(
            sharedItemEnterDuration,
            enterDelay,
            EcomThemeProvider.easings.easeOut
        )
    )
    val transition = tween<IntOffset>(sharedItemEnterDuration, enterDelay, EcomThemeProvider.easings.easeOut)
    // 24.dp.value is the raw number 24, used without density conversion, so the content starts 24
    // pixels above its final position.
    val slideY = slideInVertically(transition) { -24.dp.value.toInt() }
    val result = alpha + slideY + expandVertically(
        tween(expandEnterDuration, 0, EcomThemeProvider.easings.easeOut),
        Alignment.Top
    )
    // The transition is built again on every recomposition, but remember returns the one from the
    // first composition, so later easing changes do not take effect.
    return remember { result }
}
