/*
 * Draws one row of a booking summary card: an optional leading icon, a title, an optional
 * description line under it, and a price set at the end of one of those lines. The item type
 * decides which text is drawn in the primary colour and which line carries the price, so the row's
 * colour and price placement follow from that one value. The compact and bottom-padding flags
 * change only the outer padding. A preview stacks three variants of the row, with insets dividers
 * between them.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun BookingSummaryCardSection(
    modifier: Modifier,
    title: String,
    description: String? = null,
    price: String? = null,
    @DrawableRes iconRes: Int? = null,
    compact: Boolean = false,
    isIncludeBottomPadding: Boolean = true,
    type: BookingSummaryItemType? = BookingSummaryItemType.DESCRIPTION_PRIMARY,
) {

    // Compact changes only the top padding (paddingTiny instead of paddingMedium). The bottom is
    // set on its own: with isIncludeBottomPadding false it is 0.dp, so a row can sit directly on
    // whatever follows it.
    val compactPaddingTop: Dp = if (compact) AppTheme.dimensions.paddingTiny else AppTheme.dimensions.paddingMedium
    val bottomPadding: Dp = if (isIncludeBottomPadding) AppTheme.dimensions.paddingMedium else 0.dp
    Row(
        modifier = modifier
            .fillMaxWidth()

            .background(AppTheme.colors.surface1)
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = compactPaddingTop,
                end = AppTheme.dimensions.paddingDefault,
                bottom = bottomPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,

    ) {
        // The icon is drawn only when iconRes is non-null. It has a null content description, and
        // it is centred vertically even though the row aligns its children to the top.
        iconRes?.let {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        top = AppTheme.dimensions.paddingTiny,
                        end = AppTheme.dimensions.paddingMedium,
                        bottom = AppTheme.dimensions.paddingTiny
                    ),
                tint = AppTheme.colors.grey2
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The title has weight 3f. When a price shares the line with weight 2f, the free
                // width is split 3:2, so 250dp gives the title slot 150dp and the price 100dp; the
                // end padding is taken inside the title's own slot. With no price, the title takes
                // the whole width.
                Body1(
                    text = title,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                        .padding(end = AppTheme.dimensions.paddingDefault)
                        .fillMaxWidth()
                        .weight(3f),
                    color = if (type == BookingSummaryItemType.TITLE_PRIMARY) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary
                )
                // The price goes on the title line only for TITLE_PRIMARY and only when it is
                // neither null nor empty. Because isNullOrEmpty is a Kotlin contract, price is
                // smart-cast to non-null here, so trim() needs no null check.
                if (type == BookingSummaryItemType.TITLE_PRIMARY && !price.isNullOrEmpty()) {
                    CustomText(
                        text = price.trim(),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .fillMaxWidth()
                            .weight(2f),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.subtitle2.copy(
                            lineBreak = LineBreak.Heading
                        )
                    )
                }
            }
            // The description row exists only when description is non-null. An empty string still
            // produces the row, which then holds empty text.
            description?.let {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Body1(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(alignment = Alignment.CenterVertically)
                            .weight(3f),
                        color = if (type == BookingSummaryItemType.DESCRIPTION_PRIMARY) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary
                    )
                    // DESCRIPTION_PRIMARY is the default type and places the price here. So with
                    // the default type and a null description, the price is not drawn at all. With
                    // a null type, neither line shows a price and both texts use the secondary
                    // colour.
                    if (type == BookingSummaryItemType.DESCRIPTION_PRIMARY && !price.isNullOrEmpty()) {
                        CustomText(
                            text = price.trim(),
                            modifier = Modifier
                                .align(alignment = Alignment.CenterVertically)
                                .fillMaxWidth()
                                .weight(2f),
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.End,
                            style = AppTheme.typography.subtitle2.copy(
                                lineBreak = LineBreak.Heading
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Each preview instance takes its title, description and price from the parameter provider. All
 * three calls keep the default type, so the first variant, which has no description, renders
 * without its price.
 */
@MyStarPreview
@Composable
private fun BookingProductSummaryItemPreview(
    @PreviewParameter(BookingProductSummaryItemParameterProvider::class) state: PreviewBookingSummaryItem,
) {
    AppTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            BookingSummaryCardSection(
                modifier = Modifier,
                title = state.title,
                description = null,
                price = state.price
            )
            // The divider is inset by paddingDefault on both sides, matching the row's start and
            // end padding, so it lines up with the row's text rather than its background edge.
            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimensions.paddingDefault
                ), thickness = AppTheme.dimensions.expandableListDividerHeight, color = AppTheme.colors.grey3
            )
            BookingSummaryCardSection(
                modifier = Modifier,
                title = state.title,
                description = state.description,
                price = state.price
            )
            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimensions.paddingDefault
                ), thickness = AppTheme.dimensions.expandableListDividerHeight, color = AppTheme.colors.grey3
            )
            BookingSummaryCardSection(
                modifier = Modifier,
                title = state.title,
                iconRes = R.drawable.ic_poi,
                description = state.description,
                price = state.price
            )
        }
    }
}
