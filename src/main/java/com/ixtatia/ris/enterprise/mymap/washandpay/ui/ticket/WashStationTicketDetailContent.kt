/*
 * Draws one wash ticket as a card. The ticket shape is filled and outlined. A title and the
 * grouped code sit above a dashed divider, and the program, price, status badge and an optional
 * link sit below it. WashStationTicketAvailableContent reads every value from a
 * WashTicketItemDetailViewState. It feeds the redeemed flag into both the content opacity and,
 * through getBadgeState, the badge state. When the state carries a goToDetailsAction, its onClick
 * is wired to the whole card and to the WashTicketDetailAction row.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.core.ui.theme.mercedesBenzDemiFontFamily
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Headline5Grotesque
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.Action
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketItemDetailViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.shape.TicketShape
import com.ixtatia.ris.enterprise.shared.ui.compose.BadgeSize
import com.ixtatia.ris.enterprise.shared.ui.compose.BadgeState
import com.ixtatia.ris.enterprise.shared.ui.compose.MyStarBadge

/**
 * A ticket that is not redeemed draws at full opacity; a redeemed one draws at INACTIVE_ALPHA, so
 * it looks dimmed but stays readable.
 */
private const val ACTIVE_ALPHA = 1f
private const val INACTIVE_ALPHA = 0.6f
/**
 * One shared shape instance is used for both the background fill and the border, so the outline
 * follows exactly the same contour as the fill.
 */
private val ticketShape = TicketShape(15.dp, CornerSize(8.dp), 85.dp)

/**
 * Builds the card from viewState alone and keeps no state except the interaction source remembered
 * for the card ripple. The caller's modifier comes first in the chain, so its constraints apply
 * before the card's own width, background, border and alpha.
 */
@Composable
fun WashStationTicketAvailableContent(viewState: WashTicketItemDetailViewState, modifier: Modifier = Modifier) {

    // Because alpha comes after background and border in the chain, only the card's contents are
    // dimmed for a redeemed ticket. The fill and outline keep full opacity.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = AppTheme.colors.surface3, shape = ticketShape)
            .border(BorderStroke(1.dp, TicketShape.ticketBorderColor), ticketShape)
            .alpha(if(!viewState.isRedeemed) ACTIVE_ALPHA else INACTIVE_ALPHA)
            .then(viewState.goToDetailsAction?.onClick?.let {
                // The card becomes clickable, with a bounded ripple, only when goToDetailsAction
                // is present. Otherwise an empty Modifier is chained and taps on the card do
                // nothing.
                Modifier.clickable(interactionSource = remember { MutableInteractionSource() },
                                   indication = ripple(bounded = true),
                                   onClick = { it() })
            } ?: Modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier
                   .fillMaxWidth()
                   .padding(
                       top = AppTheme.dimensions.paddingDefault,
                       bottom = AppTheme.dimensions.paddingDefault
                   )) {
            Body2(
                viewState.title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingDefault,
                        bottom = AppTheme.dimensions.paddingTiny
                    )
            )
            // The code is shown in groups of three characters
            Headline5Grotesque(
                viewState.code.chunked(3).joinToString(separator = " "),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingDefault,
                        bottom = AppTheme.dimensions.paddingMedium
                    ),
                fontFamily = mercedesBenzDemiFontFamily
            )
            // The divider is inset by paddingBig on each side, not by the paddingDefault used by
            // the texts above it.
            DottedLine(
                Modifier.padding(
                    start = AppTheme.dimensions.paddingBig,
                    end = AppTheme.dimensions.paddingBig,
                )
            )

            // The lower section uses a fixed 20.dp side inset rather than a theme dimension, and
            // sits paddingDefault below the divider.
            val horizontalPadding = 20.dp
            Box(
                modifier = Modifier
                    .padding(
                        start = horizontalPadding,
                        top = AppTheme.dimensions.paddingDefault,
                        end = horizontalPadding
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column {
                    // Long program names wrap to at most two lines and are then cut with an
                    // ellipsis.
                    Subtitle1(
                        viewState.programName,
                        modifier = Modifier.wrapContentSize(),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
                    // Description items are joined with commas, so Pre-wash and Wax become
                    // "Pre-wash, Wax". An empty list gives empty text.
                    Body2(
                        viewState.programDescription.joinToString(separator = ", "),
                        color = AppTheme.colors.textSecondary
                    )
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) lets the price take all the width the badge does not need,
                        // which pushes the badge to the end of the row.
                        Subtitle1(
                            viewState.totalPriceWithUnit,
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.Start,
                        )

                        MyStarBadge(
                            text = viewState.badgeText,
                            state = getBadgeState(viewState),
                            size = BadgeSize.INLINE
                        )
                    }

                    // The link row appears only when the state has an action, the same condition
                    // that makes the whole card clickable.
                    viewState.goToDetailsAction?.let { action ->
                        WashTicketDetailAction(action)
                    }
                }

            }

        }
    }
}

/**
 * Maps the redeemed flag onto the badge: a redeemed ticket gives INACTIVE and any other gives
 * SUCCESS. badgeText is shown as given and is not derived from this flag.
 */
fun getBadgeState(viewState: WashTicketItemDetailViewState): BadgeState =
    when {
        viewState.isRedeemed -> BadgeState.INACTIVE
        else -> BadgeState.SUCCESS
    }

/**
 * Padding is applied before clickable, so the tap area covers only the text and icon, not the
 * surrounding padding.
 */
@Composable
fun WashTicketDetailAction(action: Action) {
    Row(
        modifier = Modifier
            .padding(
                top = AppTheme.dimensions.paddingSmall,
                end = AppTheme.dimensions.paddingSmall
            )
            .clickable(onClick = action.onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Subtitle2(
            action.text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppTheme.colors.textAccentPrimary
        )
        // An empty content description means only the text label carries meaning for
        // accessibility. The extra top padding shifts the icon relative to the centred text.
        Image(
            painter = painterResource(id = action.drawableRes),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(top = AppTheme.dimensions.paddingTiny),
            colorFilter = ColorFilter.tint(AppTheme.colors.accentPrimary)
        )
    }
}

@Composable
fun DottedLine(modifier: Modifier = Modifier) {
    // The colour is resolved during composition, so the draw lambda only captures a plain value.
    val color = AppTheme.colors.grey2_75
    Canvas(modifier = modifier.fillMaxWidth()) {
        // Dashes and gaps are each 15 px long, and the pattern starts with a dash at the left
        // edge.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(15f, 15f), 0f)
        // The line runs along the top edge of the canvas (y = 0) across its full measured width;
        // the canvas asks for no height of its own.
        val start = Offset(0f, 0f)
        val end = Offset(size.width, 0f)
        // The stroke width is converted from 1.dp to pixels, so it scales with screen density.
        drawLine(
            color = color,
            start = start,
            end = end,
            strokeWidth = 1.dp.toPx(),
            pathEffect = pathEffect
        )
    }
}

@MyStarPreview
@Composable
fun WashStationTicketContentPreview() {
    AppTheme {
        // Reading value from the holder returns the fixed state. Since isRedeemed is false, the
        // preview shows full-opacity content and the SUCCESS badge.
        val itemViewModel = WashTicketItemViewModel(makeTestModel())
        WashStationTicketAvailableContent(itemViewModel.viewState.value as WashTicketItemDetailViewState)
    }
}

/** Preview only: holds the ticket state that the preview shows. */
private class WashTicketItemViewModel(state: WashTicketItemDetailViewState) {
    /**
     * mutableStateOf exposes the state as Compose State, so reads would recompose on change;
     * nothing in this file writes it after construction.
     */
    val viewState: State<WashTicketItemDetailViewState> = mutableStateOf(state)
}

/**
 * chunked(3) splits the code "1234 5678" into "123", "4 5" and "678", so the preview shows "123 4
 * 5 678".
 */
private fun makeTestModel() = WashTicketItemDetailViewState(
    title = "Wash ticket", code = "1234 5678", badgeText = "Available", programName = "Premium wash",
    programDescription = listOf("Pre-wash", "Wax"), totalPriceWithUnit = "12.90 €", isRedeemed = false
)
