/*
 * Renders the header of a wash station detail screen from a WashStationDetailViewState. It shows
 * the address on top, then one row of icon-and-text facts split by circle separators. Everything
 * sits inside AppTheme, and the whole block is inset from the start edge by a fixed file-level
 * padding. The availability segment is drawn only when the state carries availability text, and it
 * is colored from the state's availability color. A preview composable builds a sample state and
 * feeds it to the same function.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.map.AvailabilityColor
import com.ixtatia.mycar.screen.leafpage.shared.components.map.CircleSeparator
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashStationDetailViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashProgramActionService

/**
 * Fixed start inset for the whole header, kept outside the theme's dimension set, so it does not
 * change when theme dimensions change.
 */
private val startPadding = 48.dp

@Composable
fun WashStationDetailContent(
    viewState: WashStationDetailViewState
) {

    // The content is wrapped in AppTheme, and every child below reads its spacing and tint from
    // AppTheme.dimensions and AppTheme.colors.
    AppTheme() {
        Row(
            modifier = Modifier
                .padding(start = startPadding),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            // weight(1f) gives the text column all the outer row's width left after the start
            // inset, and wrapContentHeight sizes it to its text.
            Column(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.paddingSmall,
                        end = AppTheme.dimensions.paddingSmall
                    )
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Body1(text = viewState.addressText)
                // A zero-size Spacer with top padding acts as a vertical gap of paddingTiny.
                Spacer(modifier = Modifier.padding(top = AppTheme.dimensions.paddingTiny))

                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The icons have a null contentDescription, so accessibility services skip
                    // them. Each is paddingDefault wide, tinted with the contrast color, and
                    // centered vertically even though the row aligns to Top.
                    Image(
                        contentDescription = null,
                        painter = painterResource(id = R.drawable.ic_location),
                        modifier = Modifier
                            .width(AppTheme.dimensions.paddingDefault)
                            .wrapContentHeight()
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(color = AppTheme.colors.contrast),
                    )
                    // The elevation2 dimension is reused here as the horizontal gap between the
                    // icon and the distance text.
                    Spacer(modifier = Modifier.padding(end = AppTheme.dimensions.elevation2))
                    Body2(text = viewState.distanceText)

                    // Each separator has a paddingSmall gap on both sides.
                    Spacer(modifier = Modifier.padding(end = AppTheme.dimensions.paddingSmall))
                    CircleSeparator()
                    Spacer(modifier = Modifier.padding(end = AppTheme.dimensions.paddingSmall))

                    Image(
                        contentDescription = null,
                        painter = painterResource(id = R.drawable.ic_car_front),
                        modifier = Modifier
                            .width(AppTheme.dimensions.paddingDefault)
                            .wrapContentHeight()
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(color = AppTheme.colors.contrast),
                    )
                    Spacer(modifier = Modifier.padding(end = AppTheme.dimensions.paddingTiny))
                    Body2(text = viewState.durationText)

                    // This gap is added even when availability is null, so in that case the row
                    // ends with trailing space.
                    Spacer(modifier = Modifier.padding(end = AppTheme.dimensions.paddingSmall))
                    // Copying the value to a local val lets the null check smart-cast it for the
                    // Body2 call.
                    val availabilityText = viewState.availabilityText
                    if (availabilityText != null) {
                        CircleSeparator()
                        // Start padding here yields the same zero-size horizontal gap as the end
                        // padding used elsewhere.
                        Spacer(modifier = Modifier.padding(start = AppTheme.dimensions.paddingSmall))
                        Body2(
                            text = availabilityText,
                            color = colorResource(viewState.availabilityColor.color)
                        )
                    }
                }
                // Padding on all sides makes this Spacer 2 × paddingTiny tall, for example 8dp if
                // paddingTiny is 4dp.
                Spacer(modifier = Modifier.padding(AppTheme.dimensions.paddingTiny))
            }
        }
    }
}

@MyStarPreview
@Composable
fun WashStationListItemViewPreview() {
    // The arguments are positional, so their order must match the WashStationDetailViewState
    // constructor.
    WashStationDetailContent(
        WashStationDetailViewState(
            "Beispielweg 7, Musterstadt",
            "Open now",
            AvailabilityColor.GREEN,
            "30.5km",
            "1h 30min",
            listOf(),
            WashProgramActionService.WashStationActionItemViewState("Control", false, false, null, false)
        )
    )
}
