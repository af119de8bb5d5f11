/*
 * Draws the dealer locator screen as a full-size box. The map from the garage SDK map provider is
 * the bottom layer, and a fading "search in this area" button sits above it at the top. The caller
 * owns the visible flag and both callbacks. One click runs the search callback first and then the
 * hide callback, through which the caller can turn visible off.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection

import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton

import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.configuration.MBGarage

@Composable
fun DealerLocatorScaffoldSection(
    visible: Boolean,
    onSearchDealersInArea: () -> Unit,
    onHideSearchInAreaControl: () -> Unit,
) {
    Box(
        modifier = Modifier
            .background(colorResource(mercedesbenz.feature.garage.R.color.layer_0))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // With the safe call, when no map provider is set nothing is drawn here, so only the
        // layer_0 background shows behind the button.
        MBGarage.sdkMapProvider?.MapView()

        // Only the button layer fades in and out; the map stays composed whatever the value of
        // visible.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MBUnit_x8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val searchDealerButtonText =
                    stringResource(id = mercedesbenz.feature.garage.R.string.dealer_locator_search_in_this_area_button)

                // Keyed on both callbacks, so the button gets the same lambda across
                // recompositions and a new one only when either callback changes. The search
                // always fires before the hide request.
                val searchInAreaControlOnClickAction = remember(onSearchDealersInArea, onHideSearchInAreaControl) {
                    {
                        onSearchDealersInArea()
                        onHideSearchInAreaControl()
                    }
                }

                MBSecondaryButton(
                    text = searchDealerButtonText,
                    onClick = searchInAreaControlOnClickAction,
                )
            }
        }
    }
}

/**
 * Rendered once per layout direction supplied by LayoutDirectionProvider, so both left-to-right
 * and right-to-left layouts can be previewed.
 */
@ThemePreviews
@Composable
private fun SearchInputSectionPreview(
    @PreviewParameter(provider = LayoutDirectionProvider::class) direction: LayoutDirection,
) {
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
    }
}
