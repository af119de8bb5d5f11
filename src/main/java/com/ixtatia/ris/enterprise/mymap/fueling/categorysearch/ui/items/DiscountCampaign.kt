/*
 * Shows discount campaigns as ticket-shaped cards in a horizontal pager, one page per campaign.
 * Each card takes its border and content colors from the campaign's active flag. It lays out a
 * leading icon, a dashed vertical separator, the slogan text and a trailing icon in a row, and
 * tapping the row passes that campaign to onClick. The preview functions render one card and a
 * pager of sample campaigns that includes an inactive one.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.domain.fueling.CampaignDataItem
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.shape.HorizontalTicketShape

private const val TICKET_HEIGHT = 70
private const val TICKET_CIRCLE_RADIUS = 6.5
private const val TICKET_DELIMITER_WIDTH = 56

private const val TICKET_ICONS_SIZE = 24
/**
 * Dash and gap lengths are plain floats in drawing pixels, because dashPathEffect takes raw
 * values, so unlike the dp sizes they are not scaled by screen density.
 */
private const val TICKET_BORDER_INTERVAL = 8.0f
private const val TICKET_BORDER_PHASE = 0.0f
/**
 * The same width in dp is used for the card border and for the dashed separator stroke, so both
 * lines match.
 */
private const val TICKET_BORDER_WIDTH = 1

@Composable
fun DiscountCampaigns(
    campaigns: List<CampaignDataItem>,
    onClick: (CampaignDataItem) -> Unit = {},
) {
    // The page count is read through a lambda, so the pager follows the list size; an empty list
    // gives zero pages and no page content is ever composed.
    val pagerState = rememberPagerState(pageCount = { campaigns.size })

    // With two or more campaigns the larger side padding leaves room for the neighbouring pages to
    // show at the edges; a single campaign gets the default padding.
    val padding = if (campaigns.size > 1) AppTheme.dimensions.paddingLarge else AppTheme.dimensions.paddingDefault
    val pagerPadding = AppTheme.dimensions.paddingSmall
    Column {
        // The small spacers above and below sit outside the pager, so the pager's surface1
        // background does not cover them.
        Spacer(modifier = Modifier.size(AppTheme.dimensions.paddingSmall))
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .background(color = AppTheme.colors.surface1)
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = padding, end = padding),
            pageSpacing = pagerPadding,
        ) { page ->
            Campaign(campaigns[page], onClick)
        }
        Spacer(modifier = Modifier.size(AppTheme.dimensions.paddingSmall))
    }
}

@Composable
fun Campaign(
    campaign: CampaignDataItem,
    onClick: (CampaignDataItem) -> Unit = {},
) {
    // Active campaigns get the accent border and accent tint, inactive ones the disabled border
    // and contrast tint; contentColor is shared by both icons, the separator and the text.
    val ticketBorderColor = if (campaign.active) {
        HorizontalTicketShape.activeTicketBorderColor
    } else {
        HorizontalTicketShape.disableTicketBorderColor
    }
    val contentColor = if (campaign.active) {
        AppTheme.colors.textAccentPrimary
    } else {
        AppTheme.colors.contrast
    }

    // The shape is rebuilt on each recomposition from the radius and delimiter constants, with the
    // corner size taken from the theme's card radius.
    val shape = HorizontalTicketShape(
        circleRadius = TICKET_CIRCLE_RADIUS.dp,
        CornerSize(AppTheme.dimensions.cardCornerRadius),
        delimiterWidth = TICKET_DELIMITER_WIDTH.dp,
    )
    // The surface draws its border along the same ticket shape it uses for its outline, at a fixed
    // 70 dp height.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(TICKET_HEIGHT.dp),
        shape = shape,
        color = AppTheme.colors.surface1,
        border = BorderStroke(TICKET_BORDER_WIDTH.dp, ticketBorderColor),
        shadowElevation = AppTheme.dimensions.elevation2,
    ) {
        // The row fills the card, so a tap anywhere on the ticket calls onClick with this
        // campaign.
        Row(
            modifier = Modifier
                .clickable { onClick(campaign) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.size(AppTheme.dimensions.paddingDefault))

            Icon(
                painter = painterResource(R.drawable.ic_percentage_green),
                contentDescription = "",
                modifier = Modifier.size(TICKET_ICONS_SIZE.dp),
                tint = contentColor,
            )
            // With fillMaxHeight and the medium top and bottom padding, the dashes span 70 dp
            // minus both paddings and stop short of the card edges.
            DottedLine(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        top = AppTheme.dimensions.paddingMedium,
                        bottom = AppTheme.dimensions.paddingMedium,
                    ),
                color = contentColor
            )
            // The weight takes all the width left between the two icons, so a long slogan is cut
            // to one line instead of pushing the info icon off the card.
            CampaignContent(
                modifier = Modifier
                    .weight(1f),
                item = campaign,
                color = contentColor
            )
            Icon(
                painter = painterResource(R.drawable.ic_info_filled),
                contentDescription = "",
                modifier = Modifier.size(TICKET_ICONS_SIZE.dp),
                tint = contentColor,
            )
            Spacer(modifier = Modifier.size(AppTheme.dimensions.paddingDefault))
        }
    }
}

@Composable
private fun CampaignContent(
    modifier: Modifier,
    item: CampaignDataItem,
    color: Color,
) {
    Column(modifier = modifier.padding(horizontal = AppTheme.dimensions.paddingDefault), verticalArrangement = Arrangement.Center) {
        Subtitle2(
            text = item.slogan,
            color = color,
            maxLines = 1,
        )
        // The sub-slogan and its spacer are added only when the text is neither null nor empty;
        // otherwise the slogan alone is centred in the column.
        item.subSlogan.takeUnless { it.isNullOrEmpty() }?.let { subSlogan ->
            Spacer(modifier = Modifier.size(AppTheme.dimensions.paddingSmall))
            Body2(
                text = subSlogan,
                color = color,
                maxLines = 1,
            )
        }
    }
}

// Vertical dashed separator drawn along the full height of the canvas.
@Composable
private fun DottedLine(
    modifier: Modifier = Modifier,
    dashes: FloatArray = floatArrayOf(TICKET_BORDER_INTERVAL, TICKET_BORDER_INTERVAL),
    phase: Float = TICKET_BORDER_PHASE,
    color: Color,
) {
    Canvas(modifier = modifier) {
        // With dashes of 8 and 8 and phase 0, the line starts at the top with an 8 px dash,
        // followed by an 8 px gap, repeating down the canvas.
        val pathEffect = PathEffect.dashPathEffect(dashes, phase)
        // The line runs along the canvas's left edge at x = 0 from top to bottom, and the stroke
        // is centred on that edge.
        drawLine(
            color = color,
            strokeWidth = TICKET_BORDER_WIDTH.dp.toPx(),
            start = Offset(0.0f, 0.0f),
            end = Offset(0.0f, size.height),
            pathEffect = pathEffect,
        )
    }
}

@MyStarPreview
@Composable
fun CampaignPreview() {
    AppTheme {
        Campaign(
            sampleCampaign
        )
    }
}

@MyStarPreview
@Composable
fun DiscountCampaignsPreview() {
    AppTheme {
        DiscountCampaigns(
            previewCampaigns
        )
    }
}

private val sampleCampaign =
    CampaignDataItem(
        "1",
        "Mastercard", "50% discount", "Mastercard", "50% discount",
        "Pay at ARAL station with Mastercard:\nTake advantage of this amazing offer on your fuel purchases with MasterCard. Earn 5 cents per liter at participating ARAL stations in Germany. Simply refuel your car and pay your bill using your MasterCard payment method. The discount will be automatically deducted from your bill.",
        "31.12.2024",
        10,
        5,
        listOf(),
        true,
        "Sample Url",
    )

/**
 * Four items take the multi-campaign padding path; the copy with id 2 is inactive to show the
 * disabled colors, and the others differ only by id.
 */
val previewCampaigns = listOf(
    sampleCampaign,
    sampleCampaign.copy(id = "2", active = false),
    sampleCampaign.copy(id = "3"),
    sampleCampaign.copy(id = "4"),
)
