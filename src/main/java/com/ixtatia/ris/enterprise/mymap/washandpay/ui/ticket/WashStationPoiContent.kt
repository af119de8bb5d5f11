/*
 * Renders a wash station's map preview card from a WashTicketDetailPoiViewState: an uppercase
 * headline over a divider, an optional redeemed description, a remote map image with a wash marker
 * laid over it, the station name and address, and a row of up to two action buttons.
 * WashStationPoiContent reads every value straight from the view state and hands each non-null
 * Action to PoiActionButtonContent, which wires the action's onClick, icon and caption into one
 * button. The preview function renders the card inside AppTheme with sample values and both
 * actions null.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxWithBottomShadow
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.Action
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.poi.WashTicketDetailPoiViewState

private const val WITH_ASPECT_RATIO = 19
private const val HEIGHT_ASPECT_RATIO = 9
/**
 * The height is converted to Float so the division is done in floating point: 19 / 9f is about
 * 2.11, while 19 / 9 in integers would be 2.
 */
private const val ASPECT_RATIO_MAP_IMAGE = (WITH_ASPECT_RATIO / HEIGHT_ASPECT_RATIO.toFloat())
private val buttonHeight = 40.dp

/**
 * Builds the card top to bottom in one Column on a surface2 background with a bottom shadow;
 * nothing is remembered between recompositions, so every change in viewState is drawn directly.
 */
@Composable
fun WashStationPoiContent(
    viewState: WashTicketDetailPoiViewState
) {
    BoxWithBottomShadow(Modifier
        .background(color = AppTheme.colors.surface2)) {
        Column(
            modifier=Modifier.padding(AppTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            // uppercase() in Kotlin is locale-invariant, so the headline casing does not depend on
            // the device language.
            Overline(
                text = viewState.stationHeadline.uppercase(),
                Modifier
                    .padding(
                        top = AppTheme.dimensions.paddingSmall,
                        bottom = AppTheme.dimensions.paddingDefault,
                    ),
                color = AppTheme.colors.textSecondary
            )
            HorizontalDivider(
                color = AppTheme.colors.grey3,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))

            // When the redeemed description is empty, the Body1 and its bottom padding are both
            // skipped, and the map image follows the spacer directly.
            if(viewState.stationRedeemedDescription.isNotEmpty())
            {
                Body1(
                    text = viewState.stationRedeemedDescription,
                    modifier= Modifier
                        .padding(bottom = AppTheme.dimensions.paddingMedium)
                )
            }

            Box(
                contentAlignment = Alignment.TopStart
            ) {
                val context = LocalContext.current
                // The request goes through Coil; crossfade fades from the placeholder to the
                // downloaded bitmap once it arrives.
                val model = ImageRequest.Builder(context)
                    .data(viewState.poiImageUrl)
                    .crossfade(true)
                    .build()
                val placeholder = painterResource(R.drawable.ic_location_no_map)

                // The width fills the column, and aspectRatio then sets the height from it. For
                // example, a width of 380dp gives a height of 380 / 2.11, about 180dp. FillBounds
                // stretches the bitmap to that box even if its own ratio differs.
                AsyncImage(
                    model=model,
                    placeholder=placeholder,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(ASPECT_RATIO_MAP_IMAGE)
                        .clip(AppTheme.shapes.roundedCornerMediumRadius),
                    contentScale = ContentScale.FillBounds,
                )


                // Drawn after the AsyncImage, so it sits on top of the map. Bottom padding on a
                // centered child makes it 60dp taller, which lifts the visible marker 30dp above
                // the box center.
                Image(
                    painter = painterResource(R.drawable.ic_marker_wash_map_preview),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 60.dp),
                )
            }

            Subtitle2(
                text = viewState.washStationName,
                modifier = Modifier.padding(
                    top = AppTheme.dimensions.paddingDefault,
                ),
            )

            Body2(
                text = viewState.washStationLocationFormatted,
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingTiny),
            )

            // Each present action gets weight 1f, so two actions split the width left over after
            // the spacer equally. A single action takes all of that width. The spacer is always
            // added, even when both actions are null.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                viewState.actionSendToCar?.let { action ->
                    PoiActionButtonContent(
                        action = action,
                        modifier = Modifier.weight(1f),
                    )
                }
                Spacer(Modifier.width(AppTheme.dimensions.paddingMedium))
                viewState.actionRoute?.let { action ->
                    PoiActionButtonContent(
                        action = action,
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
        }
    }
}

/**
 * Lays out one action as a fixed-height button with empty text, centers the action's tinted icon
 * on top of it, and places the action's text below as a centered caption. The caller's modifier
 * (the row weight) comes first in the chain, and the top padding and full width are applied after
 * it.
 */
@Composable
private fun PoiActionButtonContent(
    action: Action,
    modifier: Modifier,
) {
    Column(
        modifier=modifier
            .padding(top = AppTheme.dimensions.paddingDefault)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,



        ) {

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            // The button carries the click; the icon is a separate Image stacked above it in the
            // same Box rather than content of the button.
            MyStarSecondaryButton(
                text = "",
                modifier = Modifier
                    .height(buttonHeight)
                    .fillMaxWidth(),
                onClick = action.onClick,
            )
            Image(
                painter = painterResource(id = action.drawableRes),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = AppTheme.colors.accentPrimary),
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // fillMaxWidth is needed for TextAlign.Center to center the caption under the button, not
        // just inside its own text width.
        Caption(
            text = action.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimensions.paddingSmall),
            color = AppTheme.colors.textAccentPrimary,
            textAlign = TextAlign.Center,
        )
    }

}

/**
 * Because both actions are null, the preview shows no buttons, only the spacer row. The non-empty
 * description makes the Body1 appear.
 */
@MyStarPreview
@Composable
fun WashStationPoiContentPreview() {
    AppTheme {
        Column(
            modifier= Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingDefault)
        ) {
            WashStationPoiContent(
                viewState = WashTicketDetailPoiViewState.AvailableViewState(
                    poiImageUrl = "",
                    stationHeadline = "Dm Station",
                    stationRedeemedDescription = "asdffgdf",
                    washStationName = "Station D number 3",
                    washStationLocationFormatted = "Sample str. 22, Sampletown",
                    actionSendToCar = null,
                    actionRoute = null
                ),
            )

        }

    }
}
