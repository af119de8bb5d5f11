/*
 * Draws an outlined card for one service option: an optional recommended badge, a title row with
 * an optional price and info icon, and an optional body below a divider with an optional show-more
 * link. Three overloads all end in the one that takes a composable body; the other two fill in a
 * null body or wrap a description string in Body2. CardState sets the border color, the whole
 * card's opacity and the show-more text color. The card has no click handler of its own, so
 * changing its state is up to the caller. Private helpers draw each piece, and the previews lay
 * out the state and wrapping cases.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Button2
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.ris.enterprise.shared.ui.compose.BadgeState
import com.ixtatia.ris.enterprise.shared.ui.compose.MyStarBadge

/**
 * Overload for plain items: it forwards null for both body and show-more, so no divider or
 * show-more link can appear.
 */
@Composable
fun SelectableLineItem(
    modifier: Modifier = Modifier,
    title: String,
    price: String? = null,
    isRecommended: Boolean = false,
    onInfoClick: (() -> Unit)? = null,
    state: CardState
) {
    SelectableLineItem(
        modifier = modifier,
        title = title,
        price = price,
        isRecommended = isRecommended,
        onInfoClick = onInfoClick,
        onShowMoreClick = null,
        state = state,
        bodyContent = null
    )
}

/**
 * Overload that takes the body as a plain string; the onShowMoreClick link only shows when
 * description is non-null, because the link is drawn inside the body branch.
 */
@Composable
fun SelectableLineItem(
    modifier: Modifier = Modifier,
    title: String,
    price: String? = null,
    isRecommended: Boolean = false,
    onInfoClick: (() -> Unit)? = null,
    onShowMoreClick: (() -> Unit)? = null,
    state: CardState,
    description: String? = null
) {
    SelectableLineItem(
        modifier = modifier,
        title = title,
        price = price,
        isRecommended = isRecommended,
        onInfoClick = onInfoClick,
        onShowMoreClick = onShowMoreClick,
        state = state,
        bodyContent = description?.let {
            {
                Body2(
                    text = it,
                    color = AppTheme.colors.textPrimary
                )
            }
        }
    )
}

/**
 * Overload that does the drawing; the other two end here. From top to bottom it draws the badge,
 * then the title row, then the divider, body and show-more, which appear only when bodyContent is
 * non-null.
 */
@Composable
fun SelectableLineItem(
    modifier: Modifier = Modifier,
    title: String,
    price: String? = null,
    isRecommended: Boolean = false,
    onInfoClick: (() -> Unit)? = null,
    onShowMoreClick: (() -> Unit)? = null,
    state: CardState,
    bodyContent: (@Composable () -> Unit)? = null
) {

    // Only Selected gets the accent border; Enabled and Disabled both use grey3, so those two
    // differ only by opacity.
    val borderColor = when (state) {
        CardState.Selected -> {
            AppTheme.colors.accentPrimary
        }
        else -> {
            AppTheme.colors.grey3
        }
    }

    // Disabled dims the whole card to 60%, badge and body included; the info and show-more click
    // handlers stay attached in every state.
    val alpha = when (state) {
        CardState.Disabled -> 0.6f
        else -> 1.0f
    }

    // The caller's modifier comes first, then full width and the state alpha; the border is 1 dp
    // in the state color.
    OutlinedCard(
        modifier = modifier
            .fillMaxWidth()
            .alpha(alpha),
        shape = AppTheme.shapes.roundedCornerMediumRadius,
        border = BorderStroke(1.dp, borderColor)
    ) {
        // Background comes before padding, so the surface color fills the whole card interior
        // while the content is inset.
        Column(
            Modifier
                .background(AppTheme.colors.surface0)
                .padding(AppTheme.dimensions.paddingDefault)
        ) {
            // The badge sits above the title row and carries its own bottom padding for spacing.
            if (isRecommended) RecommendedBadge()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left after the price and icon, so a
                // long title wraps instead of pushing them off the row.
                Headline5Serif(
                    modifier = Modifier.weight(1f),
                    text = title,
                    color = AppTheme.colors.textPrimary
                )

                // The price is drawn only when non-null, and its start padding keeps it apart from
                // the title.
                if (price != null) {
                    Subtitle1(
                        modifier = Modifier.padding(start = AppTheme.dimensions.paddingSmall),
                        text = price
                    )
                }

                if (onInfoClick != null) {
                    // Inside the null check onInfoClick is smart-cast to non-null, so the wrapper
                    // lambda can call it directly.
                    InfoButton(onClick = { onInfoClick() })
                }
            }


            // Show-more is nested in this branch, so a show-more handler passed without a body
            // draws nothing.
            if (bodyContent != null) {
                SchedulingCardDivider()
                bodyContent.invoke()
                if (onShowMoreClick != null) {
                    ShowMoreButton(
                        state = state,
                        onClick = { onShowMoreClick() }
                    )
                }

            }
        }
    }
}

@Composable
private fun RecommendedBadge() {
    // A success-styled badge with localized text; its bottom padding spaces it from the title row.
    MyStarBadge(
        text = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_recommended),
        state = BadgeState.SUCCESS,
        modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingSmall)
    )
}

@Composable
private fun SchedulingCardDivider() {
    // Default vertical padding above and below the divider, in the same grey3 as an unselected
    // border.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.paddingDefault),
        thickness = AppTheme.dimensions.expandableListDividerHeight,
        color = AppTheme.colors.grey3
    )
}

@Composable
private fun InfoButton(onClick: () -> Unit) {
    // clickable comes before padding, so the tiny padding lies inside the touch area as well as
    // around the icon.
    Icon(
        painter = painterResource(id = R.drawable.ic_info_blue_20dp),
        contentDescription = null,
        modifier = Modifier
            .clickable { onClick() }
            .padding(AppTheme.dimensions.paddingTiny),
        tint = AppTheme.colors.accentPrimary
    )
}

@Composable
private fun ShowMoreButton(state: CardState, onClick: () -> Unit) {

    // Disabled greys the link text; every other state uses the accent text color.
    val color = when (state) {
        CardState.Disabled -> AppTheme.colors.textSecondary
        else -> AppTheme.colors.textAccentPrimary
    }

    // Here padding comes before clickable, so the top padding lies outside the touch area, unlike
    // the info icon.
    Button2(
        modifier = Modifier
            .padding(top = AppTheme.dimensions.paddingSmall)
            .clickable { onClick() },
        text = stringResource(id = R.string.mystar_leafpage_vehicleservice_us_show_more),
        color = color
    )
}

/**
 * Preview covering each CardState, a recommended item without a price, info-only titles including
 * one long enough to wrap, and description bodies with and without the show-more link.
 */
@MyStarPreview
@Composable
private fun ServiceSchedulingCardPreview() {
    AppTheme {
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault)
        ) {
            SelectableLineItem(
                title = "Mobile Device",
                price = "Free",
                onInfoClick = null,
                state = CardState.Enabled
            )
            SelectableLineItem(
                title = "Mobile Device",
                price = "Free",
                onInfoClick = null,
                state = CardState.Enabled
            )
            SelectableLineItem(
                title = "Mobile Device",
                price = "Free",
                onInfoClick = null,
                state = CardState.Enabled
            )
            SelectableLineItem(
                title = "Mobile Device",
                price = "Free",
                onInfoClick = null,
                state = CardState.Enabled
            )
            SelectableLineItem(
                title = "PickUp/Drop off",
                isRecommended = true,
                onInfoClick = null,
                state = CardState.Enabled
            )
            SelectableLineItem(
                title = "Mobile Device",
                price = "Free",
                onInfoClick = null,
                state = CardState.Enabled
            )
            SelectableLineItem(
                title = "Mobile Device",
                price = "Free",
                onInfoClick = null,
                state = CardState.Selected
            )
            SelectableLineItem(
                title = "Mobile Device",
                price = "Free",
                onInfoClick = null,
                state = CardState.Selected
            )
            SelectableLineItem(
                title = "Mobile Device",
                price = "Free",
                onInfoClick = null,
                state = CardState.Disabled
            )
            SelectableLineItem(
                title = "Mobile Device",
                price = "Free",
                onInfoClick = null,
                state = CardState.Disabled
            )
            SelectableLineItem(
                title = "Mobile Device",
                price = "Free",
                onInfoClick = null,
                state = CardState.Disabled
            )
            SelectableLineItem(
                title = "ROAD SIDE ASSISTANCE AVAILABLE ROAD SIDE ASSISTANCE AVAILABLE",
                onInfoClick = {},
                state = CardState.Enabled
            )
            SelectableLineItem(
                title = "Mobile Device",
                onInfoClick = {},
                state = CardState.Enabled
            )
            SelectableLineItem(
                title = "Clean interior",
                price = "$35",
                onInfoClick = null,
                state = CardState.Enabled
            )
            // The description argument selects the string overload; this item has a body and an
            // info icon but no show-more link.
            SelectableLineItem(
                title = "Work Inspection",
                price = "$10",
                description = "Choose the type of Inspection, and we will send a technician to your listed address. Our professionals will remotely cover the inspection process for all the selected areas. Co-pilot Inspection includes a hole report of the status of your vehicle.",
                onInfoClick = {},
                state = CardState.Enabled
            )
            SelectableLineItem(
                title = "Work Inspection",
                price = "$10",
                description = "Choose the type of inspection and we will send a A technician will inspect the selected areas and meet you in person at our service. Co-pilot inspection includes a full report of the status of your vehicle.",
                onInfoClick = {},
                state = CardState.Selected
            )
            // Passing both a description and onShowMoreClick is the one case in this preview where
            // the show-more link is drawn under the body.
            SelectableLineItem(
                title = "Work Inspection",
                price = "Free",
                description = "Choose the type of inspection send a A technician will inspect the selected areas and meet you in person at our service. Co-pilot inspection includes a full report of the status.",
                onInfoClick = {},
                state = CardState.Enabled,
                onShowMoreClick = {}
            )
        }
    }
}

/**
 * Preview of wrapping cases: a title with price and info icon, a show-more handler with a null
 * body, and a long description with show-more.
 */
@Composable
private fun ServiceSchedulingCardLineWrapsPreview() {
    AppTheme {
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault)
        ) {
            SelectableLineItem(
                title = "More than 3 lines",
                price = "$70",
                onInfoClick = {},
                state = CardState.Enabled
            )
            // The explicit bodyContent = null selects the composable-body overload; with no body,
            // neither the divider nor the show-more link appears, despite the handler.
            SelectableLineItem(
                title = "Car location controls",
                price = "Free",
                onInfoClick = {},
                state = CardState.Enabled,
                onShowMoreClick = {},
                bodyContent = null
            )
            // A long description with onShowMoreClick draws the divider, the wrapped body text and
            // then the link below it.
            SelectableLineItem(
                title = "Vehicle Controls",
                price = "$100",
                description = "Remote access to your car, allows you to remotely control lights, locks, select whether setup on certain conditions, enjoy a unique a love mobile app interface for convenience and safety of your car from anywhere without having to access to your physical keys.",
                onInfoClick = {},
                state = CardState.Enabled,
                onShowMoreClick = {}
            )
        }
    }
}
