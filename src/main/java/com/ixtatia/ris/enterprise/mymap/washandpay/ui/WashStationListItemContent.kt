/*
 * Draws one wash station as a tappable list row from a ready-made view state, and reports taps
 * only through the onClicked callback. A Box stacks two things: a Row holding a weighted text
 * column and a fixed-size price box, and a divider pinned to the Row's bottom edge. The text
 * column shows the title, address, distance and, when present, availability text in its own
 * colour. The preview builds a sample state and renders the row with a no-op click handler.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.map.AvailabilityColor
import com.ixtatia.mycar.screen.leafpage.shared.components.map.CircleSeparator
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.items.WashStationListItemService

/**
 * Fixed price box size; the text column's weight(1f) gives it whatever row width is left after
 * this 75dp.
 */
private val priceBoxWidth = 75.dp
private val priceBoxHeight = 50.dp
/**
 * Used only for the price box border outline; the box background is not clipped to it.
 */
private val priceBoxCornerShape = RoundedCornerShape(6.dp)

@Composable
fun WashStationListItemContent(
    viewState: WashStationListItemService.WashStationListItemViewSate,
    onClicked: () -> Unit,
) {
    AppTheme {
        Box {
            // Background comes before clickable, so the click indication draws over the surface
            // colour, and the whole row, price box included, reacts to taps. Top alignment keeps
            // the price box at the top when the text column grows taller.
            Row(
                modifier = Modifier
                    .background(AppTheme.colors.surface1)
                    .clickable { onClicked() },
                verticalAlignment = Alignment.Top,
            ) {
                // There is no bottom padding here; the Spacer at the end of this column supplies
                // the bottom gap instead.
                Column(
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimensions.paddingDefault,
                            top = AppTheme.dimensions.paddingDefault,
                            end = AppTheme.dimensions.paddingDefault,
                        )
                        .fillMaxWidth()
                        .weight(1f)
                        .wrapContentHeight(),
                ) {
                    // toString() shows the title in its string form, whatever type the view state
                    // uses for it.
                    Subtitle1(text = viewState.title.toString())

                    Body1(text = viewState.addressText)

                    // A Spacer has no content, so its padding alone sets its size; here that gives
                    // a vertical gap of paddingTiny.
                    Spacer(Modifier.padding(top = AppTheme.dimensions.paddingTiny))

                    Row(verticalAlignment = Alignment.Top) {
                        // Decorative icon: a null contentDescription keeps it out of accessibility
                        // output. It is centred vertically even though the enclosing Row aligns to
                        // the top.
                        Image(
                            painter = painterResource(id = R.drawable.ic_location),
                            contentDescription = null,
                            modifier = Modifier
                                .width(AppTheme.dimensions.paddingDefault)
                                .wrapContentHeight()
                                .align(Alignment.CenterVertically),
                            colorFilter = ColorFilter.tint(AppTheme.colors.contrast),
                        )
                        // The elevation2 dimension is used here only as a horizontal gap width.
                        Spacer(Modifier.padding(end = AppTheme.dimensions.elevation2))

                        Body2(text = viewState.straightLineDistanceText)

                        // This gap is added even when there is no availability text, so it can end
                        // up as trailing space.
                        Spacer(Modifier.padding(end = AppTheme.dimensions.paddingSmall))

                        // The separator, gap and coloured text appear only when availabilityText
                        // is non-null. availabilityColor.color is passed to colorResource, so it
                        // must be a colour resource id.
                        viewState.availabilityText?.let {
                            CircleSeparator()

                            Spacer(Modifier.padding(start = AppTheme.dimensions.paddingSmall))

                            Body2(
                                text = it,
                                color = colorResource(id = viewState.availabilityColor.color),
                            )
                        }
                    }

                    // Padding on all sides makes this spacer 2 × paddingSmall tall, and that
                    // height forms the column's bottom gap.
                    Spacer(Modifier.padding(AppTheme.dimensions.paddingSmall))
                }

                // Padding is applied before the size and border, so the border outlines exactly
                // the 75×50dp area and sits inside the top/end padding.
                Column(
                    modifier = Modifier
                        .padding(
                            top = AppTheme.dimensions.paddingDefault,
                            end = AppTheme.dimensions.paddingDefault,
                        )
                        .width(priceBoxWidth)
                        .height(priceBoxHeight)
                        .border(1.dp, AppTheme.colors.grey3, priceBoxCornerShape),
                ) {
                    // With includeFontPadding set to false, the font's extra padding is dropped,
                    // which helps the caption and the price both fit in the 50dp height.
                    Text(
                        text = stringResource(id = R.string.mystar_washstationview_wash_and_pay_price_from),
                        modifier = Modifier.padding(
                            start = AppTheme.dimensions.paddingSmall,
                            top = 6.dp,
                        ),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.caption.merge(
                            TextStyle(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = false,
                                ),
                            ),
                        ),
                    )
                    // The price is shown via toString() under the label, starting at the same
                    // paddingSmall inset.
                    Text(
                        text = viewState.cheapestPriceText.toString(),
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Start)
                            .padding(
                                start = AppTheme.dimensions.paddingSmall,
                                top = AppTheme.dimensions.paddingTiny,
                            ),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.subtitle1.merge(
                            TextStyle(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = false,
                                ),
                            ),
                        ),
                    )
                }
            }

            // Because the divider sits in the Box, it overlays the Row's bottom edge instead of
            // adding height. It is inset by paddingDefault on both sides.
            HorizontalDivider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingDefault,
                    ),
                color = AppTheme.colors.grey3,
            )
        }
    }
}

@MyStarPreview
@Composable
fun WashStationListItemContentPreview() {
    // Arguments are positional, so their order must match the view state constructor's parameter
    // order.
    val viewState = WashStationListItemService.WashStationListItemViewSate(
        "Shell Wash Station",
        "9,99 €",
        "Musterweg 12, Musterstadt",
        "Open now",
        AvailabilityColor.GREEN,
        "599km",
        0,
    )
    // An empty lambda lets the preview render without any click handling.
    WashStationListItemContent(viewState, {})
}
